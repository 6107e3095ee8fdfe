/*
 * Binds the opening-soon screen's title, message and two buttons to an OpeningSoonActivity,
 * sending taps on the buttons to followCity and openNearestCity. All four lookups are required, so
 * a missing id or wrong view type throws during construction. The two button views are kept so
 * unbind can detach their listeners. unbind nulls everything and throws on a second call.
 */
package app.nl.galralix;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OpeningSoonActivity_ViewBinding implements Unbinder {
  private OpeningSoonActivity target;

  /**
   * Follow-city button, stored so unbind can remove its listener.
   */
  private View view7f0a00d5;

  /**
   * Open-nearest-city button, stored for the same purpose.
   */
  private View view7f0a00e2;

  public OpeningSoonActivity_ViewBinding(OpeningSoonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpeningSoonActivity_ViewBinding(final OpeningSoonActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.txt_opening_soon_title, "field 'mTitleTextView'", TextView.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.txt_opening_soon_message, "field 'mMessageTextView'", TextView.class);
    // The view is fetched first and cast second, so a missing id produces an error naming both the
    // field and the followCity handler.
    view = Utils.findRequiredView(source, R.id.btn_follow_city, "field 'mFollowCityButtin' and method 'followCity'");
    target.mFollowCityButtin = Utils.castView(view, R.id.btn_follow_city, "field 'mFollowCityButtin'", Button.class);
    view7f0a00d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_nearest_city, "field 'mOpenNearestCityButton' and method 'openNearestCity'");
    target.mOpenNearestCityButton = Utils.castView(view, R.id.btn_open_nearest_city, "field 'mOpenNearestCityButton'", Button.class);
    view7f0a00e2 = view;
    // Debounced, so taps arriving before clicks are enabled again do not call openNearestCity
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNearestCity();
      }
    });
  }

  @Override
  public void unbind() {
    OpeningSoonActivity target = this.target;
    // target is nulled on the first call, so the second throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mMessageTextView = null;
    target.mFollowCityButtin = null;
    target.mOpenNearestCityButton = null;

    view7f0a00d5.setOnClickListener(null);
    view7f0a00d5 = null;
    view7f0a00e2.setOnClickListener(null);
    view7f0a00e2 = null;
  }
}
