/*
 * Binds the deal pager fragment's app bar, title, tabs and pager, and routes the back button to
 * onBackButtonClicked. unbind nulls those fields and detaches the back listener, and it can run
 * only once.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class PaymentMultiDealPagerFragment_ViewBinding implements Unbinder {
  private PaymentMultiDealPagerFragment target;

  private View backButtonView;

  public PaymentMultiDealPagerFragment_ViewBinding(final PaymentMultiDealPagerFragment target,
      View source) {
    this.target = target;

    View view;
    // These four are optional, so each stays null when the layout lacks it; the fragment uses
    // mTitle, mTabLayout and mViewPager without checks.
    target.mAppBarLayout = Utils.findOptionalViewAsType(source, R.id.appBar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTitle = Utils.findOptionalViewAsType(source, R.id.txt_title, "field 'mTitle'", TextView.class);
    target.mTabLayout = Utils.findOptionalViewAsType(source, R.id.deal_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findOptionalViewAsType(source, R.id.deal_viewpager, "field 'mViewPager'", ViewPager.class);
    // The back button is required, so binding fails when it is missing.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackButtonClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentMultiDealPagerFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
