/*
 * Binds VoucherActivity's bottom sheet, view pager, tab layout and fragment container by id under
 * a root view, defaulting to the window's decor view. All four lookups are required, so a missing
 * id or mismatched type fails while binding.
 */
package app.nl.galralix;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import app.nl.galralix.view.SDBottomSheetLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class VoucherActivity_ViewBinding implements Unbinder {
  private VoucherActivity target;

  public VoucherActivity_ViewBinding(VoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoucherActivity_ViewBinding(VoucherActivity target, View source) {
    this.target = target;

    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'mBottomSheet'", SDBottomSheetLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VoucherActivity target = this.target;
    // unbind detaches the target before nulling the four fields, so calling it a second time
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomSheet = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mFragmentContainer = null;
  }
}
