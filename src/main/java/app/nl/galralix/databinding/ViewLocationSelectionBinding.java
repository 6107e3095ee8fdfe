/*
 * Turns the view_location_selection layout into one object that holds a typed reference to each
 * required view. The inflate overloads build the view tree and pass its root to bind. bind looks
 * up each required child by id, wraps included sub-layouts in their own binding objects and hands
 * everything to the private constructor. References are resolved once, so later access never
 * searches the tree again. If any lookup comes back empty, bind throws an exception that names the
 * first id it could not find.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * All fields are final and set once in the constructor, so an instance stays tied to the single
 * view tree it was built from and cannot be re-pointed at another.
 */
public final class ViewLocationSelectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout currentLocation;

  /**
   * The label and list fields hold nested binding objects for included layouts rather than raw
   * views, so their inner views are reached through these objects.
   */
  @NonNull
  public final ElementLocationLabelBinding fifthLocationLabelTextView;

  @NonNull
  public final ElementListviewBinding fifthLocationListView;

  @NonNull
  public final ElementLocationLabelBinding firstLocationLabelTextView;

  @NonNull
  public final ElementListviewBinding firstLocationListView;

  @NonNull
  public final ElementLocationLabelBinding fourthLocationLabelTextView;

  @NonNull
  public final ElementListviewBinding fourthLocationListView;

  @NonNull
  public final TextInputLayout inputLayoutSearchCity;

  @NonNull
  public final TextInputEditText inputSearchCity;

  @NonNull
  public final ElementListviewBinding lastLocationListView;

  @NonNull
  public final LinearLayout llCityListContainer;

  /**
   * This is not a looked-up child: bind assigns the root itself here, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout llCitySelectContainer;

  @NonNull
  public final ElementListviewBinding nearbyLocationListView;

  @NonNull
  public final TextView noCityFoundTextView;

  @NonNull
  public final LinearLayout noResultsView;

  @NonNull
  public final ElementListviewBinding predictionsListView;

  @NonNull
  public final ElementLocationLabelBinding secondLocationLabelTextView;

  @NonNull
  public final ElementListviewBinding secondLocationListView;

  @NonNull
  public final ElementLocationLabelBinding thirdLocationLabelTextView;

  @NonNull
  public final ElementListviewBinding thirdLocationListView;

  @NonNull
  public final ElementLocationLabelBinding txtLastLocationLabel;

  @NonNull
  public final ElementLocationLabelBinding txtNearbyLocationLabel;

  @NonNull
  public final TextView txtUseCurrentlocation;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling.
   */
  private ViewLocationSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout currentLocation,
      @NonNull ElementLocationLabelBinding fifthLocationLabelTextView,
      @NonNull ElementListviewBinding fifthLocationListView,
      @NonNull ElementLocationLabelBinding firstLocationLabelTextView,
      @NonNull ElementListviewBinding firstLocationListView,
      @NonNull ElementLocationLabelBinding fourthLocationLabelTextView,
      @NonNull ElementListviewBinding fourthLocationListView,
      @NonNull TextInputLayout inputLayoutSearchCity, @NonNull TextInputEditText inputSearchCity,
      @NonNull ElementListviewBinding lastLocationListView,
      @NonNull LinearLayout llCityListContainer, @NonNull LinearLayout llCitySelectContainer,
      @NonNull ElementListviewBinding nearbyLocationListView,
      @NonNull TextView noCityFoundTextView, @NonNull LinearLayout noResultsView,
      @NonNull ElementListviewBinding predictionsListView,
      @NonNull ElementLocationLabelBinding secondLocationLabelTextView,
      @NonNull ElementListviewBinding secondLocationListView,
      @NonNull ElementLocationLabelBinding thirdLocationLabelTextView,
      @NonNull ElementListviewBinding thirdLocationListView,
      @NonNull ElementLocationLabelBinding txtLastLocationLabel,
      @NonNull ElementLocationLabelBinding txtNearbyLocationLabel,
      @NonNull TextView txtUseCurrentlocation) {
    this.rootView = rootView;
    this.currentLocation = currentLocation;
    this.fifthLocationLabelTextView = fifthLocationLabelTextView;
    this.fifthLocationListView = fifthLocationListView;
    this.firstLocationLabelTextView = firstLocationLabelTextView;
    this.firstLocationListView = firstLocationListView;
    this.fourthLocationLabelTextView = fourthLocationLabelTextView;
    this.fourthLocationListView = fourthLocationListView;
    this.inputLayoutSearchCity = inputLayoutSearchCity;
    this.inputSearchCity = inputSearchCity;
    this.lastLocationListView = lastLocationListView;
    this.llCityListContainer = llCityListContainer;
    this.llCitySelectContainer = llCitySelectContainer;
    this.nearbyLocationListView = nearbyLocationListView;
    this.noCityFoundTextView = noCityFoundTextView;
    this.noResultsView = noResultsView;
    this.predictionsListView = predictionsListView;
    this.secondLocationLabelTextView = secondLocationLabelTextView;
    this.secondLocationListView = secondLocationListView;
    this.thirdLocationLabelTextView = thirdLocationLabelTextView;
    this.thirdLocationListView = thirdLocationListView;
    this.txtLastLocationLabel = txtLastLocationLabel;
    this.txtNearbyLocationLabel = txtNearbyLocationLabel;
    this.txtUseCurrentlocation = txtUseCurrentlocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call, the one passed to bind.
    return rootView;
  }

  @NonNull
  public static ViewLocationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing from which to build layout params, so the root's
    // layout_ attributes from XML are not turned into params until the view is later added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that it can supply layout params, and attach is always false.
    // Attaching by hand below keeps the returned view equal to the layout root, which bind needs,
    // because inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.view_location_selection, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent at this point, so if bind throws, the inflated view stays
    // attached.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout that contains every required id, whether
   * it came from inflate or from elsewhere.
   */
  @NonNull
  public static ViewLocationSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Each failed check breaks out of this labeled block, skips the return and lands on the throw
    // below. Checks run in this order, so only the first gap is reported. If both
    // input_search_city and noResultsView are absent, the message names input_search_city.
    missingId: {
      id = R.id.currentLocation;
      // findChildViewById returns a generic type that takes the declared type of this local. A
      // view that has this id but a different class fails with ClassCastException here, not with
      // the missing-view error.
      LinearLayout currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.fifthLocationLabelTextView;
      // Included layouts are fetched as plain View, because only the nested binding's bind needs
      // their concrete type.
      View fifthLocationLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthLocationLabelTextView == null) {
        break missingId;
      }
      // Wraps the included view at once, so a problem inside the included layout surfaces during
      // this call rather than on later use.
      ElementLocationLabelBinding binding_fifthLocationLabelTextView = ElementLocationLabelBinding.bind(fifthLocationLabelTextView);

      id = R.id.fifthLocationListView;
      View fifthLocationListView = ViewBindings.findChildViewById(rootView, id);
      if (fifthLocationListView == null) {
        break missingId;
      }
      ElementListviewBinding binding_fifthLocationListView = ElementListviewBinding.bind(fifthLocationListView);

      id = R.id.firstLocationLabelTextView;
      View firstLocationLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstLocationLabelTextView == null) {
        break missingId;
      }
      ElementLocationLabelBinding binding_firstLocationLabelTextView = ElementLocationLabelBinding.bind(firstLocationLabelTextView);

      id = R.id.firstLocationListView;
      View firstLocationListView = ViewBindings.findChildViewById(rootView, id);
      if (firstLocationListView == null) {
        break missingId;
      }
      ElementListviewBinding binding_firstLocationListView = ElementListviewBinding.bind(firstLocationListView);

      id = R.id.fourthLocationLabelTextView;
      View fourthLocationLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthLocationLabelTextView == null) {
        break missingId;
      }
      ElementLocationLabelBinding binding_fourthLocationLabelTextView = ElementLocationLabelBinding.bind(fourthLocationLabelTextView);

      id = R.id.fourthLocationListView;
      View fourthLocationListView = ViewBindings.findChildViewById(rootView, id);
      if (fourthLocationListView == null) {
        break missingId;
      }
      ElementListviewBinding binding_fourthLocationListView = ElementListviewBinding.bind(fourthLocationListView);

      // Some ids use underscores while the fields use camel case, so the resource name in an error
      // message may not match the field name.
      id = R.id.input_layout_search_city;
      TextInputLayout inputLayoutSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSearchCity == null) {
        break missingId;
      }

      id = R.id.input_search_city;
      TextInputEditText inputSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (inputSearchCity == null) {
        break missingId;
      }

      id = R.id.lastLocationListView;
      View lastLocationListView = ViewBindings.findChildViewById(rootView, id);
      if (lastLocationListView == null) {
        break missingId;
      }
      ElementListviewBinding binding_lastLocationListView = ElementListviewBinding.bind(lastLocationListView);

      id = R.id.ll_city_list_container;
      LinearLayout llCityListContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCityListContainer == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly. A root that is not a LinearLayout
      // throws ClassCastException at this point, and the root's own id is never checked.
      LinearLayout llCitySelectContainer = (LinearLayout) rootView;

      id = R.id.nearbyLocationListView;
      View nearbyLocationListView = ViewBindings.findChildViewById(rootView, id);
      if (nearbyLocationListView == null) {
        break missingId;
      }
      ElementListviewBinding binding_nearbyLocationListView = ElementListviewBinding.bind(nearbyLocationListView);

      id = R.id.noCityFoundTextView;
      TextView noCityFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noCityFoundTextView == null) {
        break missingId;
      }

      id = R.id.noResultsView;
      LinearLayout noResultsView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsView == null) {
        break missingId;
      }

      id = R.id.predictions_list_view;
      View predictionsListView = ViewBindings.findChildViewById(rootView, id);
      if (predictionsListView == null) {
        break missingId;
      }
      ElementListviewBinding binding_predictionsListView = ElementListviewBinding.bind(predictionsListView);

      id = R.id.secondLocationLabelTextView;
      View secondLocationLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondLocationLabelTextView == null) {
        break missingId;
      }
      ElementLocationLabelBinding binding_secondLocationLabelTextView = ElementLocationLabelBinding.bind(secondLocationLabelTextView);

      id = R.id.secondLocationListView;
      View secondLocationListView = ViewBindings.findChildViewById(rootView, id);
      if (secondLocationListView == null) {
        break missingId;
      }
      ElementListviewBinding binding_secondLocationListView = ElementListviewBinding.bind(secondLocationListView);

      id = R.id.thirdLocationLabelTextView;
      View thirdLocationLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdLocationLabelTextView == null) {
        break missingId;
      }
      ElementLocationLabelBinding binding_thirdLocationLabelTextView = ElementLocationLabelBinding.bind(thirdLocationLabelTextView);

      id = R.id.thirdLocationListView;
      View thirdLocationListView = ViewBindings.findChildViewById(rootView, id);
      if (thirdLocationListView == null) {
        break missingId;
      }
      ElementListviewBinding binding_thirdLocationListView = ElementListviewBinding.bind(thirdLocationListView);

      id = R.id.txt_last_location_label;
      View txtLastLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLastLocationLabel == null) {
        break missingId;
      }
      ElementLocationLabelBinding binding_txtLastLocationLabel = ElementLocationLabelBinding.bind(txtLastLocationLabel);

      id = R.id.txt_nearby_location_label;
      View txtNearbyLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtNearbyLocationLabel == null) {
        break missingId;
      }
      ElementLocationLabelBinding binding_txtNearbyLocationLabel = ElementLocationLabelBinding.bind(txtNearbyLocationLabel);

      id = R.id.txt_use_currentlocation;
      TextView txtUseCurrentlocation = ViewBindings.findChildViewById(rootView, id);
      if (txtUseCurrentlocation == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so each constructor argument is
      // non-null as the annotations require.
      return new ViewLocationSelectionBinding((LinearLayout) rootView, currentLocation,
          binding_fifthLocationLabelTextView, binding_fifthLocationListView,
          binding_firstLocationLabelTextView, binding_firstLocationListView,
          binding_fourthLocationLabelTextView, binding_fourthLocationListView, inputLayoutSearchCity,
          inputSearchCity, binding_lastLocationListView, llCityListContainer, llCitySelectContainer,
          binding_nearbyLocationListView, noCityFoundTextView, noResultsView,
          binding_predictionsListView, binding_secondLocationLabelTextView,
          binding_secondLocationListView, binding_thirdLocationLabelTextView,
          binding_thirdLocationListView, binding_txtLastLocationLabel, binding_txtNearbyLocationLabel,
          txtUseCurrentlocation);
    }
    // Reached only through a break, with id still holding the id that failed. getResourceName
    // turns the int into the package:type/entry form, for example
    // app.nl.galralix:id/noResultsView.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, so a caller that wants to recover
    // from a bad layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
