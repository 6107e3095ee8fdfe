/*
 * Binds the deal reviews fragment's list, empty-state text, rating widgets and more-reviews button
 * from a root view, sending debounced button clicks to onMoreReviewsClicked. Most views are
 * optional, but the button and the rating amount icon are required. unbind nulls all eight fields,
 * detaches the listener and may run only once.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.view.SDRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DealReviewsFragment_ViewBinding implements Unbinder {
  private DealReviewsFragment target;

  private View moreReviewsButtonView;

  public DealReviewsFragment_ViewBinding(final DealReviewsFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.rv, "field 'mRecyclerView'", SDRecyclerView.class);
    target.mEmptyView = Utils.findOptionalViewAsType(source, R.id.txt_empty_view, "field 'mEmptyView'", TextView.class);
    // Required lookup because onMoreReviewsClicked is bound to this button; castView then checks
    // that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_more_reviews, "method 'onMoreReviewsClicked'");
    target.mMoreReviewsButton = Utils.castView(view, R.id.btn_more_reviews, "field 'mMoreReviewsButton'", Button.class);
    moreReviewsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreReviewsClicked();
      }
    });
    target.mReviewsOverview = Utils.findOptionalViewAsType(source, R.id.ll_reviews, "field 'mReviewsOverview'", LinearLayout.class);
    target.mRatingbar = Utils.findOptionalViewAsType(source, R.id.ratingbar, "field 'mRatingbar'", RatingBar.class);
    target.mAverageRating = Utils.findOptionalViewAsType(source, R.id.txt_average_rating, "field 'mAverageRating'", TextView.class);
    target.mRatingAmount = Utils.findOptionalViewAsType(source, R.id.txt_rating_amount, "field 'mRatingAmount'", TextView.class);
    // Unlike the other rating views, this icon is required, so a layout without img_rating_amount
    // makes binding throw.
    target.mRatingAmountIcon = Utils.findRequiredViewAsType(source, R.id.img_rating_amount, "field 'mRatingAmountIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    DealReviewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mMoreReviewsButton = null;
    target.mReviewsOverview = null;
    target.mRatingbar = null;
    target.mAverageRating = null;
    target.mRatingAmount = null;
    target.mRatingAmountIcon = null;

    // moreReviewsButtonView is always set here because its lookup was required; removing the
    // listener releases the fragment reference the listener holds.
    moreReviewsButtonView.setOnClickListener(null);
    moreReviewsButtonView = null;
  }
}
