/*
 * Binds the views of the deal details layout to typed, final fields so callers reach them without
 * their own lookups. inflate builds the view tree from R.layout.fragment_deal_details and passes
 * its root to bind. bind looks up each required id in a fixed order, wraps each view that carries
 * an included layout in that layout's own binding class, and hands all of them to the private
 * constructor. An instance is built only when every lookup succeeds, so each public field of a
 * returned binding is non-null. The first missing id stops bind with a NullPointerException naming
 * that id, and the ids after it are never checked.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.features.personalization.activity.PersonalizationContainer;
import app.nl.galralix.view.AutoScalingViewPager;
import app.nl.galralix.view.DealImageViewPager;
import app.nl.galralix.view.DealMenuView;
import app.nl.galralix.view.SDMapView;
import app.nl.galralix.view.SDVideoView;
import app.nl.galralix.view.SDWebView;
import app.nl.galralix.view.daterangeinput.DateRangeInputView;
import app.nl.galralix.view.multidealcards.AvailabilityMultiDealsView;

/**
 * Implements ViewBinding so code written against that interface can ask for the root through
 * getRoot. The class is final and its constructor private, so instances come only from the static
 * inflate and bind methods.
 */
public final class FragmentDealDetailsBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, which getRoot returns. It stays private because the public
   * scrollView field refers to the same object.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A field typed as a binding class holds the binding of an included layout rather than the View
   * found under the id. The views inside that include are reached through this binding's own
   * fields.
   */
  @NonNull
  public final IncludeAvailabilityFormBinding availabilityForm;

  /**
   * Wraps the view found under availability_loader_view in OverlayLoadingBinding. Like every other
   * binding-typed field, it is bound once in bind and never replaced.
   */
  @NonNull
  public final OverlayLoadingBinding availabilityLoaderView;

  /**
   * btnMoreDonations, btnMoreLocations and btnMoreReviews share the ElementButtonBinding type but
   * are three separate instances. Each one is bound over the view found under its own id, so
   * changing one button leaves the other two untouched.
   */
  @NonNull
  public final ElementButtonBinding btnMoreDonations;

  @NonNull
  public final ElementButtonBinding btnMoreLocations;

  @NonNull
  public final ElementButtonBinding btnMoreReviews;

  /**
   * A plain RecyclerView found directly by id. Nothing in this class sets its adapter or layout
   * manager, so the caller must supply both before it can show items.
   */
  @NonNull
  public final RecyclerView calendarRecyclerView;

  /**
   * A ConstraintLayout kept as a raw view, with no binding class around it.
   */
  @NonNull
  public final ConstraintLayout clTopView;

  @NonNull
  public final ItemCompanyInfoBinding companyInfoView;

  /**
   * A custom view held directly. bind's lookup assigns it to a DateRangeInputView variable, so the
   * view under this id must be of that class.
   */
  @NonNull
  public final DateRangeInputView dateRangeInputView;

  @NonNull
  public final ElementDealCountdownBinding dealCountdownView;

  @NonNull
  public final ElementDealInfoBinding dealInfoView;

  /**
   * Also held directly rather than through a binding, like the other custom views typed by their
   * own class.
   */
  @NonNull
  public final DealMenuView dealMenuView;

  @NonNull
  public final ItemDealPriceBinding dealPriceView;

  @NonNull
  public final ElementTabsBinding dealTabs;

  @NonNull
  public final ElementTitleBinding dealTitleView;

  /**
   * dealViewpager and imageViewPager are two distinct pagers found under different ids. They have
   * different classes, so one cannot be swapped for the other without changing the field types.
   */
  @NonNull
  public final AutoScalingViewPager dealViewpager;

  /**
   * htmlHighlightItems and htmlTermsItems share ElementCaptionBulletBinding but are bound over
   * different ids, so each holds its own copy of the included views.
   */
  @NonNull
  public final ElementCaptionBulletBinding htmlHighlightItems;

  /**
   * Found directly by id as an SDWebView, not through an included layout.
   */
  @NonNull
  public final SDWebView htmlMoreDetails;

  @NonNull
  public final ElementCaptionBulletBinding htmlTermsItems;

  @NonNull
  public final DealImageViewPager imageViewPager;

  /**
   * The PercentRelativeLayout found under imageWrapper, kept as a raw view.
   */
  @NonNull
  public final PercentRelativeLayout imageWrapper;

  @NonNull
  public final ElementIconFavoriteBinding ivFavorite;

  /**
   * The reviews list is an included layout bound with ElementRecyclerviewBinding. The four
   * listview fields that follow share ElementListviewBinding, one separately bound instance per
   * id.
   */
  @NonNull
  public final ElementRecyclerviewBinding listReviews;

  @NonNull
  public final ElementListviewBinding listviewDeals;

  @NonNull
  public final ElementListviewBinding listviewDonation;

  @NonNull
  public final ElementListviewBinding listviewLinks;

  @NonNull
  public final ElementListviewBinding listviewLocations;

  /**
   * The LinearLayout and RelativeLayout section fields are held as plain layout references with no
   * wrapping binding. Only their own properties, such as visibility or child views, can be changed
   * through them.
   */
  @NonNull
  public final LinearLayout llDonationsOverview;

  @NonNull
  public final LinearLayout llLocationWrapper;

  @NonNull
  public final LinearLayout llSectionAvailability;

  @NonNull
  public final LinearLayout llSectionHighlight;

  @NonNull
  public final LinearLayout llSectionMoreDetails;

  @NonNull
  public final LinearLayout llSectionMoreInfo;

  @NonNull
  public final LinearLayout llSectionMultideal;

  @NonNull
  public final LinearLayout llSectionReviews;

  @NonNull
  public final LinearLayout llSectionTerms;

  @NonNull
  public final LinearLayout llSectionVideo;

  @NonNull
  public final AvailabilityMultiDealsView multiDealCardsView;

  /**
   * Typed with PersonalizationContainer, so the view under personalization_container must be of
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PersonalizationContainer personalizationContainer;

  /**
   * Despite its name, this field holds an IncludeDealOverviewBinding wrapped around the view found
   * under ratingView.
   */
  @NonNull
  public final IncludeDealOverviewBinding ratingView;

  @NonNull
  public final RelativeLayout rlSectionAvailability;

  /**
   * A second RecyclerView, separate from calendarRecyclerView and likewise left without an adapter
   * here.
   */
  @NonNull
  public final RecyclerView rvPills;

  /**
   * Not looked up by id. bind casts rootView itself to ScrollView, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Ten fields share ElementSectionTitleBinding: the eight tvSection fields plus txtAvailability
   * and txtMoreInfo. Each is a separate binding over its own id's view.
   */
  @NonNull
  public final ElementSectionTitleBinding tvSectionDealTitle;

  @NonNull
  public final ElementSectionTitleBinding tvSectionDonateTitle;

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
  public final ElementSectionTitleBinding txtAvailability;

  /**
   * txtDonationAmount, txtDonationAmountLabel, txtDonationDateLabel and txtTotalDonated are plain
   * TextViews found directly, not included layouts.
   */
  @NonNull
  public final TextView txtDonationAmount;

  @NonNull
  public final TextView txtDonationAmountLabel;

  @NonNull
  public final TextView txtDonationDateLabel;

  @NonNull
  public final ElementSectionTitleBinding txtMoreInfo;

  @NonNull
  public final TextView txtTotalDonated;

  /**
   * The video and map fields are custom view classes held directly. The lookups in bind require
   * the views under their ids to be of exactly these types or subclasses.
   */
  @NonNull
  public final SDVideoView videoView;

  @NonNull
  public final SDMapView viewGoogleMap;

  /**
   * Only assigns, with no checks, and relies on bind having already found every view. Arguments
   * are positional, and many neighbours share a type, such as the ten section-title bindings or
   * the ten LinearLayouts. Swapping two of them in the call would still compile but would silently
   * point fields at the wrong views.
   */
  private FragmentDealDetailsBinding(@NonNull ScrollView rootView,
      @NonNull IncludeAvailabilityFormBinding availabilityForm,
      @NonNull OverlayLoadingBinding availabilityLoaderView,
      @NonNull ElementButtonBinding btnMoreDonations,
      @NonNull ElementButtonBinding btnMoreLocations, @NonNull ElementButtonBinding btnMoreReviews,
      @NonNull RecyclerView calendarRecyclerView, @NonNull ConstraintLayout clTopView,
      @NonNull ItemCompanyInfoBinding companyInfoView, @NonNull DateRangeInputView dateRangeInputView,
      @NonNull ElementDealCountdownBinding dealCountdownView,
      @NonNull ElementDealInfoBinding dealInfoView, @NonNull DealMenuView dealMenuView,
      @NonNull ItemDealPriceBinding dealPriceView, @NonNull ElementTabsBinding dealTabs,
      @NonNull ElementTitleBinding dealTitleView, @NonNull AutoScalingViewPager dealViewpager,
      @NonNull ElementCaptionBulletBinding htmlHighlightItems,
      @NonNull SDWebView htmlMoreDetails, @NonNull ElementCaptionBulletBinding htmlTermsItems,
      @NonNull DealImageViewPager imageViewPager, @NonNull PercentRelativeLayout imageWrapper,
      @NonNull ElementIconFavoriteBinding ivFavorite, @NonNull ElementRecyclerviewBinding listReviews,
      @NonNull ElementListviewBinding listviewDeals,
      @NonNull ElementListviewBinding listviewDonation,
      @NonNull ElementListviewBinding listviewLinks,
      @NonNull ElementListviewBinding listviewLocations,
      @NonNull LinearLayout llDonationsOverview, @NonNull LinearLayout llLocationWrapper,
      @NonNull LinearLayout llSectionAvailability, @NonNull LinearLayout llSectionHighlight,
      @NonNull LinearLayout llSectionMoreDetails, @NonNull LinearLayout llSectionMoreInfo,
      @NonNull LinearLayout llSectionMultideal, @NonNull LinearLayout llSectionReviews,
      @NonNull LinearLayout llSectionTerms, @NonNull LinearLayout llSectionVideo,
      @NonNull AvailabilityMultiDealsView multiDealCardsView,
      @NonNull PersonalizationContainer personalizationContainer,
      @NonNull IncludeDealOverviewBinding ratingView, @NonNull RelativeLayout rlSectionAvailability,
      @NonNull RecyclerView rvPills, @NonNull ScrollView scrollView,
      @NonNull ElementSectionTitleBinding tvSectionDealTitle,
      @NonNull ElementSectionTitleBinding tvSectionDonateTitle,
      @NonNull ElementSectionTitleBinding tvSectionHighlightsTitle,
      @NonNull ElementSectionTitleBinding tvSectionLocationTitle,
      @NonNull ElementSectionTitleBinding tvSectionMoreDetailsTitle,
      @NonNull ElementSectionTitleBinding tvSectionReviewsTitle,
      @NonNull ElementSectionTitleBinding tvSectionTermsTitle,
      @NonNull ElementSectionTitleBinding tvSectionVideoTitle,
      @NonNull ElementSectionTitleBinding txtAvailability, @NonNull TextView txtDonationAmount,
      @NonNull TextView txtDonationAmountLabel, @NonNull TextView txtDonationDateLabel,
      @NonNull ElementSectionTitleBinding txtMoreInfo, @NonNull TextView txtTotalDonated,
      @NonNull SDVideoView videoView, @NonNull SDMapView viewGoogleMap) {
    // rootView and scrollView (assigned below) receive the same ScrollView from bind, once as the
    // cast rootView and once as the local scrollView.
    this.rootView = rootView;
    this.availabilityForm = availabilityForm;
    this.availabilityLoaderView = availabilityLoaderView;
    this.btnMoreDonations = btnMoreDonations;
    this.btnMoreLocations = btnMoreLocations;
    this.btnMoreReviews = btnMoreReviews;
    this.calendarRecyclerView = calendarRecyclerView;
    this.clTopView = clTopView;
    this.companyInfoView = companyInfoView;
    this.dateRangeInputView = dateRangeInputView;
    this.dealCountdownView = dealCountdownView;
    this.dealInfoView = dealInfoView;
    this.dealMenuView = dealMenuView;
    this.dealPriceView = dealPriceView;
    this.dealTabs = dealTabs;
    this.dealTitleView = dealTitleView;
    this.dealViewpager = dealViewpager;
    this.htmlHighlightItems = htmlHighlightItems;
    this.htmlMoreDetails = htmlMoreDetails;
    this.htmlTermsItems = htmlTermsItems;
    this.imageViewPager = imageViewPager;
    this.imageWrapper = imageWrapper;
    this.ivFavorite = ivFavorite;
    this.listReviews = listReviews;
    this.listviewDeals = listviewDeals;
    this.listviewDonation = listviewDonation;
    this.listviewLinks = listviewLinks;
    this.listviewLocations = listviewLocations;
    this.llDonationsOverview = llDonationsOverview;
    this.llLocationWrapper = llLocationWrapper;
    this.llSectionAvailability = llSectionAvailability;
    this.llSectionHighlight = llSectionHighlight;
    this.llSectionMoreDetails = llSectionMoreDetails;
    this.llSectionMoreInfo = llSectionMoreInfo;
    this.llSectionMultideal = llSectionMultideal;
    this.llSectionReviews = llSectionReviews;
    this.llSectionTerms = llSectionTerms;
    this.llSectionVideo = llSectionVideo;
    this.multiDealCardsView = multiDealCardsView;
    this.personalizationContainer = personalizationContainer;
    this.ratingView = ratingView;
    this.rlSectionAvailability = rlSectionAvailability;
    this.rvPills = rvPills;
    // Same object as rootView, assigned again here so it is publicly reachable.
    this.scrollView = scrollView;
    this.tvSectionDealTitle = tvSectionDealTitle;
    this.tvSectionDonateTitle = tvSectionDonateTitle;
    this.tvSectionHighlightsTitle = tvSectionHighlightsTitle;
    this.tvSectionLocationTitle = tvSectionLocationTitle;
    this.tvSectionMoreDetailsTitle = tvSectionMoreDetailsTitle;
    this.tvSectionReviewsTitle = tvSectionReviewsTitle;
    this.tvSectionTermsTitle = tvSectionTermsTitle;
    this.tvSectionVideoTitle = tvSectionVideoTitle;
    this.txtAvailability = txtAvailability;
    this.txtDonationAmount = txtDonationAmount;
    this.txtDonationAmountLabel = txtDonationAmountLabel;
    this.txtDonationDateLabel = txtDonationDateLabel;
    this.txtMoreInfo = txtMoreInfo;
    this.txtTotalDonated = txtTotalDonated;
    this.videoView = videoView;
    this.viewGoogleMap = viewGoogleMap;
  }

  /**
   * Narrows the View return type of ViewBinding to ScrollView, so callers of this class need no
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns whatever root bind received. It never changes after construction.
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the returned tree is detached. Any layout
   * parameters on the root that need a parent to be resolved are not applied.
   */
  @NonNull
  public static FragmentDealDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch in the
    // three-argument overload is never reached from here.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentDealDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than parent. bind needs that root, since it casts it to ScrollView. A non-null parent still
    // supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_deal_details, parent, false);
    // Attaching is done by hand after inflation, which keeps root as the inflated view while
    // giving the same attached result as inflating with attachToRoot true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is attached, if requested, before bind runs. If bind then throws for a missing id,
    // the new view stays in parent.
    return bind(root);
  }

  /**
   * Needs the root of a fragment_deal_details tree: a ScrollView containing every required id.
   * Passing any other tree fails at the first id it lacks, or at the ScrollView cast.
   */
  @NonNull
  public static FragmentDealDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // A labeled block. Each failed lookup breaks out of it with id still holding the failing id,
    // which is reported below. Only a full pass reaches the return inside the block. The label and
    // the local missingId further down share a name, but Java keeps labels and variables in
    // separate namespaces.
    missingId: {
      // id is set before each lookup rather than after, so at a break it names exactly the view
      // that was not found. Lookups run in this order, so if both availability_form and rv_pills
      // are missing, only availability_form is reported.
      id = R.id.availability_form;
      View availabilityForm = ViewBindings.findChildViewById(rootView, id);
      if (availabilityForm == null) {
        break missingId;
      }
      // The include is bound right after its own lookup, before the next id is checked. Its views
      // are therefore wired even if a later lookup makes this bind fail.
      IncludeAvailabilityFormBinding availabilityFormBinding = IncludeAvailabilityFormBinding.bind(availabilityForm);

      id = R.id.availability_loader_view;
      View availabilityLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (availabilityLoaderView == null) {
        break missingId;
      }
      OverlayLoadingBinding availabilityLoaderViewBinding = OverlayLoadingBinding.bind(availabilityLoaderView);

      id = R.id.btn_more_donations;
      View btnMoreDonations = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreDonations == null) {
        break missingId;
      }
      ElementButtonBinding btnMoreDonationsBinding = ElementButtonBinding.bind(btnMoreDonations);

      id = R.id.btn_more_locations;
      View btnMoreLocations = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreLocations == null) {
        break missingId;
      }
      ElementButtonBinding btnMoreLocationsBinding = ElementButtonBinding.bind(btnMoreLocations);

      id = R.id.btn_more_reviews;
      View btnMoreReviews = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreReviews == null) {
        break missingId;
      }
      ElementButtonBinding btnMoreReviewsBinding = ElementButtonBinding.bind(btnMoreReviews);

      id = R.id.calendar_recycler_view;
      // The lookup is generic, so the result is cast on assignment to the declared type. A view of
      // another class under this id raises ClassCastException here, not the NullPointerException
      // used for missing views.
      RecyclerView calendarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecyclerView == null) {
        break missingId;
      }

      id = R.id.cl_top_view;
      ConstraintLayout clTopView = ViewBindings.findChildViewById(rootView, id);
      if (clTopView == null) {
        break missingId;
      }

      // This id and a few others below use camelCase names while most ids use snake_case. Each
      // R.id constant must match the layout exactly, or the lookup returns null and bind fails.
      id = R.id.companyInfoView;
      View companyInfoView = ViewBindings.findChildViewById(rootView, id);
      if (companyInfoView == null) {
        break missingId;
      }
      ItemCompanyInfoBinding companyInfoViewBinding = ItemCompanyInfoBinding.bind(companyInfoView);

      id = R.id.date_range_input_view;
      DateRangeInputView dateRangeInputView = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeInputView == null) {
        break missingId;
      }

      id = R.id.dealCountdownView;
      View dealCountdownView = ViewBindings.findChildViewById(rootView, id);
      if (dealCountdownView == null) {
        break missingId;
      }
      ElementDealCountdownBinding dealCountdownViewBinding = ElementDealCountdownBinding.bind(dealCountdownView);

      id = R.id.dealInfoView;
      View dealInfoView = ViewBindings.findChildViewById(rootView, id);
      if (dealInfoView == null) {
        break missingId;
      }
      ElementDealInfoBinding dealInfoViewBinding = ElementDealInfoBinding.bind(dealInfoView);

      id = R.id.dealMenuView;
      DealMenuView dealMenuView = ViewBindings.findChildViewById(rootView, id);
      if (dealMenuView == null) {
        break missingId;
      }

      id = R.id.dealPriceView;
      View dealPriceView = ViewBindings.findChildViewById(rootView, id);
      if (dealPriceView == null) {
        break missingId;
      }
      ItemDealPriceBinding dealPriceViewBinding = ItemDealPriceBinding.bind(dealPriceView);

      // Found as a plain View, then wrapped in ElementTabsBinding below, the same pattern used for
      // every included layout.
      id = R.id.deal_tabs;
      View dealTabs = ViewBindings.findChildViewById(rootView, id);
      if (dealTabs == null) {
        break missingId;
      }
      ElementTabsBinding dealTabsBinding = ElementTabsBinding.bind(dealTabs);

      id = R.id.dealTitleView;
      View dealTitleView = ViewBindings.findChildViewById(rootView, id);
      if (dealTitleView == null) {
        break missingId;
      }
      ElementTitleBinding dealTitleViewBinding = ElementTitleBinding.bind(dealTitleView);

      id = R.id.deal_viewpager;
      AutoScalingViewPager dealViewpager = ViewBindings.findChildViewById(rootView, id);
      if (dealViewpager == null) {
        break missingId;
      }

      id = R.id.html_highlight_items;
      View htmlHighlightItems = ViewBindings.findChildViewById(rootView, id);
      if (htmlHighlightItems == null) {
        break missingId;
      }
      ElementCaptionBulletBinding htmlHighlightItemsBinding = ElementCaptionBulletBinding.bind(htmlHighlightItems);

      id = R.id.html_more_details;
      SDWebView htmlMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (htmlMoreDetails == null) {
        break missingId;
      }

      id = R.id.html_terms_items;
      View htmlTermsItems = ViewBindings.findChildViewById(rootView, id);
      if (htmlTermsItems == null) {
        break missingId;
      }
      ElementCaptionBulletBinding htmlTermsItemsBinding = ElementCaptionBulletBinding.bind(htmlTermsItems);

      // imageViewPager sits under its own id, separate from deal_viewpager checked earlier. Both
      // are required.
      id = R.id.imageViewPager;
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
      View ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }
      ElementIconFavoriteBinding ivFavoriteBinding = ElementIconFavoriteBinding.bind(ivFavorite);

      id = R.id.list_reviews;
      View listReviews = ViewBindings.findChildViewById(rootView, id);
      if (listReviews == null) {
        break missingId;
      }
      ElementRecyclerviewBinding listReviewsBinding = ElementRecyclerviewBinding.bind(listReviews);

      id = R.id.listview_deals;
      View listviewDeals = ViewBindings.findChildViewById(rootView, id);
      if (listviewDeals == null) {
        break missingId;
      }
      ElementListviewBinding listviewDealsBinding = ElementListviewBinding.bind(listviewDeals);

      id = R.id.listview_donation;
      View listviewDonation = ViewBindings.findChildViewById(rootView, id);
      if (listviewDonation == null) {
        break missingId;
      }
      ElementListviewBinding listviewDonationBinding = ElementListviewBinding.bind(listviewDonation);

      id = R.id.listview_links;
      View listviewLinks = ViewBindings.findChildViewById(rootView, id);
      if (listviewLinks == null) {
        break missingId;
      }
      ElementListviewBinding listviewLinksBinding = ElementListviewBinding.bind(listviewLinks);

      id = R.id.listview_locations;
      View listviewLocations = ViewBindings.findChildViewById(rootView, id);
      if (listviewLocations == null) {
        break missingId;
      }
      ElementListviewBinding listviewLocationsBinding = ElementListviewBinding.bind(listviewLocations);

      id = R.id.ll_donations_overview;
      LinearLayout llDonationsOverview = ViewBindings.findChildViewById(rootView, id);
      if (llDonationsOverview == null) {
        break missingId;
      }

      id = R.id.ll_location_wrapper;
      LinearLayout llLocationWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llLocationWrapper == null) {
        break missingId;
      }

      // ll_section_availability here and rl_section_availability further down are separate
      // required ids, one a LinearLayout and one a RelativeLayout. Both must be present.
      id = R.id.ll_section_availability;
      LinearLayout llSectionAvailability = ViewBindings.findChildViewById(rootView, id);
      if (llSectionAvailability == null) {
        break missingId;
      }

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

      id = R.id.ll_section_multideal;
      LinearLayout llSectionMultideal = ViewBindings.findChildViewById(rootView, id);
      if (llSectionMultideal == null) {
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

      id = R.id.multi_deal_cards_view;
      AvailabilityMultiDealsView multiDealCardsView = ViewBindings.findChildViewById(rootView, id);
      if (multiDealCardsView == null) {
        break missingId;
      }

      // The found view is assigned as PersonalizationContainer, so a different class under this id
      // throws ClassCastException during this assignment.
      id = R.id.personalization_container;
      PersonalizationContainer personalizationContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalizationContainer == null) {
        break missingId;
      }

      id = R.id.ratingView;
      View ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }
      IncludeDealOverviewBinding ratingViewBinding = IncludeDealOverviewBinding.bind(ratingView);

      id = R.id.rl_section_availability;
      RelativeLayout rlSectionAvailability = ViewBindings.findChildViewById(rootView, id);
      if (rlSectionAvailability == null) {
        break missingId;
      }

      id = R.id.rv_pills;
      RecyclerView rvPills = ViewBindings.findChildViewById(rootView, id);
      if (rvPills == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast to ScrollView, which throws ClassCastException if
      // the layout's root is another type. It happens only after every earlier lookup has
      // succeeded, so a missing earlier id is reported first.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tv_section_deal_title;
      View tvSectionDealTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionDealTitle == null) {
        break missingId;
      }
      ElementSectionTitleBinding tvSectionDealTitleBinding = ElementSectionTitleBinding.bind(tvSectionDealTitle);

      id = R.id.tv_section_donate_title;
      View tvSectionDonateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionDonateTitle == null) {
        break missingId;
      }
      ElementSectionTitleBinding tvSectionDonateTitleBinding = ElementSectionTitleBinding.bind(tvSectionDonateTitle);

      id = R.id.tv_section_highlights_title;
      View tvSectionHighlightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionHighlightsTitle == null) {
        break missingId;
      }
      ElementSectionTitleBinding tvSectionHighlightsTitleBinding = ElementSectionTitleBinding.bind(tvSectionHighlightsTitle);

      id = R.id.tv_section_location_title;
      View tvSectionLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionLocationTitle == null) {
        break missingId;
      }
      ElementSectionTitleBinding tvSectionLocationTitleBinding = ElementSectionTitleBinding.bind(tvSectionLocationTitle);

      id = R.id.tv_section_more_details_title;
      View tvSectionMoreDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionMoreDetailsTitle == null) {
        break missingId;
      }
      ElementSectionTitleBinding tvSectionMoreDetailsTitleBinding = ElementSectionTitleBinding.bind(tvSectionMoreDetailsTitle);

      id = R.id.tv_section_reviews_title;
      View tvSectionReviewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionReviewsTitle == null) {
        break missingId;
      }
      ElementSectionTitleBinding tvSectionReviewsTitleBinding = ElementSectionTitleBinding.bind(tvSectionReviewsTitle);

      id = R.id.tv_section_terms_title;
      View tvSectionTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTermsTitle == null) {
        break missingId;
      }
      ElementSectionTitleBinding tvSectionTermsTitleBinding = ElementSectionTitleBinding.bind(tvSectionTermsTitle);

      // The last of eight tvSection lookups. Each one wraps its view in a fresh
      // ElementSectionTitleBinding.
      id = R.id.tv_section_video_title;
      View tvSectionVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionVideoTitle == null) {
        break missingId;
      }
      ElementSectionTitleBinding tvSectionVideoTitleBinding = ElementSectionTitleBinding.bind(tvSectionVideoTitle);

      id = R.id.txt_availability;
      View txtAvailability = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailability == null) {
        break missingId;
      }
      ElementSectionTitleBinding txtAvailabilityBinding = ElementSectionTitleBinding.bind(txtAvailability);

      // The donation TextViews are looked up directly as TextView, with no binding wrapper.
      id = R.id.txt_donation_amount;
      TextView txtDonationAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtDonationAmount == null) {
        break missingId;
      }

      id = R.id.txt_donation_amount_label;
      TextView txtDonationAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDonationAmountLabel == null) {
        break missingId;
      }

      id = R.id.txt_donation_date_label;
      TextView txtDonationDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDonationDateLabel == null) {
        break missingId;
      }

      id = R.id.txt_more_info;
      View txtMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreInfo == null) {
        break missingId;
      }
      ElementSectionTitleBinding txtMoreInfoBinding = ElementSectionTitleBinding.bind(txtMoreInfo);

      id = R.id.txt_total_donated;
      TextView txtTotalDonated = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDonated == null) {
        break missingId;
      }

      id = R.id.video_view;
      SDVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The final required id. Passing this check means every field has a non-null value.
      id = R.id.view_google_map;
      SDMapView viewGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (viewGoogleMap == null) {
        break missingId;
      }

      // Reached only when no break occurred. rootView is cast again here for the first parameter,
      // and the same object also goes in as scrollView. Arguments follow the constructor's order
      // exactly.
      return new FragmentDealDetailsBinding((ScrollView) rootView, availabilityFormBinding,
          availabilityLoaderViewBinding, btnMoreDonationsBinding, btnMoreLocationsBinding,
          btnMoreReviewsBinding, calendarRecyclerView, clTopView, companyInfoViewBinding,
          dateRangeInputView, dealCountdownViewBinding, dealInfoViewBinding, dealMenuView,
          dealPriceViewBinding, dealTabsBinding, dealTitleViewBinding, dealViewpager,
          htmlHighlightItemsBinding, htmlMoreDetails, htmlTermsItemsBinding, imageViewPager,
          imageWrapper, ivFavoriteBinding, listReviewsBinding, listviewDealsBinding,
          listviewDonationBinding, listviewLinksBinding, listviewLocationsBinding,
          llDonationsOverview, llLocationWrapper, llSectionAvailability, llSectionHighlight,
          llSectionMoreDetails, llSectionMoreInfo, llSectionMultideal, llSectionReviews,
          llSectionTerms, llSectionVideo, multiDealCardsView, personalizationContainer,
          ratingViewBinding, rlSectionAvailability, rvPills, scrollView, tvSectionDealTitleBinding,
          tvSectionDonateTitleBinding, tvSectionHighlightsTitleBinding, tvSectionLocationTitleBinding,
          tvSectionMoreDetailsTitleBinding, tvSectionReviewsTitleBinding, tvSectionTermsTitleBinding,
          tvSectionVideoTitleBinding, txtAvailabilityBinding, txtDonationAmount,
          txtDonationAmountLabel, txtDonationDateLabel, txtMoreInfoBinding, txtTotalDonated,
          videoView, viewGoogleMap);
    }
    // Turns the numeric id into its resource name in package:type/entry form. For example, if
    // every id up to rv_pills is present but rv_pills is missing, id still holds R.id.rv_pills and
    // the name ends in id/rv_pills. getResourceName throws Resources.NotFoundException instead if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view by name, giving "Missing required view with ID: " followed by
    // that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
