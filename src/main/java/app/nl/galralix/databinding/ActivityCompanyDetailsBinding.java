/*
 * Holds typed references to the views of the company details layout and builds them from an
 * inflated view tree. Both inflate methods inflate R.layout.activity_company_details, optionally
 * add the result to a parent, and hand the root to bind. bind looks up every required view by ID
 * and throws a NullPointerException naming the first one it cannot find. Five fields are nested
 * bindings, each built by its own class's bind on the view found under its ID. The root must be a
 * ConstraintLayout, because bind casts it both for the root and for rootLayout.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.nl.galralix.R;
import app.nl.galralix.features.companyDetails.activity.SubscribeForNewsletterView;
import app.nl.galralix.view.SDMapView;
import app.nl.galralix.view.SDVideoView;

import com.google.android.material.appbar.AppBarLayout;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/**
 * Instances come only from bind, since the constructor is private. Every field is final, so a
 * binding keeps referring to the same view objects for its whole life.
 */
public final class ActivityCompanyDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object that is stored in
   * rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView availableDealsRecyclerview;

  @NonNull
  public final TextView availableDealsTextView;

  /**
   * This is a binding built over the view with ID btn_more_reviews, not a view, so the views under
   * it are reached through this object's own fields. The same holds for companyRatingContainer,
   * listviewLinks, listviewLocations and reviewOverview.
   */
  @NonNull
  public final ElementButtonBinding btnMoreReviews;

  @NonNull
  public final TextView companyInfoDetails;

  @NonNull
  public final TextView companyNameTextView;

  @NonNull
  public final ItemCompanyNameRatingBinding companyRatingContainer;

  @NonNull
  public final WormDotsIndicator dotsIndicator;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final PercentRelativeLayout imageWrapper;

  /**
   * listviewLinks and listviewLocations share one binding type but wrap two different subtrees,
   * found under listview_links and listview_locations.
   */
  @NonNull
  public final ElementListviewBinding listviewLinks;

  @NonNull
  public final ElementListviewBinding listviewLocations;

  @NonNull
  public final LinearLayout llLocationWrapper;

  @NonNull
  public final LinearLayout llSectionReviews;

  @NonNull
  public final LinearLayout llSectionVideo;

  @NonNull
  public final TextView locationTitleTextView;

  @NonNull
  public final LinearLayout moreInfoContainer;

  @NonNull
  public final TextView moreInfoTextView;

  @NonNull
  public final LinearLayout openingHoursContainer;

  @NonNull
  public final RecyclerView openingHoursRecyclerView;

  @NonNull
  public final TextView openingHoursTextView;

  @NonNull
  public final IncludeDealOverviewBinding reviewOverview;

  @NonNull
  public final RecyclerView reviewsRecyclerView;

  @NonNull
  public final TextView reviewsTitleTextView;

  /**
   * Same object as rootView, exposed publicly; bind fills it with a cast of the root rather than
   * with a lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Looked up directly like a plain widget, so this field is the view itself and not a nested
   * binding.
   */
  @NonNull
  public final SubscribeForNewsletterView subscribeToNewsLetterView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SDVideoView videoView;

  @NonNull
  public final SDMapView viewGoogleMap;

  /**
   * Only stores the references; all checks for missing views happen in bind before this runs.
   */
  private ActivityCompanyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView availableDealsRecyclerview,
      @NonNull TextView availableDealsTextView, @NonNull ElementButtonBinding btnMoreReviews,
      @NonNull TextView companyInfoDetails, @NonNull TextView companyNameTextView,
      @NonNull ItemCompanyNameRatingBinding companyRatingContainer,
      @NonNull WormDotsIndicator dotsIndicator, @NonNull ViewPager2 imagePager,
      @NonNull PercentRelativeLayout imageWrapper, @NonNull ElementListviewBinding listviewLinks,
      @NonNull ElementListviewBinding listviewLocations, @NonNull LinearLayout llLocationWrapper,
      @NonNull LinearLayout llSectionReviews, @NonNull LinearLayout llSectionVideo,
      @NonNull TextView locationTitleTextView, @NonNull LinearLayout moreInfoContainer,
      @NonNull TextView moreInfoTextView, @NonNull LinearLayout openingHoursContainer,
      @NonNull RecyclerView openingHoursRecyclerView, @NonNull TextView openingHoursTextView,
      @NonNull IncludeDealOverviewBinding reviewOverview, @NonNull RecyclerView reviewsRecyclerView,
      @NonNull TextView reviewsTitleTextView, @NonNull ConstraintLayout rootLayout,
      @NonNull NestedScrollView scrollView,
      @NonNull SubscribeForNewsletterView subscribeToNewsLetterView, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar, @NonNull SDVideoView videoView, @NonNull SDMapView viewGoogleMap) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.availableDealsRecyclerview = availableDealsRecyclerview;
    this.availableDealsTextView = availableDealsTextView;
    this.btnMoreReviews = btnMoreReviews;
    this.companyInfoDetails = companyInfoDetails;
    this.companyNameTextView = companyNameTextView;
    this.companyRatingContainer = companyRatingContainer;
    this.dotsIndicator = dotsIndicator;
    this.imagePager = imagePager;
    this.imageWrapper = imageWrapper;
    this.listviewLinks = listviewLinks;
    this.listviewLocations = listviewLocations;
    this.llLocationWrapper = llLocationWrapper;
    this.llSectionReviews = llSectionReviews;
    this.llSectionVideo = llSectionVideo;
    this.locationTitleTextView = locationTitleTextView;
    this.moreInfoContainer = moreInfoContainer;
    this.moreInfoTextView = moreInfoTextView;
    this.openingHoursContainer = openingHoursContainer;
    this.openingHoursRecyclerView = openingHoursRecyclerView;
    this.openingHoursTextView = openingHoursTextView;
    this.reviewOverview = reviewOverview;
    this.reviewsRecyclerView = reviewsRecyclerView;
    this.reviewsTitleTextView = reviewsTitleTextView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.subscribeToNewsLetterView = subscribeToNewsLetterView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.videoView = videoView;
    this.viewGoogleMap = viewGoogleMap;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to reach the
   * root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams for the root from, so the
   * root's XML layout attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and adds the view by hand below. Attaching through inflate would return
    // the parent, not the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_company_details, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView; parent may be null
    // only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the layout's required IDs in a fixed order and returns a binding only if every lookup
   * succeeds.
   */
  @NonNull
  public static ActivityCompanyDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code below. id
    // still holds the ID that was not found at that point.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the descendants of rootView, skipping rootView itself, and
      // returns null when nothing matches.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.availableDealsRecyclerview;
      RecyclerView availableDealsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (availableDealsRecyclerview == null) {
        break missingId;
      }

      id = R.id.availableDealsTextView;
      TextView availableDealsTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableDealsTextView == null) {
        break missingId;
      }

      id = R.id.btn_more_reviews;
      View btnMoreReviews = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreReviews == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, so any exception it throws leaves this
      // method at once, before the later IDs are checked.
      ElementButtonBinding binding_btnMoreReviews = ElementButtonBinding.bind(btnMoreReviews);

      id = R.id.companyInfoDetails;
      TextView companyInfoDetails = ViewBindings.findChildViewById(rootView, id);
      if (companyInfoDetails == null) {
        break missingId;
      }

      id = R.id.companyNameTextView;
      TextView companyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTextView == null) {
        break missingId;
      }

      id = R.id.companyRatingContainer;
      View companyRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyRatingContainer == null) {
        break missingId;
      }
      ItemCompanyNameRatingBinding binding_companyRatingContainer = ItemCompanyNameRatingBinding.bind(companyRatingContainer);

      id = R.id.dotsIndicator;
      WormDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.imagePager;
      ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.imageWrapper;
      PercentRelativeLayout imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      id = R.id.listview_links;
      View listviewLinks = ViewBindings.findChildViewById(rootView, id);
      if (listviewLinks == null) {
        break missingId;
      }
      ElementListviewBinding binding_listviewLinks = ElementListviewBinding.bind(listviewLinks);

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

      id = R.id.ll_section_reviews;
      LinearLayout llSectionReviews = ViewBindings.findChildViewById(rootView, id);
      if (llSectionReviews == null) {
        break missingId;
      }

      id = R.id.ll_section_video;
      LinearLayout llSectionVideo = ViewBindings.findChildViewById(rootView, id);
      if (llSectionVideo == null) {
        break missingId;
      }

      id = R.id.locationTitleTextView;
      TextView locationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTitleTextView == null) {
        break missingId;
      }

      id = R.id.moreInfoContainer;
      LinearLayout moreInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoContainer == null) {
        break missingId;
      }

      id = R.id.moreInfoTextView;
      TextView moreInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoTextView == null) {
        break missingId;
      }

      id = R.id.openingHoursContainer;
      LinearLayout openingHoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursContainer == null) {
        break missingId;
      }

      id = R.id.openingHoursRecyclerView;
      RecyclerView openingHoursRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursRecyclerView == null) {
        break missingId;
      }

      id = R.id.openingHoursTextView;
      TextView openingHoursTextView = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursTextView == null) {
        break missingId;
      }

      id = R.id.reviewOverview;
      View reviewOverview = ViewBindings.findChildViewById(rootView, id);
      if (reviewOverview == null) {
        break missingId;
      }
      IncludeDealOverviewBinding binding_reviewOverview = IncludeDealOverviewBinding.bind(reviewOverview);

      id = R.id.reviewsRecyclerView;
      RecyclerView reviewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRecyclerView == null) {
        break missingId;
      }

      id = R.id.reviewsTitleTextView;
      TextView reviewsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsTitleTextView == null) {
        break missingId;
      }

      // The root itself needs no lookup. A root that is not a ConstraintLayout fails here with a
      // ClassCastException, not with the missing-ID message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subscribeToNewsLetterView;
      SubscribeForNewsletterView subscribeToNewsLetterView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeToNewsLetterView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The lookup's generic result type is taken from this declaration, so a view with ID
      // video_view of another class fails with a ClassCastException at this assignment.
      SDVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_google_map;
      SDMapView viewGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (viewGoogleMap == null) {
        break missingId;
      }

      // Reached only after all lookups have passed. rootView is cast again for the private root
      // field, so the same object fills both rootView and rootLayout.
      return new ActivityCompanyDetailsBinding((ConstraintLayout) rootView, appBar,
          availableDealsRecyclerview, availableDealsTextView, binding_btnMoreReviews,
          companyInfoDetails, companyNameTextView, binding_companyRatingContainer, dotsIndicator,
          imagePager, imageWrapper, binding_listviewLinks, binding_listviewLocations,
          llLocationWrapper, llSectionReviews, llSectionVideo, locationTitleTextView,
          moreInfoContainer, moreInfoTextView, openingHoursContainer, openingHoursRecyclerView,
          openingHoursTextView, binding_reviewOverview, reviewsRecyclerView, reviewsTitleTextView,
          rootLayout, scrollView, subscribeToNewsLetterView, titleTextView, toolbar, videoView,
          viewGoogleMap);
    }
    // Example: if every view up to reviewsTitleTextView exists but scrollView does not, the break
    // happens with id equal to R.id.scrollView. The message becomes "Missing required view with
    // ID: " followed by the full resource name, of the form package:id/scrollView. Only the first
    // absent ID in lookup order is reported, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; any failure surfaces as an unchecked exception, so callers need no
    // try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
