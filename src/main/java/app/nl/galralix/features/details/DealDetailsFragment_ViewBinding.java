/*
 * Binds the deal detail fragment's views from a root view supplied by the caller into the
 * fragment's fields. It also attaches debounced click listeners to three buttons, which call
 * onReviewClicked, onMoreLocationsClicked and onMoreDonationsButtonClicked. Most lookups are
 * optional and leave a field null when the layout lacks that id. Ten are required and throw
 * instead, so every layout used here must contain all ten. Each clickable view is also kept in a
 * field of this class. This lets unbind, which must follow the constructor and may run only once,
 * detach the listeners after clearing every field on the fragment.
 */
package app.nl.galralix.features.details;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.nl.galralix.R;
import app.nl.galralix.features.personalization.activity.PersonalizationContainer;
import app.nl.galralix.view.AutoScalingViewPager;
import app.nl.galralix.view.DealMenuView;
import app.nl.galralix.view.ListView;
import app.nl.galralix.view.SDMapView;
import app.nl.galralix.view.SDVideoView;
import app.nl.galralix.view.SDWebView;
import app.nl.galralix.view.daterangeinput.DateRangeInputView;
import app.nl.galralix.view.multidealcards.AvailabilityMultiDealsView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import nl.galralix.inputs.TextInput;

/**
 * Holds the fragment between binding and unbinding; a null target marks the bindings as already
 * cleared.
 */
public class DealDetailsFragment_ViewBinding implements Unbinder {
  private DealDetailsFragment target;

  /**
   * Reference to the more-donations button, kept only so unbind can remove its click listener; the
   * two fields below do the same for the more-locations and more-reviews buttons.
   */
  private View view7f0a00dc;

  private View view7f0a00de;

  private View view7f0a00df;

  /**
   * There is no one-argument form here, so the caller must pass the root that holds these ids and
   * every lookup searches only that tree; a missing required id throws IllegalStateException
   * partway through, leaving the fields bound before it already set.
   */
  public DealDetailsFragment_ViewBinding(final DealDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Optional lookup: when the id is absent the field becomes null instead of failing, and the
    // same holds for each findOptionalViewAsType call below, though a view that is present must
    // still be of the given class.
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
    target.mMultiDealSection = Utils.findOptionalViewAsType(source, R.id.ll_section_multideal, "field 'mMultiDealSection'", LinearLayout.class);
    target.mDealSelect = Utils.findOptionalViewAsType(source, R.id.tv_section_deal_title, "field 'mDealSelect'", TextView.class);
    target.mDealTabLayout = Utils.findOptionalViewAsType(source, R.id.deal_tabs, "field 'mDealTabLayout'", TabLayout.class);
    target.mDealListView = Utils.findOptionalViewAsType(source, R.id.listview_deals, "field 'mDealListView'", ListView.class);
    target.mDealViewPager = Utils.findOptionalViewAsType(source, R.id.deal_viewpager, "field 'mDealViewPager'", AutoScalingViewPager.class);
    target.mDealHighlights = Utils.findOptionalViewAsType(source, R.id.tv_section_highlights_title, "field 'mDealHighlights'", TextView.class);
    target.mDealHightLightItems = Utils.findOptionalViewAsType(source, R.id.html_highlight_items, "field 'mDealHightLightItems'", TextView.class);
    target.mDealTerms = Utils.findOptionalViewAsType(source, R.id.tv_section_terms_title, "field 'mDealTerms'", TextView.class);
    target.mDealTermsItems = Utils.findOptionalViewAsType(source, R.id.html_terms_items, "field 'mDealTermsItems'", TextView.class);
    // The availability label, loader, inputs and form are all optional, but calendarRecyclerView
    // just below is required, so a layout without the availability section must still include the
    // calendar list.
    target.mAvailabilityLabel = Utils.findOptionalViewAsType(source, R.id.txt_availability, "field 'mAvailabilityLabel'", TextView.class);
    target.availabilityLoaderView = Utils.findOptionalViewAsType(source, R.id.availability_loader_view, "field 'availabilityLoaderView'", FrameLayout.class);
    target.numOfEntityInput = Utils.findOptionalViewAsType(source, R.id.dropdown_num_of_entity, "field 'numOfEntityInput'", TextInput.class);
    target.additionalPeopleInput = Utils.findOptionalViewAsType(source, R.id.dropdown_additional_people, "field 'additionalPeopleInput'", TextInput.class);
    target.arrangementInput = Utils.findOptionalViewAsType(source, R.id.dropdown_arrangement, "field 'arrangementInput'", TextInput.class);
    target.availabilityForm = Utils.findOptionalViewAsType(source, R.id.availability_form, "field 'availabilityForm'", LinearLayout.class);
    // Required: a layout missing calendar_recycler_view makes the constructor throw here.
    target.calendarRecyclerView = Utils.findRequiredViewAsType(source, R.id.calendar_recycler_view, "field 'calendarRecyclerView'", RecyclerView.class);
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
    // The rating-amount icon and its wrapper are required, even though the rating bar and rating
    // texts around them are optional.
    target.mRatingAmountIcon = Utils.findRequiredViewAsType(source, R.id.img_rating_amount, "field 'mRatingAmountIcon'", ImageView.class);
    target.mReviewAmountWrapper = Utils.findRequiredViewAsType(source, R.id.rating_amount_wrapper, "field 'mReviewAmountWrapper'", LinearLayout.class);
    // The lookup text names only the handler method; castView then checks that the same view is a
    // Button and throws if it is another widget, so this id must point at a Button.
    view = Utils.findRequiredView(source, R.id.btn_more_reviews, "method 'onReviewClicked'");
    target.mReviewsButton = Utils.castView(view, R.id.btn_more_reviews, "field 'mReviewsButton'", Button.class);
    // The view is stored before the listener is attached so unbind can reach it without the
    // fragment's field, which unbind nulls first.
    view7f0a00df = view;
    // Debouncing drops further clicks on any debounced listener until the main thread re-enables
    // them, so a quick double tap calls onReviewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewClicked();
      }
    });
    target.pillsList = Utils.findOptionalViewAsType(source, R.id.rv_pills, "field 'pillsList'", RecyclerView.class);
    target.mLinksListView = Utils.findOptionalViewAsType(source, R.id.listview_links, "field 'mLinksListView'", ListView.class);
    target.mAvailabilityContainer = Utils.findOptionalViewAsType(source, R.id.rl_section_availability, "field 'mAvailabilityContainer'", RelativeLayout.class);
    target.mMoreInfoLabel = Utils.findOptionalViewAsType(source, R.id.txt_more_info, "field 'mMoreInfoLabel'", TextView.class);
    // Same pattern as the reviews button: required, cast to Button, stored in view7f0a00de and
    // wired to onMoreLocationsClicked.
    view = Utils.findRequiredView(source, R.id.btn_more_locations, "method 'onMoreLocationsClicked'");
    target.mMoreLocations = Utils.castView(view, R.id.btn_more_locations, "field 'mMoreLocations'", Button.class);
    view7f0a00de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreLocationsClicked();
      }
    });
    target.mWrapperMoreDetails = Utils.findOptionalViewAsType(source, R.id.ll_section_more_details, "field 'mWrapperMoreDetails'", LinearLayout.class);
    target.mMoreDetailsLabel = Utils.findOptionalViewAsType(source, R.id.tv_section_more_details_title, "field 'mMoreDetailsLabel'", TextView.class);
    target.mMoreDetails = Utils.findOptionalViewAsType(source, R.id.html_more_details, "field 'mMoreDetails'", SDWebView.class);
    target.mLocationWrapper = Utils.findOptionalViewAsType(source, R.id.ll_location_wrapper, "field 'mLocationWrapper'", LinearLayout.class);
    target.mMapView = Utils.findOptionalViewAsType(source, R.id.view_google_map, "field 'mMapView'", SDMapView.class);
    // The scroll view and top view are optional too, so code that scrolls or measures them has to
    // allow for null.
    target.mScrollView = Utils.findOptionalViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mTopView = Utils.findOptionalViewAsType(source, R.id.rl_top_view, "field 'mTopView'", RelativeLayout.class);
    target.mDonationTitle = Utils.findOptionalViewAsType(source, R.id.tv_section_donate_title, "field 'mDonationTitle'", TextView.class);
    target.mDonationAmount = Utils.findOptionalViewAsType(source, R.id.txt_donation_amount, "field 'mDonationAmount'", TextView.class);
    target.mTotalDonanted = Utils.findOptionalViewAsType(source, R.id.txt_total_donated, "field 'mTotalDonanted'", TextView.class);
    target.mDonationDateLabel = Utils.findOptionalViewAsType(source, R.id.txt_donation_date_label, "field 'mDonationDateLabel'", TextView.class);
    target.mDonationAmountLabel = Utils.findOptionalViewAsType(source, R.id.txt_donation_amount_label, "field 'mDonationAmountLabel'", TextView.class);
    target.mDonationListView = Utils.findOptionalViewAsType(source, R.id.listview_donation, "field 'mDonationListView'", ListView.class);
    target.mDonationsOverview = Utils.findOptionalViewAsType(source, R.id.ll_donations_overview, "field 'mDonationsOverview'", LinearLayout.class);
    // Third clickable button: its view goes to view7f0a00dc and its handler is
    // onMoreDonationsButtonClicked.
    view = Utils.findRequiredView(source, R.id.btn_more_donations, "method 'onMoreDonationsButtonClicked'");
    target.mButtonMoreDonations = Utils.castView(view, R.id.btn_more_donations, "field 'mButtonMoreDonations'", Button.class);
    view7f0a00dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreDonationsButtonClicked();
      }
    });
    // The last four lookups are required, so each layout used with this fragment must contain the
    // multi-deal cards, the menu, the date range input and the personalization container.
    target.availabilityMultiDealsView = Utils.findRequiredViewAsType(source, R.id.multi_deal_cards_view, "field 'availabilityMultiDealsView'", AvailabilityMultiDealsView.class);
    target.dealMenuView = Utils.findRequiredViewAsType(source, R.id.dealMenuView, "field 'dealMenuView'", DealMenuView.class);
    target.mDateRangeInput = Utils.findRequiredViewAsType(source, R.id.date_range_input_view, "field 'mDateRangeInput'", DateRangeInputView.class);
    target.personalizationContainer = Utils.findRequiredViewAsType(source, R.id.personalization_container, "field 'personalizationContainer'", PersonalizationContainer.class);
  }

  /**
   * Must be called once after the constructor; it drops the fragment reference, nulls every field
   * the constructor set, then detaches the three listeners.
   */
  @Override
  public void unbind() {
    DealDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second call hit the exception above instead of
    // touching the views again.
    this.target = null;

    // Fields are nulled in the order they were bound, including optional ones that may already be
    // null, so the fragment keeps no references into the unbound view tree.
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
    target.mMultiDealSection = null;
    target.mDealSelect = null;
    target.mDealTabLayout = null;
    target.mDealListView = null;
    target.mDealViewPager = null;
    target.mDealHighlights = null;
    target.mDealHightLightItems = null;
    target.mDealTerms = null;
    target.mDealTermsItems = null;
    target.mAvailabilityLabel = null;
    target.availabilityLoaderView = null;
    target.numOfEntityInput = null;
    target.additionalPeopleInput = null;
    target.arrangementInput = null;
    target.availabilityForm = null;
    // Required fields are cleared too, so after unbind the fragment must not use any of them until
    // it is bound again.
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
    // The three button fields are nulled here, but their listeners stay attached until the block
    // at the end, which uses this class's own view references.
    target.mReviewsButton = null;
    target.pillsList = null;
    target.mLinksListView = null;
    target.mAvailabilityContainer = null;
    target.mMoreInfoLabel = null;
    target.mMoreLocations = null;
    target.mWrapperMoreDetails = null;
    target.mMoreDetailsLabel = null;
    target.mMoreDetails = null;
    target.mLocationWrapper = null;
    target.mMapView = null;
    target.mScrollView = null;
    target.mTopView = null;
    target.mDonationTitle = null;
    target.mDonationAmount = null;
    target.mTotalDonanted = null;
    target.mDonationDateLabel = null;
    target.mDonationAmountLabel = null;
    target.mDonationListView = null;
    target.mDonationsOverview = null;
    target.mButtonMoreDonations = null;
    target.availabilityMultiDealsView = null;
    target.dealMenuView = null;
    target.mDateRangeInput = null;
    target.personalizationContainer = null;

    // Removing each listener drops the anonymous listener's hold on the fragment; all three views
    // came from required lookups, so none of these fields can be null once the constructor has
    // finished.
    view7f0a00df.setOnClickListener(null);
    view7f0a00df = null;
    view7f0a00de.setOnClickListener(null);
    view7f0a00de = null;
    view7f0a00dc.setOnClickListener(null);
    view7f0a00dc = null;
  }
}
