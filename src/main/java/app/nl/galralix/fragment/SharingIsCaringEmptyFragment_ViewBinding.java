/*
 * Binds the image, message and share-link button of SharingIsCaringEmptyFragment and routes button
 * taps to goToDeals. The button is looked up once and stored in both goToDealsButton and
 * view7f0a0550. view7f0a0550 stays set after the fragment fields are cleared, so unbind can use it
 * to remove the listener. All lookups are required and throw on a missing id.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SharingIsCaringEmptyFragment_ViewBinding implements Unbinder {
  private SharingIsCaringEmptyFragment target;

  private View view7f0a0550;

  @UiThread
  public SharingIsCaringEmptyFragment_ViewBinding(
      final SharingIsCaringEmptyFragment target, View source) {
    this.target = target;

    View view;
    target.sharingIsCaringImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'sharingIsCaringImageView'", ImageView.class);
    target.sharingIsCaringMessageTextView = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'sharingIsCaringMessageTextView'", TextView.class);
    // The view at share_link_button is cast to Button for goToDealsButton, and a view of another
    // class throws here. The same instance receives the click listener.
    view = Utils.findRequiredView(source, R.id.share_link_button, "field 'goToDealsButton' and method 'goToDeals'");
    target.goToDealsButton = Utils.castView(view, R.id.share_link_button, "field 'goToDealsButton'", Button.class);
    view7f0a0550 = view;
    // Taps arriving before clicks are re-enabled are dropped, so goToDeals is not run twice by a
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToDeals();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SharingIsCaringEmptyFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sharingIsCaringImageView = null;
    target.sharingIsCaringMessageTextView = null;
    target.goToDealsButton = null;

    // Uses the stored view because goToDealsButton has just been nulled on the fragment.
    view7f0a0550.setOnClickListener(null);
    view7f0a0550 = null;
  }
}
