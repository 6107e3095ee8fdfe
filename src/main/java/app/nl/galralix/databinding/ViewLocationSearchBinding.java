/*
 * Binds the view_location_search layout: a search input and its layout, containers, two text
 * views, eight included list layouts and seven included label layouts. bind looks up 22 ids in a
 * fixed order. Plain widgets are stored as found. Each included list or label is first passed to
 * ElementListviewBinding.bind or ElementLocationLabelBinding.bind, and the nested binding is
 * stored instead of the raw view. The first missing id ends the walk with a NullPointerException
 * naming it, so bind never returns a partly built binding. The root container is reused as
 * llCitySelectContainer.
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

public final class ViewLocationSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout currentLocation;

  @NonNull
  public final TextInputLayout inputLayoutSearchCity;

  @NonNull
  public final TextInputEditText inputSearchCity;

  /**
   * Holds the nested binding built from the view with id listview_austria_cities, not that view
   * itself. The other seven listview fields are built the same way, each from its own id.
   */
  @NonNull
  public final ElementListviewBinding listviewAustriaCities;

  @NonNull
  public final ElementListviewBinding listviewBelgiumCities;

  @NonNull
  public final ElementListviewBinding listviewDutchCities;

  @NonNull
  public final ElementListviewBinding listviewFranceCities;

  @NonNull
  public final ElementListviewBinding listviewGermanCities;

  @NonNull
  public final ElementListviewBinding listviewGooglePlaces;

  @NonNull
  public final ElementListviewBinding listviewLastLocation;

  @NonNull
  public final ElementListviewBinding listviewNearbyLocation;

  @NonNull
  public final LinearLayout llCityListContainer;

  /**
   * Same object as rootView. bind assigns it by cast, so it has no id lookup of its own.
   */
  @NonNull
  public final LinearLayout llCitySelectContainer;

  @NonNull
  public final LinearLayout noResults;

  /**
   * Nested binding returned by ElementLocationLabelBinding.bind for the view with id
   * txt_austria_cities_label. The six label fields below follow the same pattern.
   */
  @NonNull
  public final ElementLocationLabelBinding txtAustriaCitiesLabel;

  @NonNull
  public final ElementLocationLabelBinding txtBelgiumCitiesLabel;

  @NonNull
  public final ElementLocationLabelBinding txtDutchCitiesLabel;

  @NonNull
  public final ElementLocationLabelBinding txtFranceCitiesLabel;

  @NonNull
  public final ElementLocationLabelBinding txtGermanCitiesLabel;

  @NonNull
  public final ElementLocationLabelBinding txtLastLocationLabel;

  @NonNull
  public final ElementLocationLabelBinding txtNearbyLocationLabel;

  @NonNull
  public final TextView txtNoCityFound;

  @NonNull
  public final TextView txtUseCurrentlocation;

  /**
   * Private, so instances come only from bind. bind passes a non-null object for every parameter,
   * or throws before reaching this constructor.
   */
  private ViewLocationSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout currentLocation, @NonNull TextInputLayout inputLayoutSearchCity,
      @NonNull TextInputEditText inputSearchCity,
      @NonNull ElementListviewBinding listviewAustriaCities,
      @NonNull ElementListviewBinding listviewBelgiumCities,
      @NonNull ElementListviewBinding listviewDutchCities,
      @NonNull ElementListviewBinding listviewFranceCities,
      @NonNull ElementListviewBinding listviewGermanCities,
      @NonNull ElementListviewBinding listviewGooglePlaces,
      @NonNull ElementListviewBinding listviewLastLocation,
      @NonNull ElementListviewBinding listviewNearbyLocation,
      @NonNull LinearLayout llCityListContainer, @NonNull LinearLayout llCitySelectContainer,
      @NonNull LinearLayout noResults, @NonNull ElementLocationLabelBinding txtAustriaCitiesLabel,
      @NonNull ElementLocationLabelBinding txtBelgiumCitiesLabel,
      @NonNull ElementLocationLabelBinding txtDutchCitiesLabel,
      @NonNull ElementLocationLabelBinding txtFranceCitiesLabel,
      @NonNull ElementLocationLabelBinding txtGermanCitiesLabel,
      @NonNull ElementLocationLabelBinding txtLastLocationLabel,
      @NonNull ElementLocationLabelBinding txtNearbyLocationLabel,
      @NonNull TextView txtNoCityFound, @NonNull TextView txtUseCurrentlocation) {
    this.rootView = rootView;
    this.currentLocation = currentLocation;
    this.inputLayoutSearchCity = inputLayoutSearchCity;
    this.inputSearchCity = inputSearchCity;
    this.listviewAustriaCities = listviewAustriaCities;
    this.listviewBelgiumCities = listviewBelgiumCities;
    this.listviewDutchCities = listviewDutchCities;
    this.listviewFranceCities = listviewFranceCities;
    this.listviewGermanCities = listviewGermanCities;
    this.listviewGooglePlaces = listviewGooglePlaces;
    this.listviewLastLocation = listviewLastLocation;
    this.listviewNearbyLocation = listviewNearbyLocation;
    this.llCityListContainer = llCityListContainer;
    this.llCitySelectContainer = llCitySelectContainer;
    this.noResults = noResults;
    this.txtAustriaCitiesLabel = txtAustriaCitiesLabel;
    this.txtBelgiumCitiesLabel = txtBelgiumCitiesLabel;
    this.txtDutchCitiesLabel = txtDutchCitiesLabel;
    this.txtFranceCitiesLabel = txtFranceCitiesLabel;
    this.txtGermanCitiesLabel = txtGermanCitiesLabel;
    this.txtLastLocationLabel = txtLastLocationLabel;
    this.txtNearbyLocationLabel = txtNearbyLocationLabel;
    this.txtNoCityFound = txtNoCityFound;
    this.txtUseCurrentlocation = txtUseCurrentlocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root even when a parent is given.
    // The parent still supplies layout params. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run top to bottom, and each one overwrites id before searching. When a lookup
      // fails, the id left behind is exactly the one reported, and no later id is searched.
      id = R.id.currentLocation;
      LinearLayout currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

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

      id = R.id.listview_austria_cities;
      // Typed as a plain View because only its presence is checked here. Typed access to its
      // contents comes from the nested binding built on the next line.
      View listviewAustriaCities = ViewBindings.findChildViewById(rootView, id);
      if (listviewAustriaCities == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Anything it throws
      // propagates out of this bind unchanged, without going through the missing-id message.
      ElementListviewBinding bindingListviewAustriaCities = ElementListviewBinding.bind(listviewAustriaCities);

      id = R.id.listview_belgium_cities;
      View listviewBelgiumCities = ViewBindings.findChildViewById(rootView, id);
      if (listviewBelgiumCities == null) {
        break missingId;
      }
      ElementListviewBinding bindingListviewBelgiumCities = ElementListviewBinding.bind(listviewBelgiumCities);

      id = R.id.listview_dutch_cities;
      View listviewDutchCities = ViewBindings.findChildViewById(rootView, id);
      if (listviewDutchCities == null) {
        break missingId;
      }
      ElementListviewBinding bindingListviewDutchCities = ElementListviewBinding.bind(listviewDutchCities);

      id = R.id.listview_france_cities;
      View listviewFranceCities = ViewBindings.findChildViewById(rootView, id);
      if (listviewFranceCities == null) {
        break missingId;
      }
      ElementListviewBinding bindingListviewFranceCities = ElementListviewBinding.bind(listviewFranceCities);

      id = R.id.listview_german_cities;
      View listviewGermanCities = ViewBindings.findChildViewById(rootView, id);
      if (listviewGermanCities == null) {
        break missingId;
      }
      ElementListviewBinding bindingListviewGermanCities = ElementListviewBinding.bind(listviewGermanCities);

      // Example: if every view up to listview_german_cities is present but listview_google_places
      // is absent, the break leaves id equal to R.id.listview_google_places. The five nested list
      // bindings already made are then discarded.
      id = R.id.listview_google_places;
      View listviewGooglePlaces = ViewBindings.findChildViewById(rootView, id);
      if (listviewGooglePlaces == null) {
        break missingId;
      }
      ElementListviewBinding bindingListviewGooglePlaces = ElementListviewBinding.bind(listviewGooglePlaces);

      id = R.id.listview_last_location;
      View listviewLastLocation = ViewBindings.findChildViewById(rootView, id);
      if (listviewLastLocation == null) {
        break missingId;
      }
      ElementListviewBinding bindingListviewLastLocation = ElementListviewBinding.bind(listviewLastLocation);

      id = R.id.listview_nearby_location;
      View listviewNearbyLocation = ViewBindings.findChildViewById(rootView, id);
      if (listviewNearbyLocation == null) {
        break missingId;
      }
      ElementListviewBinding bindingListviewNearbyLocation = ElementListviewBinding.bind(listviewNearbyLocation);

      // A plain LinearLayout found by id. It is distinct from llCitySelectContainer on the next
      // step, which is the root.
      id = R.id.ll_city_list_container;
      LinearLayout llCityListContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCityListContainer == null) {
        break missingId;
      }

      // The root doubles as llCitySelectContainer, and id is left unchanged because a cast cannot
      // yield null. A root that is not a LinearLayout throws ClassCastException here instead of
      // reaching the missing-id path.
      LinearLayout llCitySelectContainer = (LinearLayout) rootView;

      id = R.id.no_results;
      LinearLayout noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }

      // The seven label includes repeat the sequence used for the lists: find by id, break on
      // null, then wrap the found view with the nested label binding.
      id = R.id.txt_austria_cities_label;
      View txtAustriaCitiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtAustriaCitiesLabel == null) {
        break missingId;
      }
      ElementLocationLabelBinding bindingTxtAustriaCitiesLabel = ElementLocationLabelBinding.bind(txtAustriaCitiesLabel);

      id = R.id.txt_belgium_cities_label;
      View txtBelgiumCitiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtBelgiumCitiesLabel == null) {
        break missingId;
      }
      ElementLocationLabelBinding bindingTxtBelgiumCitiesLabel = ElementLocationLabelBinding.bind(txtBelgiumCitiesLabel);

      id = R.id.txt_dutch_cities_label;
      View txtDutchCitiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDutchCitiesLabel == null) {
        break missingId;
      }
      ElementLocationLabelBinding bindingTxtDutchCitiesLabel = ElementLocationLabelBinding.bind(txtDutchCitiesLabel);

      id = R.id.txt_france_cities_label;
      View txtFranceCitiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtFranceCitiesLabel == null) {
        break missingId;
      }
      ElementLocationLabelBinding bindingTxtFranceCitiesLabel = ElementLocationLabelBinding.bind(txtFranceCitiesLabel);

      id = R.id.txt_german_cities_label;
      View txtGermanCitiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtGermanCitiesLabel == null) {
        break missingId;
      }
      ElementLocationLabelBinding bindingTxtGermanCitiesLabel = ElementLocationLabelBinding.bind(txtGermanCitiesLabel);

      id = R.id.txt_last_location_label;
      View txtLastLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLastLocationLabel == null) {
        break missingId;
      }
      ElementLocationLabelBinding bindingTxtLastLocationLabel = ElementLocationLabelBinding.bind(txtLastLocationLabel);

      id = R.id.txt_nearby_location_label;
      View txtNearbyLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtNearbyLocationLabel == null) {
        break missingId;
      }
      ElementLocationLabelBinding bindingTxtNearbyLocationLabel = ElementLocationLabelBinding.bind(txtNearbyLocationLabel);

      // The two TextView lookups close the sequence. Control reaches the constructor only after
      // both succeed.
      id = R.id.txt_no_city_found;
      TextView txtNoCityFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNoCityFound == null) {
        break missingId;
      }

      id = R.id.txt_use_currentlocation;
      TextView txtUseCurrentlocation = ViewBindings.findChildViewById(rootView, id);
      if (txtUseCurrentlocation == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed. The root is passed twice, once as rootView and
      // once, through the earlier cast, as llCitySelectContainer.
      return new ViewLocationSearchBinding((LinearLayout) rootView, currentLocation,
          inputLayoutSearchCity, inputSearchCity, bindingListviewAustriaCities,
          bindingListviewBelgiumCities, bindingListviewDutchCities, bindingListviewFranceCities,
          bindingListviewGermanCities, bindingListviewGooglePlaces, bindingListviewLastLocation,
          bindingListviewNearbyLocation, llCityListContainer, llCitySelectContainer, noResults,
          bindingTxtAustriaCitiesLabel, bindingTxtBelgiumCitiesLabel, bindingTxtDutchCitiesLabel,
          bindingTxtFranceCitiesLabel, bindingTxtGermanCitiesLabel, bindingTxtLastLocationLabel,
          bindingTxtNearbyLocationLabel, txtNoCityFound, txtUseCurrentlocation);
    }
    // Reached only through break missingId. getResourceName converts the remembered int id into a
    // readable resource name, and the exception carries that name in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
