/*
 * Connects a VoucherReviewFragment to its layout. The bottom sheet is looked up as required and
 * given a debounced click listener that calls onNextButtonEvent, while the dots indicator, the
 * place-review text and the pager are looked up optionally. unbind nulls these four fields,
 * removes the listener, and throws if run twice.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.view.FeedbackViewpager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public class VoucherReviewFragment_ViewBinding implements Unbinder {
  private VoucherReviewFragment target;

  private View view7f0a00ac;

  public VoucherReviewFragment_ViewBinding(final VoucherReviewFragment target, View source) {
    this.target = target;

    View view;
    // The lookup is required because the click listener needs a view: a layout without bottomsheet
    // throws here, whereas the three optional lookups below just yield null.
    view = Utils.findRequiredView(source, R.id.bottomsheet, "method 'onNextButtonEvent'");
    target.mBottomSheet = Utils.castView(view, R.id.bottomsheet, "field 'mBottomSheet'", RelativeLayout.class);
    view7f0a00ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextButtonEvent();
      }
    });
    target.dotsIndicator = Utils.findOptionalViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", WormDotsIndicator.class);
    target.mButtonPlaceReview = Utils.findOptionalViewAsType(source, R.id.txt_btn_place_review, "field 'mButtonPlaceReview'", TextView.class);
    target.mViewPager = Utils.findOptionalViewAsType(source, R.id.viewpager, "field 'mViewPager'", FeedbackViewpager.class);
  }

  @Override
  public void unbind() {
    VoucherReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomSheet = null;
    target.dotsIndicator = null;
    target.mButtonPlaceReview = null;
    target.mViewPager = null;

    // Removing the listener releases the fragment that the anonymous listener captured.
    view7f0a00ac.setOnClickListener(null);
    view7f0a00ac = null;
  }
}
