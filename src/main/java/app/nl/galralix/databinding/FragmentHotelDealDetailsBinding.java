/*
 * Binds the hotel deal details layout to typed fields, so callers can reach each section without
 * repeated id lookups. A caller either inflates the layout through one of the inflate overloads,
 * which hand the new tree to bind, or passes a tree it already inflated straight to bind. bind
 * looks up every required child by id and wraps each included sub-layout in its own binding
 * object. Only after all lookups succeed does it run the private constructor, so any returned
 * instance has every field set. If an id is absent, no instance is made and a NullPointerException
 * naming that resource is thrown.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.features.personalization.activity.PersonalizationContainer;
import app.nl.galralix.view.ArrangementAvailabilityView;
import app.nl.galralix.view.DealArrangementsView;
import app.nl.galralix.view.DealImageViewPager;
import app.nl.galralix.view.SDMapView;
import app.nl.galralix.view.SDVideoView;
import app.nl.galralix.view.SDWebView;
import app.nl.galralix.view.multidealcards.AvailabilityMultiDealsView;

import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * Holds 45 public view or sub-binding references plus the private root, all final and all set once
 * by the constructor that bind calls.
 */
public final class FragmentHotelDealDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as RelativeLayout rather than View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ArrangementAvailabilityView arrangementAvailabilityView;

  /**
   * Holds a binding for an included button layout rather than a bare view. The same binding type
   * is reused by btnMoreLocations and btnMoreReviews, each bound to its own id, so they never
   * share an instance.
   */
  @NonNull
  public final ElementButtonBinding btnLoadMoreDeals;

  @NonNull
  public final ElementButtonBinding btnMoreLocations;

  @NonNull
  public final ElementButtonBinding btnMoreReviews;

  @NonNull
  public final ItemCompanyInfoBinding companyInfoSection;

  @NonNull
  public final DealArrangementsView dealArrangementsView;

  @NonNull
  public final ElementDealInfoBinding dealInfoSection;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Shares its binding type with htmlTermsItems, but each wraps a different included view.
   */
  @NonNull
  public final ElementCaptionBulletBinding htmlHighlightItems;

  /**
   * Typed as the app's own web view class, so its own methods are available without a cast.
   */
  @NonNull
  public final SDWebView htmlMoreDetails;

  @NonNull
  public final ElementCaptionBulletBinding htmlTermsItems;

  @NonNull
  public final DealImageViewPager imageViewPager;

  @NonNull
  public final PercentRelativeLayout imageWrapper;

  @NonNull
  public final ElementIconFavoriteBinding ivFavorite;

  @NonNull
  public final ElementRecyclerviewBinding listReviews;

  @NonNull
  public final ElementListviewBinding listviewLinks;

  @NonNull
  public final ElementListviewBinding listviewLocations;

  @NonNull
  public final LinearLayout llLocationWrapper;

  @NonNull
  public final LinearLayout llSectionHighlight;

  @NonNull
  public final LinearLayout llSectionMoreDetails;

  @NonNull
  public final LinearLayout llSectionMoreInfo;

  @NonNull
  public final LinearLayout llSectionReviews;

  @NonNull
  public final LinearLayout llSectionTerms;

  @NonNull
  public final LinearLayout llSectionVideo;

  @NonNull
  public final RelativeLayout loadMoreDealsContainer;

  @NonNull
  public final AvailabilityMultiDealsView multiDealCardsView;

  /**
   * Wraps the included overview layout; its children are reached through this binding's own
   * fields, not through fields of this class.
   */
  @NonNull
  public final IncludeDealOverviewBinding overviewSection;

  @NonNull
  public final PersonalizationContainer personalizationContainer;

  @NonNull
  public final ItemDealPriceBinding priceSection;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final RelativeLayout rlTopView;

  @NonNull
  public final RecyclerView rvPills;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ElementTitleBinding titleSection;

  /**
   * This and the next seven fields use one section-title binding type; each is bound to a distinct
   * id.
   */
  @NonNull
  public final ElementSectionTitleBinding tvSectionHighlightsTitle;

  @NonNull
  public final ElementSectionTitleBinding tvSectionLocationTitle;

  @NonNull
  public final ElementSectionTitleBinding tvSectionMoreDetailsTitle;

  @NonNull
  public final ElementSectionTitleBinding tvSectionReviewsTitle;

  @NonNull
  public final ElementSectionTitleBinding tvSectionTermsTitle;

  @NonNull
  public final ElementSectionTitleBinding tvSectionVideoTitle;

  @NonNull
  public final ElementSectionTitleBinding txtLastMinuteDeals;

  @NonNull
  public final ElementSectionTitleBinding txtMoreInfo;

  @NonNull
  public final SDVideoView videoView;

  @NonNull
  public final SDMapView viewGoogleMap;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has succeeded. It stores references without checking them again.
   */
  private FragmentHotelDealDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ArrangementAvailabilityView arrangementAvailabilityView,
      @NonNull ElementButtonBinding btnLoadMoreDeals, @NonNull ElementButtonBinding btnMoreLocations,
      @NonNull ElementButtonBinding btnMoreReviews, @NonNull ItemCompanyInfoBinding companyInfoSection,
      @NonNull DealArrangementsView dealArrangementsView,
      @NonNull ElementDealInfoBinding dealInfoSection, @NonNull FrameLayout fragmentContainer,
      @NonNull ElementCaptionBulletBinding htmlHighlightItems,
      @NonNull SDWebView htmlMoreDetails, @NonNull ElementCaptionBulletBinding htmlTermsItems,
      @NonNull DealImageViewPager imageViewPager, @NonNull PercentRelativeLayout imageWrapper,
      @NonNull ElementIconFavoriteBinding ivFavorite, @NonNull ElementRecyclerviewBinding listReviews,
      @NonNull ElementListviewBinding listviewLinks, @NonNull ElementListviewBinding listviewLocations,
      @NonNull LinearLayout llLocationWrapper, @NonNull LinearLayout llSectionHighlight,
      @NonNull LinearLayout llSectionMoreDetails, @NonNull LinearLayout llSectionMoreInfo,
      @NonNull LinearLayout llSectionReviews, @NonNull LinearLayout llSectionTerms,
      @NonNull LinearLayout llSectionVideo, @NonNull RelativeLayout loadMoreDealsContainer,
      @NonNull AvailabilityMultiDealsView multiDealCardsView,
      @NonNull IncludeDealOverviewBinding overviewSection,
      @NonNull PersonalizationContainer personalizationContainer,
      @NonNull ItemDealPriceBinding priceSection, @NonNull FrameLayout progressBar,
      @NonNull ProgressWheel progressWheel, @NonNull RelativeLayout rlTopView,
      @NonNull RecyclerView rvPills, @NonNull NestedScrollView scrollView,
      @NonNull ElementTitleBinding titleSection,
      @NonNull ElementSectionTitleBinding tvSectionHighlightsTitle,
      @NonNull ElementSectionTitleBinding tvSectionLocationTitle,
      @NonNull ElementSectionTitleBinding tvSectionMoreDetailsTitle,
      @NonNull ElementSectionTitleBinding tvSectionReviewsTitle,
      @NonNull ElementSectionTitleBinding tvSectionTermsTitle,
      @NonNull ElementSectionTitleBinding tvSectionVideoTitle,
      @NonNull ElementSectionTitleBinding txtLastMinuteDeals,
      @NonNull ElementSectionTitleBinding txtMoreInfo, @NonNull SDVideoView videoView,
      @NonNull SDMapView viewGoogleMap) {
    // Field and parameter names are identical, so the this. prefix is what makes each line assign
    // the field rather than the parameter to itself.
    this.rootView = rootView;
    this.arrangementAvailabilityView = arrangementAvailabilityView;
    this.btnLoadMoreDeals = btnLoadMoreDeals;
    this.btnMoreLocations = btnMoreLocations;
    this.btnMoreReviews = btnMoreReviews;
    this.companyInfoSection = companyInfoSection;
    this.dealArrangementsView = dealArrangementsView;
    this.dealInfoSection = dealInfoSection;
    this.fragmentContainer = fragmentContainer;
    this.htmlHighlightItems = htmlHighlightItems;
    this.htmlMoreDetails = htmlMoreDetails;
    this.htmlTermsItems = htmlTermsItems;
    this.imageViewPager = imageViewPager;
    this.imageWrapper = imageWrapper;
    this.ivFavorite = ivFavorite;
    this.listReviews = listReviews;
    this.listviewLinks = listviewLinks;
    this.listviewLocations = listviewLocations;
    this.llLocationWrapper = llLocationWrapper;
    this.llSectionHighlight = llSectionHighlight;
    this.llSectionMoreDetails = llSectionMoreDetails;
    this.llSectionMoreInfo = llSectionMoreInfo;
    this.llSectionReviews = llSectionReviews;
    this.llSectionTerms = llSectionTerms;
    this.llSectionVideo = llSectionVideo;
    this.loadMoreDealsContainer = loadMoreDealsContainer;
    this.multiDealCardsView = multiDealCardsView;
    this.overviewSection = overviewSection;
    this.personalizationContainer = personalizationContainer;
    this.priceSection = priceSection;
    this.progressBar = progressBar;
    this.progressWheel = progressWheel;
    this.rlTopView = rlTopView;
    this.rvPills = rvPills;
    this.scrollView = scrollView;
    this.titleSection = titleSection;
    this.tvSectionHighlightsTitle = tvSectionHighlightsTitle;
    this.tvSectionLocationTitle = tvSectionLocationTitle;
    this.tvSectionMoreDetailsTitle = tvSectionMoreDetailsTitle;
    this.tvSectionReviewsTitle = tvSectionReviewsTitle;
    this.tvSectionTermsTitle = tvSectionTermsTitle;
    this.tvSectionVideoTitle = tvSectionVideoTitle;
    this.txtLastMinuteDeals = txtLastMinuteDeals;
    this.txtMoreInfo = txtMoreInfo;
    this.videoView = videoView;
    this.viewGoogleMap = viewGoogleMap;
  }

  /**
   * Returns the same object bind received, narrowed to RelativeLayout; this override satisfies the
   * ViewBinding contract.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static FragmentHotelDealDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentHotelDealDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so the inflater never adds the view itself; parent only
    // informs the root's layout parameters here, and any attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_hotel_deal_details, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException before any binding is built.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws for a missing id, the parent already holds the new
    // view.
    return bind(root);
  }

  /**
   * rootView must be the root of the hotel deal details layout; lookups search the views beneath
   * it, and the root itself is cast to RelativeLayout at the end.
   */
  @NonNull
  public static FragmentHotelDealDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The labeled block lets every failed lookup jump straight to the error code with break; on
    // success the method returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.arrangementAvailabilityView;
      // The lookup result is assigned to a typed variable, so a view of another class under this
      // id fails with ClassCastException here rather than with the missing-view message.
      ArrangementAvailabilityView arrangementAvailabilityView = ViewBindings.findChildViewById(rootView, id);
      if (arrangementAvailabilityView == null) {
        break missingId;
      }

      id = R.id.btn_load_more_deals;
      // Looked up as a plain View because it is the root of an included layout; the typed binding
      // that the field stores comes from the bind call two lines down.
      View btnLoadMoreDeals = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMoreDeals == null) {
        break missingId;
      }
      // Nested bindings are built as soon as their view is found, before later lookups; if a later
      // id is missing, this object is discarded along with the rest.
      ElementButtonBinding binding_btnLoadMoreDeals = ElementButtonBinding.bind(btnLoadMoreDeals);

      id = R.id.btn_more_locations;
      View btnMoreLocations = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreLocations == null) {
        break missingId;
      }
      ElementButtonBinding binding_btnMoreLocations = ElementButtonBinding.bind(btnMoreLocations);

      id = R.id.btn_more_reviews;
      View btnMoreReviews = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreReviews == null) {
        break missingId;
      }
      ElementButtonBinding binding_btnMoreReviews = ElementButtonBinding.bind(btnMoreReviews);

      id = R.id.company_info_section;
      View companyInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (companyInfoSection == null) {
        break missingId;
      }
      // Any failure inside a nested bind call surfaces from that call, not from this method's own
      // missing-id message.
      ItemCompanyInfoBinding binding_companyInfoSection = ItemCompanyInfoBinding.bind(companyInfoSection);

      id = R.id.deal_arrangements_view;
      DealArrangementsView dealArrangementsView = ViewBindings.findChildViewById(rootView, id);
      if (dealArrangementsView == null) {
        break missingId;
      }

      id = R.id.deal_info_section;
      View dealInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (dealInfoSection == null) {
        break missingId;
      }
      ElementDealInfoBinding binding_dealInfoSection = ElementDealInfoBinding.bind(dealInfoSection);

      id = R.id.fragment_container;
      // Typed lookup as in the other direct views: a null result means the id is absent from this
      // tree.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.html_highlight_items;
      View htmlHighlightItems = ViewBindings.findChildViewById(rootView, id);
      if (htmlHighlightItems == null) {
        break missingId;
      }
      ElementCaptionBulletBinding binding_htmlHighlightItems = ElementCaptionBulletBinding.bind(htmlHighlightItems);

      id = R.id.html_more_details;
      // The custom web view is looked up directly, not through a nested binding.
      SDWebView htmlMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (htmlMoreDetails == null) {
        break missingId;
      }

      id = R.id.html_terms_items;
      View htmlTermsItems = ViewBindings.findChildViewById(rootView, id);
      if (htmlTermsItems == null) {
        break missingId;
      }
      ElementCaptionBulletBinding binding_htmlTermsItems = ElementCaptionBulletBinding.bind(htmlTermsItems);

      id = R.id.imageViewPager;
      // Lookup order follows field order and does not affect the result; the first missing id in
      // this order is the one reported.
      DealImageViewPager imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      id = R.id.imageWrapper;
      PercentRelativeLayout imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      // The favorite icon is an included layout, so its child views are reached through the nested
      // binding, not through this one.
      View ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }
      ElementIconFavoriteBinding binding_ivFavorite = ElementIconFavoriteBinding.bind(ivFavorite);

      id = R.id.list_reviews;
      View listReviews = ViewBindings.findChildViewById(rootView, id);
      if (listReviews == null) {
        break missingId;
      }
      ElementRecyclerviewBinding binding_listReviews = ElementRecyclerviewBinding.bind(listReviews);

      id = R.id.listview_links;
      View listviewLinks = ViewBindings.findChildViewById(rootView, id);
      if (listviewLinks == null) {
        break missingId;
      }
      ElementListviewBinding binding_listviewLinks = ElementListviewBinding.bind(listviewLinks);

      // Two separate ids bind two distinct instances of the same list-view binding type, one for
      // links and one for locations.
      id = R.id.listview_locations;
      View listviewLocations = ViewBindings.findChildViewById(rootView, id);
      if (listviewLocations == null) {
        break missingId;
      }
      ElementListviewBinding binding_listviewLocations = ElementListviewBinding.bind(listviewLocations);

      id = R.id.ll_location_wrapper;
      LinearLayout llLocationWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llLocationWrapper == null) {
        break missingId;
      }

      // The section containers from here to ll_section_video are all required; a layout variant
      // lacking any one of them makes bind throw rather than leave a field null.
      id = R.id.ll_section_highlight;
      LinearLayout llSectionHighlight = ViewBindings.findChildViewById(rootView, id);
      if (llSectionHighlight == null) {
        break missingId;
      }

      id = R.id.ll_section_more_details;
      LinearLayout llSectionMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (llSectionMoreDetails == null) {
        break missingId;
      }

      id = R.id.ll_section_more_info;
      LinearLayout llSectionMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSectionMoreInfo == null) {
        break missingId;
      }

      id = R.id.ll_section_reviews;
      LinearLayout llSectionReviews = ViewBindings.findChildViewById(rootView, id);
      if (llSectionReviews == null) {
        break missingId;
      }

      id = R.id.ll_section_terms;
      LinearLayout llSectionTerms = ViewBindings.findChildViewById(rootView, id);
      if (llSectionTerms == null) {
        break missingId;
      }

      id = R.id.ll_section_video;
      LinearLayout llSectionVideo = ViewBindings.findChildViewById(rootView, id);
      if (llSectionVideo == null) {
        break missingId;
      }

      id = R.id.load_more_deals_container;
      RelativeLayout loadMoreDealsContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreDealsContainer == null) {
        break missingId;
      }

      id = R.id.multi_deal_cards_view;
      // Typed as the app's multi-deal view; a view of another class under this id would fail on
      // this assignment.
      AvailabilityMultiDealsView multiDealCardsView = ViewBindings.findChildViewById(rootView, id);
      if (multiDealCardsView == null) {
        break missingId;
      }

      id = R.id.overview_section;
      View overviewSection = ViewBindings.findChildViewById(rootView, id);
      if (overviewSection == null) {
        break missingId;
      }
      IncludeDealOverviewBinding binding_overviewSection = IncludeDealOverviewBinding.bind(overviewSection);

      id = R.id.personalization_container;
      // PersonalizationContainer comes from another feature package but is required here just like
      // the other views.
      PersonalizationContainer personalizationContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalizationContainer == null) {
        break missingId;
      }

      id = R.id.price_section;
      View priceSection = ViewBindings.findChildViewById(rootView, id);
      if (priceSection == null) {
        break missingId;
      }
      ItemDealPriceBinding binding_priceSection = ItemDealPriceBinding.bind(priceSection);

      // The field is declared as FrameLayout, so a different class under this id fails on this
      // assignment.
      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.rl_top_view;
      RelativeLayout rlTopView = ViewBindings.findChildViewById(rootView, id);
      if (rlTopView == null) {
        break missingId;
      }

      id = R.id.rv_pills;
      RecyclerView rvPills = ViewBindings.findChildViewById(rootView, id);
      if (rvPills == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_section;
      View titleSection = ViewBindings.findChildViewById(rootView, id);
      if (titleSection == null) {
        break missingId;
      }
      ElementTitleBinding binding_titleSection = ElementTitleBinding.bind(titleSection);

      // The six section titles and the two text headers that follow share one binding type; every
      // one is required, and each gets its own binding instance.
      id = R.id.tv_section_highlights_title;
      View tvSectionHighlightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionHighlightsTitle == null) {
        break missingId;
      }
      ElementSectionTitleBinding binding_tvSectionHighlightsTitle = ElementSectionTitleBinding.bind(tvSectionHighlightsTitle);

      id = R.id.tv_section_location_title;
      View tvSectionLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionLocationTitle == null) {
        break missingId;
      }
      ElementSectionTitleBinding binding_tvSectionLocationTitle = ElementSectionTitleBinding.bind(tvSectionLocationTitle);

      id = R.id.tv_section_more_details_title;
      View tvSectionMoreDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionMoreDetailsTitle == null) {
        break missingId;
      }
      ElementSectionTitleBinding binding_tvSectionMoreDetailsTitle = ElementSectionTitleBinding.bind(tvSectionMoreDetailsTitle);

      id = R.id.tv_section_reviews_title;
      View tvSectionReviewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionReviewsTitle == null) {
        break missingId;
      }
      ElementSectionTitleBinding binding_tvSectionReviewsTitle = ElementSectionTitleBinding.bind(tvSectionReviewsTitle);

      id = R.id.tv_section_terms_title;
      View tvSectionTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTermsTitle == null) {
        break missingId;
      }
      ElementSectionTitleBinding binding_tvSectionTermsTitle = ElementSectionTitleBinding.bind(tvSectionTermsTitle);

      id = R.id.tv_section_video_title;
      View tvSectionVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionVideoTitle == null) {
        break missingId;
      }
      ElementSectionTitleBinding binding_tvSectionVideoTitle = ElementSectionTitleBinding.bind(tvSectionVideoTitle);

      id = R.id.txt_last_minute_deals;
      View txtLastMinuteDeals = ViewBindings.findChildViewById(rootView, id);
      if (txtLastMinuteDeals == null) {
        break missingId;
      }
      ElementSectionTitleBinding binding_txtLastMinuteDeals = ElementSectionTitleBinding.bind(txtLastMinuteDeals);

      id = R.id.txt_more_info;
      View txtMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreInfo == null) {
        break missingId;
      }
      ElementSectionTitleBinding binding_txtMoreInfo = ElementSectionTitleBinding.bind(txtMoreInfo);

      // The video and map views are typed custom classes, so the layout must declare exactly these
      // classes under these ids.
      id = R.id.video_view;
      SDVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Last of 45 lookups; passing this check means every required view was found.
      id = R.id.view_google_map;
      SDMapView viewGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (viewGoogleMap == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a RelativeLayout fails
      // here with ClassCastException even when every child exists.
      return new FragmentHotelDealDetailsBinding((RelativeLayout) rootView,
          arrangementAvailabilityView, binding_btnLoadMoreDeals, binding_btnMoreLocations,
          binding_btnMoreReviews, binding_companyInfoSection, dealArrangementsView,
          binding_dealInfoSection, fragmentContainer, binding_htmlHighlightItems, htmlMoreDetails,
          binding_htmlTermsItems, imageViewPager, imageWrapper, binding_ivFavorite,
          binding_listReviews, binding_listviewLinks, binding_listviewLocations, llLocationWrapper,
          llSectionHighlight, llSectionMoreDetails, llSectionMoreInfo, llSectionReviews,
          llSectionTerms, llSectionVideo, loadMoreDealsContainer, multiDealCardsView,
          binding_overviewSection, personalizationContainer, binding_priceSection, progressBar,
          progressWheel, rlTopView, rvPills, scrollView, binding_titleSection,
          binding_tvSectionHighlightsTitle, binding_tvSectionLocationTitle,
          binding_tvSectionMoreDetailsTitle, binding_tvSectionReviewsTitle,
          binding_tvSectionTermsTitle, binding_tvSectionVideoTitle, binding_txtLastMinuteDeals,
          binding_txtMoreInfo, videoView, viewGoogleMap);
    }
    // Reached only through a break, so id still holds the one lookup that failed. For example, if
    // view_google_map is absent, id is R.id.view_google_map and the resource name returned has the
    // form package:id/view_google_map.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends with an exception here; the method never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
