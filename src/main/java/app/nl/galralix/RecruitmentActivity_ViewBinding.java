/*
 * Binds a RecruitmentActivity's required container view to mContainer and sends debounced clicks
 * on it to onOverlayClicked. unbind clears the field and removes the listener; a second unbind
 * throws.
 */
package app.nl.galralix;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecruitmentActivity_ViewBinding implements Unbinder {
  private RecruitmentActivity target;

  /**
   * Held so that unbind can detach the click listener from this same view.
   */
  private View view2131362907;

  public RecruitmentActivity_ViewBinding(RecruitmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecruitmentActivity_ViewBinding(final RecruitmentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.container, "field 'mContainer' and method 'onOverlayClicked'");
    target.mContainer = Utils.castView(view, R.id.container, "field 'mContainer'", ConstraintLayout.class);
    view2131362907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverlayClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RecruitmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;

    // Removing the listener stops the view from calling back into an activity that has already
    // been unbound.
    view2131362907.setOnClickListener(null);
    view2131362907 = null;
  }
}
