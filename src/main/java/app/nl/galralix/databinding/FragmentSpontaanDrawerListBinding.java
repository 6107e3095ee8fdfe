/*
 * Binds fragment_spontaan_drawer_list, a CoordinatorLayout root, exposing twenty-one child views
 * as final fields, among them overlays, buttons, images, a RecyclerView, a LinearLayoutCompat and
 * the app's HighlightableImageView. Both inflate overloads build the view tree and pass its root
 * to bind. bind runs twenty-one lookups in alphabetical order of ID name, each breaking to one
 * shared exception. The private constructor is reached only after all lookups succeed, so every
 * field is non-null and belongs to the tree returned by getRoot.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.imageview.HighlightableImageView;

public final class FragmentSpontaanDrawerListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetOverlay;

  @NonNull
  public final RelativeLayout btnLocation;

  @NonNull
  public final LinearLayout buttonLmd;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final RelativeLayout dateButton;

  /**
   * Declared as plain View, so any view type under R.id.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Uses the same R.id as the container in the service-company layout; lookups search only beneath
   * this binding's root, so the shared ID does not clash.
   */
  @NonNull
  public final FrameLayout framelayoutLocationContainer;

  @NonNull
  public final ImageView imgDate;

  @NonNull
  public final ImageView imgNumOfPerson;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RelativeLayout mapOverlay;

  @NonNull
  public final ImageView marker;

  /**
   * The declared types here and below (LinearLayoutCompat, HighlightableImageView) must match what
   * the layout declares under these IDs, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat menuOption;

  @NonNull
  public final HighlightableImageView myLocation;

  @NonNull
  public final RelativeLayout numOfPeopleButton;

  @NonNull
  public final FrameLayout optionBarOverlay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchBarLocationTitle;

  @NonNull
  public final RelativeLayout searchBarView;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtNumOfPerson;

  /**
   * Twenty-two parameters, the root followed by the children in the same alphabetical order as the
   * lookups; a new view needs a field, parameter, assignment, lookup and argument at the
   * construction call, kept in that order.
   */
  private FragmentSpontaanDrawerListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheetOverlay, @NonNull RelativeLayout btnLocation,
      @NonNull LinearLayout buttonLmd, @NonNull ImageView categoryImage,
      @NonNull RelativeLayout dateButton, @NonNull View divider,
      @NonNull FrameLayout framelayoutLocationContainer, @NonNull ImageView imgDate,
      @NonNull ImageView imgNumOfPerson, @NonNull ImageView imgSearch,
      @NonNull RelativeLayout mapOverlay, @NonNull ImageView marker,
      @NonNull LinearLayoutCompat menuOption, @NonNull HighlightableImageView myLocation,
      @NonNull RelativeLayout numOfPeopleButton, @NonNull FrameLayout optionBarOverlay,
      @NonNull RecyclerView recyclerView, @NonNull TextView searchBarLocationTitle,
      @NonNull RelativeLayout searchBarView, @NonNull TextView txtDate,
      @NonNull TextView txtNumOfPerson) {
    this.rootView = rootView;
    this.bottomSheetOverlay = bottomSheetOverlay;
    this.btnLocation = btnLocation;
    this.buttonLmd = buttonLmd;
    this.categoryImage = categoryImage;
    this.dateButton = dateButton;
    this.divider = divider;
    this.framelayoutLocationContainer = framelayoutLocationContainer;
    this.imgDate = imgDate;
    this.imgNumOfPerson = imgNumOfPerson;
    this.imgSearch = imgSearch;
    this.mapOverlay = mapOverlay;
    this.marker = marker;
    this.menuOption = menuOption;
    this.myLocation = myLocation;
    this.numOfPeopleButton = numOfPeopleButton;
    this.optionBarOverlay = optionBarOverlay;
    this.recyclerView = recyclerView;
    this.searchBarLocationTitle = searchBarLocationTitle;
    this.searchBarView = searchBarView;
    this.txtDate = txtDate;
    this.txtNumOfPerson = txtNumOfPerson;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout type, so callers need no cast to use coordinator-specific
    // methods on the root.
    return rootView;
  }

  @NonNull
  public static FragmentSpontaanDrawerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root's layout_ attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpontaanDrawerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout parameters, and attachToParent true
    // with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.fragment_spontaan_drawer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpontaanDrawerListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // With twenty-one checks only the first absent ID in alphabetical order is reported. If both
    // img_search and txt_date are missing, the nine lookups before img_search pass, the break
    // leaves id at R.id.img_search, and txt_date is never reached, so its absence shows up only
    // once img_search is present.
    missingId: {
      id = R.id.bottom_sheet_overlay;
      LinearLayout bottomSheetOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOverlay == null) {
        break missingId;
      }

      id = R.id.btn_location;
      RelativeLayout btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.button_lmd;
      LinearLayout buttonLmd = ViewBindings.findChildViewById(rootView, id);
      if (buttonLmd == null) {
        break missingId;
      }

      // IDs mix camel case (categoryImage, dateButton, numOfPeopleButton, recyclerView) and snake
      // case; field names are the camel-case form of either, so R.id.img_date becomes imgDate
      // while R.id.dateButton keeps its name.
      id = R.id.categoryImage;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.dateButton;
      RelativeLayout dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.framelayout_location_container;
      FrameLayout framelayoutLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutLocationContainer == null) {
        break missingId;
      }

      id = R.id.img_date;
      ImageView imgDate = ViewBindings.findChildViewById(rootView, id);
      if (imgDate == null) {
        break missingId;
      }

      id = R.id.img_num_of_person;
      ImageView imgNumOfPerson = ViewBindings.findChildViewById(rootView, id);
      if (imgNumOfPerson == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.map_overlay;
      RelativeLayout mapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapOverlay == null) {
        break missingId;
      }

      id = R.id.marker;
      ImageView marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.menu_option;
      LinearLayoutCompat menuOption = ViewBindings.findChildViewById(rootView, id);
      if (menuOption == null) {
        break missingId;
      }

      id = R.id.my_location;
      // findChildViewById is generic, so the HighlightableImageView type comes from this
      // assignment; another view type under R.id.my_location throws ClassCastException here
      // instead of reaching the null check.
      HighlightableImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.numOfPeopleButton;
      RelativeLayout numOfPeopleButton = ViewBindings.findChildViewById(rootView, id);
      if (numOfPeopleButton == null) {
        break missingId;
      }

      id = R.id.option_bar_overlay;
      FrameLayout optionBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (optionBarOverlay == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar_location_title;
      TextView searchBarLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLocationTitle == null) {
        break missingId;
      }

      id = R.id.search_bar_view;
      RelativeLayout searchBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarView == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_num_of_person;
      TextView txtNumOfPerson = ViewBindings.findChildViewById(rootView, id);
      if (txtNumOfPerson == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CoordinatorLayout; the twenty-one children
      // must be passed in the constructor's order, and two of the same type swapped would compile
      // but bind the wrong views.
      return new FragmentSpontaanDrawerListBinding((CoordinatorLayout) rootView,
          bottomSheetOverlay, btnLocation, buttonLmd, categoryImage, dateButton, divider,
          framelayoutLocationContainer, imgDate, imgNumOfPerson, imgSearch, mapOverlay, marker,
          menuOption, myLocation, numOfPeopleButton, optionBarOverlay, recyclerView,
          searchBarLocationTitle, searchBarView, txtDate, txtNumOfPerson);
    }
    // getResourceName gives package:type/name text for the missing ID, or throws
    // Resources.NotFoundException if these resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
