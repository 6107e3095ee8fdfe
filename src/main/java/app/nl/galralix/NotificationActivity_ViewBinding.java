/*
 * Binds an optional FrameLayout to a NotificationActivity's mFragmentContainer and clears it in
 * unbind, which may run only once.
 */
package app.nl.galralix;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    // Optional lookup, so the field is null when the layout lacks the id; a view of another type
    // still makes the cast throw.
    target.mFragmentContainer = Utils.findOptionalViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentContainer = null;
  }
}
