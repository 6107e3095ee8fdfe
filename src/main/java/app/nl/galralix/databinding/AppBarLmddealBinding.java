/*
 * Gives typed access to the views of the app_bar_lmddeal layout, whose root must be a
 * RelativeLayout. Both inflate overloads inflate that layout and pass its root to bind. bind looks
 * up every required descendant by id, wraps each included sub-layout in its own binding class, and
 * passes the results to the private constructor. If any lookup returns null, bind stops at that id
 * and throws, so a binding that is returned has every field set. Callers reach the top view
 * through getRoot and the rest through the public final fields.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.nl.galralix.R;
import app.nl.galralix.features.personalization.activity.PersonalizationContainer;
import app.nl.galralix.view.SDMapView;
import app.nl.galralix.view.SDVideoView;
import app.nl.galralix.view.SDWebView;

import com.google.android.material.appbar.AppBarLayout;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/**
 * Instances are only built by bind, because the constructor is private. Each field is final and
 * assigned once, so a binding always refers to the one view tree it was bound to. Rebinding a new
 * tree needs a new call to bind.
 */
public final class AppBarLmddealBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout AppBar;

  /**
   * Holds the binding for the included layout at btn_more_locations rather than a raw View, so its
   * inner views are reached through this nested object.
   */
  @NonNull
  public final ElementButtonBinding btnMoreLocations;

  @NonNull
  public final ElementButtonBinding btnMoreReviews;

  @NonNull
  public final WormDotsIndicator dotsIndicator;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final SDWebView htmlMoreDetails;

  /**
   * Found by its own id, separately from dotsIndicator. Nothing in this class connects the two
   * views.
   */
  @NonNull
  public final ViewPager imagePager;

  @NonNull
  public final PercentRelativeLayout imageWrapper;

  @NonNull
  public final ImageView imgChefsChoice1;

  @NonNull
  public final ImageView imgChefsChoice2;

  /**
   * Wraps the view found at list_reviews in ElementRecyclerviewBinding instead of exposing the
   * view itself.
   */
  @NonNull
  public final ElementRecyclerviewBinding listReviews;

  /**
   * Three fields share the type ElementListviewBinding. Each is bound from the root of a different
   * include, so each holds its own set of views.
   */
  @NonNull
  public final ElementListviewBinding listviewLinks;

  @NonNull
  public final ElementListviewBinding listviewLocations;

  @NonNull
  public final ElementListviewBinding listviewMenu;

  @NonNull
  public final LinearLayout llChefsChoiceMenuImages;

  @NonNull
  public final LinearLayout llLocationWrapper;

  @NonNull
  public final LinearLayout llSectionInfoText;

  @NonNull
  public final LinearLayout llSectionMenu;

  @NonNull
  public final LinearLayout llSectionMoreDetails;

  @NonNull
  public final LinearLayout llSectionMoreInfo;

  @NonNull
  public final LinearLayout llSectionReviews;

  @NonNull
  public final LinearLayout llSectionVideo;

  @NonNull
  public final LinearLayout overlayView;

  /**
   * An app-specific view class, found by id like the others. A view of another class under
   * personalization_container would fail the typed assignment in bind.
   */
  @NonNull
  public final PersonalizationContainer personalizationContainer;

  @NonNull
  public final RelativeLayout rlChefsChoice2;

  @NonNull
  public final RelativeLayout rlTopView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInfoText;

  @NonNull
  public final ElementLabelTagBinding tvLabelTag;

  /**
   * This field and five others (the remaining section titles, txtMenu and txtMoreInfo) are
   * ElementSectionTitleBinding objects, each bound from a separate include root.
   */
  @NonNull
  public final ElementSectionTitleBinding tvSectionLocationTitle;

  @NonNull
  public final ElementSectionTitleBinding tvSectionMoreDetailsTitle;

  @NonNull
  public final ElementSectionTitleBinding tvSectionReviewsTitle;

  @NonNull
  public final ElementSectionTitleBinding tvSectionVideoTitle;

  @NonNull
  public final TextView txtChefsChoiceRemaining;

  /**
   * Despite the txt prefix this is a nested binding, not a TextView, so text is set through the
   * views it holds.
   */
  @NonNull
  public final ElementSectionTitleBinding txtMenu;

  @NonNull
  public final TextView txtMenuDiscountText;

  @NonNull
  public final TextView txtMenuDiscountTitle;

  @NonNull
  public final TextView txtMenuOriginalPrice;

  @NonNull
  public final TextView txtMenuPrice;

  @NonNull
  public final ElementSectionTitleBinding txtMoreInfo;

  @NonNull
  public final SDVideoView videoView;

  @NonNull
  public final SDMapView viewGoogleMap;

  /**
   * Only stores references, because all null checks happen in bind before this runs. Adding a view
   * means adding a field, a parameter here, an assignment, and a lookup in bind. The argument list
   * in bind's return must follow this parameter order exactly.
   */
  private AppBarLmddealBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout AppBar,
      @NonNull ElementButtonBinding btnMoreLocations, @NonNull ElementButtonBinding btnMoreReviews,
      @NonNull WormDotsIndicator dotsIndicator, @NonNull FrameLayout fragmentContainer,
      @NonNull SDWebView htmlMoreDetails, @NonNull ViewPager imagePager,
      @NonNull PercentRelativeLayout imageWrapper, @NonNull ImageView imgChefsChoice1,
      @NonNull ImageView imgChefsChoice2, @NonNull ElementRecyclerviewBinding listReviews,
      @NonNull ElementListviewBinding listviewLinks,
      @NonNull ElementListviewBinding listviewLocations,
      @NonNull ElementListviewBinding listviewMenu,
      @NonNull LinearLayout llChefsChoiceMenuImages, @NonNull LinearLayout llLocationWrapper,
      @NonNull LinearLayout llSectionInfoText, @NonNull LinearLayout llSectionMenu,
      @NonNull LinearLayout llSectionMoreDetails, @NonNull LinearLayout llSectionMoreInfo,
      @NonNull LinearLayout llSectionReviews, @NonNull LinearLayout llSectionVideo,
      @NonNull LinearLayout overlayView, @NonNull PersonalizationContainer personalizationContainer,
      @NonNull RelativeLayout rlChefsChoice2, @NonNull RelativeLayout rlTopView,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbar, @NonNull TextView tvInfoText,
      @NonNull ElementLabelTagBinding tvLabelTag,
      @NonNull ElementSectionTitleBinding tvSectionLocationTitle,
      @NonNull ElementSectionTitleBinding tvSectionMoreDetailsTitle,
      @NonNull ElementSectionTitleBinding tvSectionReviewsTitle,
      @NonNull ElementSectionTitleBinding tvSectionVideoTitle,
      @NonNull TextView txtChefsChoiceRemaining, @NonNull ElementSectionTitleBinding txtMenu,
      @NonNull TextView txtMenuDiscountText, @NonNull TextView txtMenuDiscountTitle,
      @NonNull TextView txtMenuOriginalPrice, @NonNull TextView txtMenuPrice,
      @NonNull ElementSectionTitleBinding txtMoreInfo, @NonNull SDVideoView videoView,
      @NonNull SDMapView viewGoogleMap) {
    this.rootView = rootView;
    this.AppBar = AppBar;
    this.btnMoreLocations = btnMoreLocations;
    this.btnMoreReviews = btnMoreReviews;
    this.dotsIndicator = dotsIndicator;
    this.fragmentContainer = fragmentContainer;
    this.htmlMoreDetails = htmlMoreDetails;
    this.imagePager = imagePager;
    this.imageWrapper = imageWrapper;
    this.imgChefsChoice1 = imgChefsChoice1;
    this.imgChefsChoice2 = imgChefsChoice2;
    this.listReviews = listReviews;
    this.listviewLinks = listviewLinks;
    this.listviewLocations = listviewLocations;
    this.listviewMenu = listviewMenu;
    this.llChefsChoiceMenuImages = llChefsChoiceMenuImages;
    this.llLocationWrapper = llLocationWrapper;
    this.llSectionInfoText = llSectionInfoText;
    this.llSectionMenu = llSectionMenu;
    this.llSectionMoreDetails = llSectionMoreDetails;
    this.llSectionMoreInfo = llSectionMoreInfo;
    this.llSectionReviews = llSectionReviews;
    this.llSectionVideo = llSectionVideo;
    this.overlayView = overlayView;
    this.personalizationContainer = personalizationContainer;
    this.rlChefsChoice2 = rlChefsChoice2;
    this.rlTopView = rlTopView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvInfoText = tvInfoText;
    this.tvLabelTag = tvLabelTag;
    this.tvSectionLocationTitle = tvSectionLocationTitle;
    this.tvSectionMoreDetailsTitle = tvSectionMoreDetailsTitle;
    this.tvSectionReviewsTitle = tvSectionReviewsTitle;
    this.tvSectionVideoTitle = tvSectionVideoTitle;
    this.txtChefsChoiceRemaining = txtChefsChoiceRemaining;
    this.txtMenu = txtMenu;
    this.txtMenuDiscountText = txtMenuDiscountText;
    this.txtMenuDiscountTitle = txtMenuDiscountTitle;
    this.txtMenuOriginalPrice = txtMenuOriginalPrice;
    this.txtMenuPrice = txtMenuPrice;
    this.txtMoreInfo = txtMoreInfo;
    this.videoView = videoView;
    this.viewGoogleMap = viewGoogleMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, which is the inflated layout root when the
    // inflate methods were used.
    return rootView;
  }

  @NonNull
  public static AppBarLmddealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. Without a parent, the layout attributes on the root element get no
    // LayoutParams from a container, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarLmddealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so inflate returns the layout root rather than the
    // parent. A non-null parent only supplies LayoutParams, and any attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.app_bar_lmddeal, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required view is missing, the exception is thrown while
    // the root may already be a child of parent.
    return bind(root);
  }

  @NonNull
  public static AppBarLmddealBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; the first missing view breaks out and is reported.
    int id;
    // The block can only be left early through break missingId, because its last statement is a
    // return. A break skips the constructor call and lands on the throw after the block.
    missingId: {
      // For example, if AppBar is found but btn_more_locations is not, id still holds
      // R.id.btn_more_locations when control reaches the throw, so that name is reported. Lookups
      // run in this fixed order, so with several views missing only the first is named.
      id = R.id.AppBar;
      // findChildViewById returns a generic type, so the type check happens at this assignment. A
      // view with this id but another class throws ClassCastException here instead of the
      // missing-view error.
      AppBarLayout AppBar = ViewBindings.findChildViewById(rootView, id);
      if (AppBar == null) {
        break missingId;
      }

      id = R.id.btn_more_locations;
      // An include root is looked up as a plain View, because the field stores the binding built
      // from it rather than the view.
      View btnMoreLocations = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreLocations == null) {
        break missingId;
      }
      // Binding the include happens right after its null check. Whatever ElementButtonBinding.bind
      // throws leaves this method before the remaining lookups run.
      ElementButtonBinding binding_btnMoreLocations = ElementButtonBinding.bind(btnMoreLocations);

      id = R.id.btn_more_reviews;
      View btnMoreReviews = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreReviews == null) {
        break missingId;
      }
      ElementButtonBinding binding_btnMoreReviews = ElementButtonBinding.bind(btnMoreReviews);

      id = R.id.dots_indicator;
      // A third-party view class, resolved the same way as the platform widgets.
      WormDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.html_more_details;
      SDWebView htmlMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (htmlMoreDetails == null) {
        break missingId;
      }

      id = R.id.imagePager;
      ViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.imageWrapper;
      PercentRelativeLayout imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      id = R.id.img_chefs_choice_1;
      ImageView imgChefsChoice1 = ViewBindings.findChildViewById(rootView, id);
      if (imgChefsChoice1 == null) {
        break missingId;
      }

      id = R.id.img_chefs_choice_2;
      ImageView imgChefsChoice2 = ViewBindings.findChildViewById(rootView, id);
      if (imgChefsChoice2 == null) {
        break missingId;
      }

      id = R.id.list_reviews;
      View listReviews = ViewBindings.findChildViewById(rootView, id);
      if (listReviews == null) {
        break missingId;
      }
      // Same include pattern as the buttons: null check on the plain View, then the nested bind.
      ElementRecyclerviewBinding binding_listReviews = ElementRecyclerviewBinding.bind(listReviews);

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
      // Bound from its own include root, independently of listviewLinks and listviewMenu.
      ElementListviewBinding binding_listviewLocations = ElementListviewBinding.bind(listviewLocations);

      id = R.id.listview_menu;
      View listviewMenu = ViewBindings.findChildViewById(rootView, id);
      if (listviewMenu == null) {
        break missingId;
      }
      ElementListviewBinding binding_listviewMenu = ElementListviewBinding.bind(listviewMenu);

      id = R.id.ll_chefs_choice_menu_images;
      LinearLayout llChefsChoiceMenuImages = ViewBindings.findChildViewById(rootView, id);
      if (llChefsChoiceMenuImages == null) {
        break missingId;
      }

      id = R.id.ll_location_wrapper;
      LinearLayout llLocationWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llLocationWrapper == null) {
        break missingId;
      }

      id = R.id.ll_section_info_text;
      LinearLayout llSectionInfoText = ViewBindings.findChildViewById(rootView, id);
      if (llSectionInfoText == null) {
        break missingId;
      }

      id = R.id.ll_section_menu;
      LinearLayout llSectionMenu = ViewBindings.findChildViewById(rootView, id);
      if (llSectionMenu == null) {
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

      id = R.id.ll_section_video;
      LinearLayout llSectionVideo = ViewBindings.findChildViewById(rootView, id);
      if (llSectionVideo == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      LinearLayout overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.personalization_container;
      // Checked like every other lookup, so a layout variant without personalization_container
      // cannot be bound by this class.
      PersonalizationContainer personalizationContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalizationContainer == null) {
        break missingId;
      }

      id = R.id.rl_chefs_choice_2;
      RelativeLayout rlChefsChoice2 = ViewBindings.findChildViewById(rootView, id);
      if (rlChefsChoice2 == null) {
        break missingId;
      }

      id = R.id.rl_top_view;
      RelativeLayout rlTopView = ViewBindings.findChildViewById(rootView, id);
      if (rlTopView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_info_text;
      TextView tvInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoText == null) {
        break missingId;
      }

      id = R.id.tv_label_tag;
      View tvLabelTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTag == null) {
        break missingId;
      }
      // The label tag is stored as a nested binding, though its name suggests a TextView.
      ElementLabelTagBinding binding_tvLabelTag = ElementLabelTagBinding.bind(tvLabelTag);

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

      id = R.id.tv_section_video_title;
      View tvSectionVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionVideoTitle == null) {
        break missingId;
      }
      ElementSectionTitleBinding binding_tvSectionVideoTitle = ElementSectionTitleBinding.bind(tvSectionVideoTitle);

      id = R.id.txt_chefs_choice_remaining;
      TextView txtChefsChoiceRemaining = ViewBindings.findChildViewById(rootView, id);
      if (txtChefsChoiceRemaining == null) {
        break missingId;
      }

      id = R.id.txt_menu;
      View txtMenu = ViewBindings.findChildViewById(rootView, id);
      if (txtMenu == null) {
        break missingId;
      }
      // The section-title binding is reused for the menu heading, bound from the view at txt_menu.
      ElementSectionTitleBinding binding_txtMenu = ElementSectionTitleBinding.bind(txtMenu);

      id = R.id.txt_menu_discount_text;
      TextView txtMenuDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (txtMenuDiscountText == null) {
        break missingId;
      }

      id = R.id.txt_menu_discount_title;
      TextView txtMenuDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMenuDiscountTitle == null) {
        break missingId;
      }

      id = R.id.txt_menu_original_price;
      TextView txtMenuOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtMenuOriginalPrice == null) {
        break missingId;
      }

      id = R.id.txt_menu_price;
      TextView txtMenuPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtMenuPrice == null) {
        break missingId;
      }

      id = R.id.txt_more_info;
      View txtMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreInfo == null) {
        break missingId;
      }
      // The last include in the lookup order. Everything after it is a direct view.
      ElementSectionTitleBinding binding_txtMoreInfo = ElementSectionTitleBinding.bind(txtMoreInfo);

      id = R.id.video_view;
      SDVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_google_map;
      // The final lookup. Reaching the return below means every required id was found.
      SDMapView viewGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (viewGoogleMap == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups succeed. Binding a root of
      // another class therefore throws ClassCastException instead of the missing-view error.
      return new AppBarLmddealBinding((RelativeLayout) rootView, AppBar, binding_btnMoreLocations,
          binding_btnMoreReviews, dotsIndicator, fragmentContainer, htmlMoreDetails, imagePager,
          imageWrapper, imgChefsChoice1, imgChefsChoice2, binding_listReviews,
          binding_listviewLinks, binding_listviewLocations, binding_listviewMenu,
          llChefsChoiceMenuImages, llLocationWrapper, llSectionInfoText, llSectionMenu,
          llSectionMoreDetails, llSectionMoreInfo, llSectionReviews, llSectionVideo, overlayView,
          personalizationContainer, rlChefsChoice2, rlTopView, scrollView, toolbar, tvInfoText,
          binding_tvLabelTag, binding_tvSectionLocationTitle, binding_tvSectionMoreDetailsTitle,
          binding_tvSectionReviewsTitle, binding_tvSectionVideoTitle, txtChefsChoiceRemaining,
          binding_txtMenu, txtMenuDiscountText, txtMenuDiscountTitle, txtMenuOriginalPrice,
          txtMenuPrice, binding_txtMoreInfo, videoView, viewGoogleMap);
    }
    // Reached only through a break. getResourceName turns the recorded id into a string of the
    // form package:id/name, for example ending in id/dots_indicator when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException with the resource name appended, so code that
    // catches binding failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
