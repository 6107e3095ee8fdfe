/*
 * Connects the hotel deal details fragment to its inflated view tree. The constructor looks up
 * each view by id under source, assigns it to a fragment field and attaches debounced click
 * listeners to three buttons that call onReviewClicked, onMoreLocationsClicked and loadMoreDeals.
 * Most lookups are optional and leave a field null when the id is absent, while a few are required
 * and make binding throw. The three clickable views are kept in fields so that unbind, which may
 * run only once, can detach their listeners after nulling every field the constructor set.
 */
package app.nl.galralix.features.details.hotels;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.nl.galralix.R;
import app.nl.galralix.features.personalization.activity.PersonalizationContainer;
import app.nl.galralix.view.ListView;
import app.nl.galralix.view.SDMapView;
import app.nl.galralix.view.SDVideoView;
import app.nl.galralix.view.SDWebView;
import app.nl.galralix.view.daterangeinput.DateRangeInputView;
import app.nl.galralix.view.multidealcards.AvailabilityMultiDealsView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public class HotelDealDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means this binding has already been
   * released.
   */
  private HotelDealDetailsFragment target;

  /**
   * The more-reviews button, kept only so unbind can remove the listener set on it.
   */
  private View view7f0a00df;

  /**
   * The more-locations button, kept only so unbind can remove its listener.
   */
  private View view7f0a00de;

  /**
   * The load-more-deals button, kept only so unbind can remove its listener.
   */
  private View view7f0a00d9;

  /**
   * target is final because the anonymous click listeners below capture it and call back into the
   * fragment after the constructor returns.
   */
  public HotelDealDetailsFragment_ViewBinding(final HotelDealDetailsFragment target, View source) {
    this.target = target;

    // Optional lookup: if imagePager is not under source, the field is set to null rather than
    // failing, and the same holds for every findOptionalViewAsType call here.
    target.mImagePager = Utils.findOptionalViewAsType(source, R.id.imagePager, "field 'mImagePager'", ViewPager.class);
    target.dotsIndicator = Utils.findOptionalViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", WormDotsIndicator.class);
    target.mTagLabel = Utils.findOptionalViewAsType(source, R.id.tv_label_tag, "field 'mTagLabel'", TextView.class);
    target.mDiscountLabel = Utils.findOptionalViewAsType(source, R.id.tv_label_discount, "field 'mDiscountLabel'", TextView.class);
    target.mDealTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mDealTitle'", TextView.class);
    target.mCompanyCity = Utils.findOptionalViewAsType(source, R.id.tv_company_city, "field 'mCompanyCity'", TextView.class);
    target.mCompanyName = Utils.findOptionalViewAsType(source, R.id.tv_company_name, "field 'mCompanyName'", TextView.class);
    target.mCompanyRating = Utils.findOptionalViewAsType(source, R.id.tv_company_rating, "field 'mCompanyRating'", TextView.class);
    target.mCompanyTravelDistance = Utils.findOptionalViewAsType(source, R.id.tv_company_travel_distance, "field 'mCompanyTravelDistance'", TextView.class);
    target.mSold = Utils.findOptionalViewAsType(source, R.id.tv_price_amount_sold, "field 'mSold'", TextView.class);
    target.mOriginalPrice = Utils.findOptionalViewAsType(source, R.id.tv_original_price, "field 'mOriginalPrice'", TextView.class);
    target.mCurrentPrice = Utils.findOptionalViewAsType(source, R.id.tv_current_price, "field 'mCurrentPrice'", TextView.class);
    target.mCountdownLabel = Utils.findOptionalViewAsType(source, R.id.tv_countdown_label, "field 'mCountdownLabel'", TextView.class);
    target.mCountdownTimerLabel = Utils.findOptionalViewAsType(source, R.id.tv_countdown_timer, "field 'mCountdownTimerLabel'", TextView.class);
    target.mPriceWrapper = Utils.findOptionalViewAsType(source, R.id.ll_price_wrapper, "field 'mPriceWrapper'", LinearLayoutCompat.class);
    target.mDealInShortTitle = Utils.findOptionalViewAsType(source, R.id.tv_in_short_title, "field 'mDealInShortTitle'", TextView.class);
    target.mDealDescription = Utils.findOptionalViewAsType(source, R.id.tv_deal_info, "field 'mDealDescription'", TextView.class);
    target.mArrangementSection = Utils.findOptionalViewAsType(source, R.id.ll_section_multideal, "field 'mArrangementSection'", LinearLayout.class);
    target.mDealSelect = Utils.findOptionalViewAsType(source, R.id.tv_section_deal_title, "field 'mDealSelect'", TextView.class);
    target.mArrangementRecyclerView = Utils.findOptionalViewAsType(source, R.id.arrangement_recyclerview, "field 'mArrangementRecyclerView'", RecyclerView.class);
    target.mDealHighlights = Utils.findOptionalViewAsType(source, R.id.tv_section_highlights_title, "field 'mDealHighlights'", TextView.class);
    target.mDealHightLightItems = Utils.findOptionalViewAsType(source, R.id.html_highlight_items, "field 'mDealHightLightItems'", TextView.class);
    target.mDealTerms = Utils.findOptionalViewAsType(source, R.id.tv_section_terms_title, "field 'mDealTerms'", TextView.class);
    target.mDealTermsItems = Utils.findOptionalViewAsType(source, R.id.html_terms_items, "field 'mDealTermsItems'", TextView.class);
    target.mAvailabilityLabel = Utils.findOptionalViewAsType(source, R.id.txt_availability, "field 'mAvailabilityLabel'", TextView.class);
    target.availabilityLoaderView = Utils.findOptionalViewAsType(source, R.id.availability_loader_view, "field 'availabilityLoaderView'", FrameLayout.class);
    target.amountOptionInput = Utils.findOptionalViewAsType(source, R.id.ll_availability_amount, "field 'amountOptionInput'", ConstraintLayout.class);
    target.additionalAmountOptionInput = Utils.findOptionalViewAsType(source, R.id.ll_availability_additional, "field 'additionalAmountOptionInput'", ConstraintLayout.class);
    // Required, unlike its neighbours: if calendar_recycler_view is missing or is not a
    // RecyclerView, binding throws an IllegalStateException naming calendarRecyclerView, so each
    // layout used with this fragment must contain it.
    target.calendarRecyclerView = Utils.findRequiredViewAsType(source, R.id.calendar_recycler_view, "field 'calendarRecyclerView'", RecyclerView.class);
    // The video section views are optional, so a layout without a video block simply leaves these
    // three fields null.
    target.mVideoWrapper = Utils.findOptionalViewAsType(source, R.id.ll_section_video, "field 'mVideoWrapper'", LinearLayout.class);
    target.mVideoLabel = Utils.findOptionalViewAsType(source, R.id.tv_section_video_title, "field 'mVideoLabel'", TextView.class);
    target.mVideoView = Utils.findOptionalViewAsType(source, R.id.video_view, "field 'mVideoView'", SDVideoView.class);
    target.mLocationLabel = Utils.findOptionalViewAsType(source, R.id.tv_section_location_title, "field 'mLocationLabel'", TextView.class);
    target.mLocationListView = Utils.findOptionalViewAsType(source, R.id.listview_locations, "field 'mLocationListView'", ListView.class);
    target.mReviewsSection = Utils.findOptionalViewAsType(source, R.id.ll_section_reviews, "field 'mReviewsSection'", LinearLayout.class);
    target.mReviewsLabel = Utils.findOptionalViewAsType(source, R.id.tv_section_reviews_title, "field 'mReviewsLabel'", TextView.class);
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.list_reviews, "field 'mRecyclerView'", RecyclerView.class);
    target.mRatingbar = Utils.findOptionalViewAsType(source, R.id.ratingbar, "field 'mRatingbar'", RatingBar.class);
    target.mAverageRating = Utils.findOptionalViewAsType(source, R.id.txt_average_rating, "field 'mAverageRating'", TextView.class);
    target.mRatingAmount = Utils.findOptionalViewAsType(source, R.id.txt_rating_amount, "field 'mRatingAmount'", TextView.class);
    // These three are required even though the review labels around them are optional, so a layout
    // lacking any of them fails binding here.
    target.mRatingAmountIcon = Utils.findRequiredViewAsType(source, R.id.img_rating_amount, "field 'mRatingAmountIcon'", ImageView.class);
    target.mReviewAmountWrapper = Utils.findRequiredViewAsType(source, R.id.rating_amount_wrapper, "field 'mReviewAmountWrapper'", LinearLayout.class);
    target.personalizationContainer = Utils.findRequiredViewAsType(source, R.id.personalization_container, "field 'personalizationContainer'", PersonalizationContainer.class);
    // Scratch variable for the three clickable buttons. Each is found as a plain View, cast for
    // its field, saved for unbind and given a listener.
    View view;
    // Required because a click method is bound to it; the description names onReviewClicked, so a
    // missing id reports which handler lost its view.
    view = Utils.findRequiredView(source, R.id.btn_more_reviews, "method 'onReviewClicked'");
    // castView checks that the found view is a Button and throws, naming mReviewsButton, if it has
    // another type.
    target.mReviewsButton = Utils.castView(view, R.id.btn_more_reviews, "field 'mReviewsButton'", Button.class);
    view7f0a00df = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap calls onReviewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewClicked();
      }
    });
    // Optional again: the pills list, the links list and the availability and info labels may be
    // absent from the layout.
    target.pillsList = Utils.findOptionalViewAsType(source, R.id.rv_pills, "field 'pillsList'", RecyclerView.class);
    target.mLinksListView = Utils.findOptionalViewAsType(source, R.id.listview_links, "field 'mLinksListView'", ListView.class);
    target.mAvailabilityContainer = Utils.findOptionalViewAsType(source, R.id.rl_section_availability, "field 'mAvailabilityContainer'", RelativeLayout.class);
    target.mLastMinuteDealsLabel = Utils.findOptionalViewAsType(source, R.id.txt_last_minute_deals, "field 'mLastMinuteDealsLabel'", TextView.class);
    target.mMoreInfoLabel = Utils.findOptionalViewAsType(source, R.id.txt_more_info, "field 'mMoreInfoLabel'", TextView.class);
    // Same pattern as the reviews button: required, cast to Button, kept for unbind and forwarding
    // debounced clicks to onMoreLocationsClicked.
    view = Utils.findRequiredView(source, R.id.btn_more_locations, "method 'onMoreLocationsClicked'");
    target.mMoreLocations = Utils.castView(view, R.id.btn_more_locations, "field 'mMoreLocations'", Button.class);
    view7f0a00de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreLocationsClicked();
      }
    });
    // The more-details section, the map, the scroll view and the top view are all optional lookups
    // that can leave their fields null.
    target.mWrapperMoreDetails = Utils.findOptionalViewAsType(source, R.id.ll_section_more_details, "field 'mWrapperMoreDetails'", LinearLayout.class);
    target.mMoreDetailsLabel = Utils.findOptionalViewAsType(source, R.id.tv_section_more_details_title, "field 'mMoreDetailsLabel'", TextView.class);
    target.mMoreDetails = Utils.findOptionalViewAsType(source, R.id.html_more_details, "field 'mMoreDetails'", SDWebView.class);
    target.mLocationWrapper = Utils.findOptionalViewAsType(source, R.id.ll_location_wrapper, "field 'mLocationWrapper'", LinearLayout.class);
    target.mMapView = Utils.findOptionalViewAsType(source, R.id.view_google_map, "field 'mMapView'", SDMapView.class);
    target.mScrollView = Utils.findOptionalViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mTopView = Utils.findOptionalViewAsType(source, R.id.rl_top_view, "field 'mTopView'", RelativeLayout.class);
    // Same pattern again for the load-more button, whose debounced clicks reach loadMoreDeals.
    view = Utils.findRequiredView(source, R.id.btn_load_more_deals, "method 'loadMoreDeals'");
    target.mButtonLoadMoreDeals = Utils.castView(view, R.id.btn_load_more_deals, "field 'mButtonLoadMoreDeals'", Button.class);
    view7f0a00d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadMoreDeals();
      }
    });
    // The multi-deal cards, the highlight section and the date range input are required, so
    // binding throws if any of them is absent or has another type.
    target.availabilityMultiDealsView = Utils.findRequiredViewAsType(source, R.id.multi_deal_cards_view, "field 'availabilityMultiDealsView'", AvailabilityMultiDealsView.class);
    target.mHightlightSection = Utils.findRequiredViewAsType(source, R.id.ll_section_highlight, "field 'mHightlightSection'", LinearLayout.class);
    target.mDateRangeInput = Utils.findRequiredViewAsType(source, R.id.date_range_input_view, "field 'mDateRangeInput'", DateRangeInputView.class);
  }

  @Override
  public void unbind() {
    HotelDealDetailsFragment target = this.target;
    // The first unbind leaves target null, so a second call throws here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor assigned is reset in the same order, so the fragment keeps no
    // reference into a view tree it no longer shows.
    target.mImagePager = null;
    target.dotsIndicator = null;
    target.mTagLabel = null;
    target.mDiscountLabel = null;
    target.mDealTitle = null;
    target.mCompanyCity = null;
    target.mCompanyName = null;
    target.mCompanyRating = null;
    target.mCompanyTravelDistance = null;
    target.mSold = null;
    target.mOriginalPrice = null;
    target.mCurrentPrice = null;
    target.mCountdownLabel = null;
    target.mCountdownTimerLabel = null;
    target.mPriceWrapper = null;
    target.mDealInShortTitle = null;
    target.mDealDescription = null;
    target.mArrangementSection = null;
    target.mDealSelect = null;
    target.mArrangementRecyclerView = null;
    target.mDealHighlights = null;
    target.mDealHightLightItems = null;
    target.mDealTerms = null;
    target.mDealTermsItems = null;
    target.mAvailabilityLabel = null;
    target.availabilityLoaderView = null;
    target.amountOptionInput = null;
    target.additionalAmountOptionInput = null;
    target.calendarRecyclerView = null;
    target.mVideoWrapper = null;
    target.mVideoLabel = null;
    target.mVideoView = null;
    target.mLocationLabel = null;
    target.mLocationListView = null;
    target.mReviewsSection = null;
    target.mReviewsLabel = null;
    target.mRecyclerView = null;
    target.mRatingbar = null;
    target.mAverageRating = null;
    target.mRatingAmount = null;
    target.mRatingAmountIcon = null;
    target.mReviewAmountWrapper = null;
    target.personalizationContainer = null;
    target.mReviewsButton = null;
    target.pillsList = null;
    target.mLinksListView = null;
    target.mAvailabilityContainer = null;
    target.mLastMinuteDealsLabel = null;
    target.mMoreInfoLabel = null;
    target.mMoreLocations = null;
    target.mWrapperMoreDetails = null;
    target.mMoreDetailsLabel = null;
    target.mMoreDetails = null;
    target.mLocationWrapper = null;
    target.mMapView = null;
    target.mScrollView = null;
    target.mTopView = null;
    target.mButtonLoadMoreDeals = null;
    target.availabilityMultiDealsView = null;
    target.mHightlightSection = null;
    target.mDateRangeInput = null;

    // Removing the listeners cuts the link from each button to its anonymous listener, which
    // captures the fragment. These fields need no null check because the lookups behind them were
    // required.
    view7f0a00df.setOnClickListener(null);
    view7f0a00df = null;
    view7f0a00de.setOnClickListener(null);
    view7f0a00de = null;
    view7f0a00d9.setOnClickListener(null);
    view7f0a00d9 = null;
  }
}
