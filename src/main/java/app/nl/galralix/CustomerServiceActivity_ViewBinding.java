/*
 * Looks up the customer service screen's container, view pager and tab layout and stores them in
 * the activity's fields; unbind sets them back to null and throws if the bindings were already
 * cleared.
 */
package app.nl.galralix;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target, View source) {
    this.target = target;

    // The container is required and the lookup fails if it is missing; the pager and tabs are
    // optional and may stay null.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ConstraintLayout.class);
    target.mViewPager = Utils.findOptionalViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findOptionalViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
