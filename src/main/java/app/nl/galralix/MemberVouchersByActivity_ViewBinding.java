/*
 * Binds one required bottom sheet layout from a MemberVouchersByActivity's window to its
 * mBottomSheet field and clears it again in unbind, which throws if called twice. No click
 * handlers are attached, so unbind has no listeners to remove.
 */
package app.nl.galralix;

import android.view.View;

import app.nl.galralix.view.SDBottomSheetLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MemberVouchersByActivity_ViewBinding implements Unbinder {
  private MemberVouchersByActivity target;

  public MemberVouchersByActivity_ViewBinding(MemberVouchersByActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberVouchersByActivity_ViewBinding(MemberVouchersByActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an SDBottomSheetLayout.
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'mBottomSheet'", SDBottomSheetLayout.class);
  }

  @Override
  public void unbind() {
    MemberVouchersByActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomSheet = null;
  }
}
