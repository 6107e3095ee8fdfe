/*
 * Connects a FragmentActivity to its container view. The two-argument constructor looks up the
 * required container, stores it on the activity and sends its clicks to onOverlayClicked, and
 * unbind later releases both. The one-argument constructor searches the window's whole decor view.
 * Unbind may run only once per binder.
 */
package app.nl.galralix;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentActivity_ViewBinding implements Unbinder {
  private FragmentActivity target;

  private View view2131362907;

  public FragmentActivity_ViewBinding(FragmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FragmentActivity_ViewBinding(final FragmentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.container, "field 'mContainer' and method 'onOverlayClicked'");
    target.mContainer = Utils.castView(view, R.id.container, "field 'mContainer'", ConstraintLayout.class);
    view2131362907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOverlayClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;

    view2131362907.setOnClickListener(null);
    view2131362907 = null;
  }
}
