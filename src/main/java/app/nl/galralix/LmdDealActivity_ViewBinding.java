/*
 * Wires the deal screen's views into fields of an LmdDealActivity and hooks four clickable views
 * to its handler methods. The constructor looks up views in the given source tree in a fixed
 * order. Required lookups throw if the view is absent or of the wrong class. Optional lookups
 * leave the field null, so the activity has to null-check those fields. Each clickable view is
 * also kept in a field of this binder, so that unbind, which may be called at most once, can
 * detach its listener after clearing the activity's fields.
 */
package app.nl.galralix;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.nl.galralix.view.ListView;
import app.nl.galralix.view.SDMapView;
import app.nl.galralix.view.SDWebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import uk.co.jakelee.vidsta.VidstaPlayer;

public class LmdDealActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the binding as already
   * released.
   */
  private LmdDealActivity target;

  /**
   * Container view, kept only so unbind can remove its click listener.
   */
  private View view2131362907;

  /**
   * More-locations button, held for listener removal in the same way as the container.
   */
  private View view2131362012;

  /**
   * More-reviews button, held for listener removal.
   */
  private View view2131362013;

  /**
   * Video button; the activity gets no field for it, so this is the only reference the binder
   * keeps.
   */
  private View view2131362424;

  /**
   * Binds against the window's decor view, so every view in the activity's window can be found;
   * the content layout must already be set, or the required lookups below throw.
   */
  public LmdDealActivity_ViewBinding(LmdDealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it and call its handler methods.
   */
  public LmdDealActivity_ViewBinding(final LmdDealActivity target, View source) {
    this.target = target;

    View view;
    // The container is required: if the layout lacks R.id.container, findRequiredView throws an
    // IllegalStateException whose message uses the description string.
    view = Utils.findRequiredView(source, R.id.container, "field 'mContainer' and method 'onOverlayClicked'");
    target.mContainer = Utils.castView(view, R.id.container, "field 'mContainer'", ConstraintLayout.class);
    view2131362907 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not call onOverlayClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOverlayClicked();
      }
    });
    // The header views are optional lookups: a layout without one of these ids leaves the matching
    // field null instead of failing, but a view of a different class still throws.
    target.mScrollView = Utils.findOptionalViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mDealTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mDealTitle'", TextView.class);
    target.mFullToday = Utils.findOptionalViewAsType(source, R.id.tv_label_tag, "field 'mFullToday'", TextView.class);
    target.mDiscount = Utils.findOptionalViewAsType(source, R.id.tv_label_discount, "field 'mDiscount'", TextView.class);
    target.mTopView = Utils.findOptionalViewAsType(source, R.id.rl_top_view, "field 'mTopView'", RelativeLayout.class);
    target.mDealInShortTitle = Utils.findOptionalViewAsType(source, R.id.tv_in_short_title, "field 'mDealInShortTitle'", TextView.class);
    target.mDealDescription = Utils.findOptionalViewAsType(source, R.id.tv_deal_info, "field 'mDealDescription'", TextView.class);
    target.mImagePager = Utils.findOptionalViewAsType(source, R.id.imagePager, "field 'mImagePager'", ViewPager.class);
    target.dotsIndicator = Utils.findOptionalViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", WormDotsIndicator.class);
    target.mDealPrice = Utils.findOptionalViewAsType(source, R.id.tv_current_price, "field 'mDealPrice'", TextView.class);
    target.mDealOriginalPrice = Utils.findOptionalViewAsType(source, R.id.tv_original_price, "field 'mDealOriginalPrice'", TextView.class);
    target.mCompanyCity = Utils.findOptionalViewAsType(source, R.id.tv_company_city, "field 'mCompanyCity'", TextView.class);
    target.mCompanyName = Utils.findOptionalViewAsType(source, R.id.tv_company_name, "field 'mCompanyName'", TextView.class);
    target.mLocationLabel = Utils.findOptionalViewAsType(source, R.id.tv_section_location_title, "field 'mLocationLabel'", TextView.class);
    target.mLocationListView = Utils.findOptionalViewAsType(source, R.id.listview_locations, "field 'mLocationListView'", ListView.class);
    // This button is required even though the location views around it are optional; the same view
    // is cast to Button for mMoreLocations and stored in view2131362012 for later listener
    // removal.
    view = Utils.findRequiredView(source, R.id.btn_more_locations, "method 'onMoreLocationsClicked'");
    target.mMoreLocations = Utils.castView(view, R.id.btn_more_locations, "field 'mMoreLocations'", Button.class);
    view2131362012 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreLocationsClicked();
      }
    });
    // The more-details, location, video, map and player views are all optional, so for example
    // mPlayer stays null on a layout without R.id.player.
    target.mWrapperMoreDetails = Utils.findOptionalViewAsType(source, R.id.ll_section_more_details, "field 'mWrapperMoreDetails'", LinearLayout.class);
    target.mMoreDetailsLabel = Utils.findOptionalViewAsType(source, R.id.tv_section_more_details_title, "field 'mMoreDetailsLabel'", TextView.class);
    target.mMoreDetails = Utils.findOptionalViewAsType(source, R.id.html_more_details, "field 'mMoreDetails'", SDWebView.class);
    target.mLocationWrapper = Utils.findOptionalViewAsType(source, R.id.ll_location_wrapper, "field 'mLocationWrapper'", LinearLayout.class);
    target.mVideoWrapper = Utils.findOptionalViewAsType(source, R.id.ll_section_video, "field 'mVideoWrapper'", LinearLayout.class);
    target.mVideoLabel = Utils.findOptionalViewAsType(source, R.id.tv_section_video_title, "field 'mVideoLabel'", TextView.class);
    target.mVideoPreviewImage = Utils.findOptionalViewAsType(source, R.id.img_video_preview, "field 'mVideoPreviewImage'", ImageView.class);
    target.mMapView = Utils.findOptionalViewAsType(source, R.id.view_google_map, "field 'mMapView'", SDMapView.class);
    target.mPlayer = Utils.findOptionalViewAsType(source, R.id.player, "field 'mPlayer'", VidstaPlayer.class);
    // The menu section is optional as well, so each menu field may be null when the layout has no
    // menu block.
    target.mWrapperMenu = Utils.findOptionalViewAsType(source, R.id.ll_section_menu, "field 'mWrapperMenu'", LinearLayout.class);
    target.mMenuLabel = Utils.findOptionalViewAsType(source, R.id.txt_menu, "field 'mMenuLabel'", TextView.class);
    target.mMenuListView = Utils.findOptionalViewAsType(source, R.id.listview_menu, "field 'mMenuListView'", ListView.class);
    target.mMenuDiscountTitle = Utils.findOptionalViewAsType(source, R.id.txt_menu_discount_title, "field 'mMenuDiscountTitle'", TextView.class);
    target.mMenuDiscountText = Utils.findOptionalViewAsType(source, R.id.txt_menu_discount_text, "field 'mMenuDiscountText'", TextView.class);
    target.mMenuOriginalPrice = Utils.findOptionalViewAsType(source, R.id.txt_menu_original_price, "field 'mMenuOriginalPrice'", TextView.class);
    target.mMenuPrice = Utils.findOptionalViewAsType(source, R.id.txt_menu_price, "field 'mMenuPrice'", TextView.class);
    // From here on, the chef's-choice views, mOverlayView and the rating and distance texts are
    // required, so any layout used with this activity must contain all of them or binding stops
    // with an exception.
    target.mChefsChoiceMenuImagesLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_chefs_choice_menu_images, "field 'mChefsChoiceMenuImagesLinearLayout'", LinearLayout.class);
    target.mOverlayView = Utils.findRequiredViewAsType(source, R.id.overlay_view, "field 'mOverlayView'", LinearLayout.class);
    target.mChefsChoiceImageView1 = Utils.findRequiredViewAsType(source, R.id.img_chefs_choice_1, "field 'mChefsChoiceImageView1'", ImageView.class);
    target.mChefsChoiceMoreImagesRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_chefs_choice_2, "field 'mChefsChoiceMoreImagesRelativeLayout'", RelativeLayout.class);
    target.mChefsChoiceRemainingImagesTextView = Utils.findRequiredViewAsType(source, R.id.txt_chefs_choice_remaining, "field 'mChefsChoiceRemainingImagesTextView'", TextView.class);
    target.mChefsChoiceImageView2 = Utils.findRequiredViewAsType(source, R.id.img_chefs_choice_2, "field 'mChefsChoiceImageView2'", ImageView.class);
    target.mRatingTextView = Utils.findRequiredViewAsType(source, R.id.tv_company_rating, "field 'mRatingTextView'", TextView.class);
    target.mTravelDistanceTextView = Utils.findRequiredViewAsType(source, R.id.tv_company_travel_distance, "field 'mTravelDistanceTextView'", TextView.class);
    // The reviews wrapper and its label are optional, but the rating row bound right after them is
    // required.
    target.mReviewsSection = Utils.findOptionalViewAsType(source, R.id.ll_section_reviews, "field 'mReviewsSection'", LinearLayout.class);
    target.mReviewsLabel = Utils.findOptionalViewAsType(source, R.id.tv_section_reviews_title, "field 'mReviewsLabel'", TextView.class);
    target.ratingLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_reviews, "field 'ratingLinearLayout'", LinearLayout.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingBar'", RatingBar.class);
    target.reviewsLabelTextView = Utils.findRequiredViewAsType(source, R.id.txt_reviews_label, "field 'reviewsLabelTextView'", TextView.class);
    target.averageRatingTextView = Utils.findRequiredViewAsType(source, R.id.txt_average_rating, "field 'averageRatingTextView'", TextView.class);
    target.ratingAmountTextView = Utils.findRequiredViewAsType(source, R.id.txt_rating_amount, "field 'ratingAmountTextView'", TextView.class);
    target.ratingAmountIcon = Utils.findRequiredViewAsType(source, R.id.img_rating_amount, "field 'ratingAmountIcon'", ImageView.class);
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.list_reviews, "field 'mRecyclerView'", RecyclerView.class);
    // The more-reviews button is handled like the more-locations button: it is required, cast for
    // the mReviewsButton field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_more_reviews, "method 'onReviewClicked'");
    target.mReviewsButton = Utils.castView(view, R.id.btn_more_reviews, "field 'mReviewsButton'", Button.class);
    view2131362013 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReviewClicked();
      }
    });
    // In the info section the label and link list are optional, while the info text wrapper and
    // its text view are required.
    target.mMoreInfoLabel = Utils.findOptionalViewAsType(source, R.id.txt_more_info, "field 'mMoreInfoLabel'", TextView.class);
    target.mLinksListView = Utils.findOptionalViewAsType(source, R.id.listview_links, "field 'mLinksListView'", ListView.class);
    target.infoTextLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_section_info_text, "field 'infoTextLinearLayout'", LinearLayout.class);
    target.infoTextTextView = Utils.findRequiredViewAsType(source, R.id.tv_info_text, "field 'infoTextTextView'", TextView.class);
    target.mSoldLabel = Utils.findOptionalViewAsType(source, R.id.tv_price_amount_sold, "field 'mSoldLabel'", TextView.class);
    // The loading overlay is required even though mSoldLabel just above it is optional.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.progress_overlay, "field 'mLoadingView'", FrameLayout.class);
    // The video button is only wired to onImageVideoButtonClicked and is never cast or stored on
    // the activity, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.img_video_button, "method 'onImageVideoButtonClicked'");
    view2131362424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageVideoButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is cleared before any other work, so a second call
    // reaches the exception below instead of touching the activity again.
    LmdDealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set on the activity is nulled, including optional ones that may
    // already be null, so the activity no longer holds on to the view tree.
    target.mContainer = null;
    target.mScrollView = null;
    target.mDealTitle = null;
    target.mFullToday = null;
    target.mDiscount = null;
    target.mTopView = null;
    target.mDealInShortTitle = null;
    target.mDealDescription = null;
    target.mImagePager = null;
    target.dotsIndicator = null;
    target.mDealPrice = null;
    target.mDealOriginalPrice = null;
    target.mCompanyCity = null;
    target.mCompanyName = null;
    target.mLocationLabel = null;
    target.mLocationListView = null;
    target.mMoreLocations = null;
    target.mWrapperMoreDetails = null;
    target.mMoreDetailsLabel = null;
    target.mMoreDetails = null;
    target.mLocationWrapper = null;
    target.mVideoWrapper = null;
    target.mVideoLabel = null;
    target.mVideoPreviewImage = null;
    target.mMapView = null;
    target.mPlayer = null;
    target.mWrapperMenu = null;
    target.mMenuLabel = null;
    target.mMenuListView = null;
    target.mMenuDiscountTitle = null;
    target.mMenuDiscountText = null;
    target.mMenuOriginalPrice = null;
    target.mMenuPrice = null;
    target.mChefsChoiceMenuImagesLinearLayout = null;
    target.mOverlayView = null;
    target.mChefsChoiceImageView1 = null;
    target.mChefsChoiceMoreImagesRelativeLayout = null;
    target.mChefsChoiceRemainingImagesTextView = null;
    target.mChefsChoiceImageView2 = null;
    target.mRatingTextView = null;
    target.mTravelDistanceTextView = null;
    target.mReviewsSection = null;
    target.mReviewsLabel = null;
    target.ratingLinearLayout = null;
    target.mRatingBar = null;
    target.reviewsLabelTextView = null;
    target.averageRatingTextView = null;
    target.ratingAmountTextView = null;
    target.ratingAmountIcon = null;
    target.mRecyclerView = null;
    target.mReviewsButton = null;
    target.mMoreInfoLabel = null;
    target.mLinksListView = null;
    target.infoTextLinearLayout = null;
    target.infoTextTextView = null;
    target.mSoldLabel = null;
    target.mLoadingView = null;

    // Listeners are removed from the four stored views because each anonymous listener holds a
    // reference to the activity; the fields are then cleared so the binder drops the views as
    // well.
    view2131362907.setOnClickListener(null);
    view2131362907 = null;
    view2131362012.setOnClickListener(null);
    view2131362012 = null;
    view2131362013.setOnClickListener(null);
    view2131362013 = null;
    view2131362424.setOnClickListener(null);
    view2131362424 = null;
  }
}
