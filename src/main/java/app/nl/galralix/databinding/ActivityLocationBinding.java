/*
 * Binds the activity_location layout: a search field, close and current-location controls, an
 * expandable list, a scroll view and, for several city groups, a list include paired with a label
 * include. inflate produces the view tree and passes it to bind. bind resolves 25 children by id
 * in a fixed order and wraps fifteen of them in ElementListviewBinding or
 * ElementLocationLabelBinding. The first absent child stops the run, and its resource name goes
 * into a NullPointerException. Otherwise all references go into one object with final fields,
 * whose getRoot gives the layout root.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.ScrollViewBottomFade;
import app.nl.galralix.view.inputs.SDEditText;

public final class ActivityLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout root must be a ConstraintLayout, because bind casts the given
   * view to one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeLocation;

  @NonNull
  public final LinearLayout currentLocation;

  /**
   * A plain ExpandableListView held directly, unlike the eight listview includes below, which come
   * wrapped in bindings.
   */
  @NonNull
  public final ExpandableListView listView;

  /**
   * One of eight ElementListviewBinding fields, each over its own include id. Since they share a
   * type, only their position in the constructor keeps them apart.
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

  /**
   * The only listview include with no matching ElementLocationLabelBinding field.
   */
  @NonNull
  public final ElementListviewBinding listviewGooglePlaces;

  @NonNull
  public final ElementListviewBinding listviewLastLocation;

  @NonNull
  public final ElementListviewBinding listviewNearbyLocation;

  /**
   * SDEditText and ScrollViewBottomFade are the app's own view classes. The layout must declare
   * these exact types at these ids, or the assignment from findChildViewById fails with
   * ClassCastException.
   */
  @NonNull
  public final SDEditText locationSearchBar;

  @NonNull
  public final LinearLayout noResults;

  /**
   * Same object as rootView, taken from the root by cast.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollViewBottomFade scrollview;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout topbar;

  /**
   * Seven label bindings, each sharing its name stem with a list binding: Austria, Belgium, Dutch,
   * France, German, last and nearby.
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
   * Takes 27 arguments in field order. Many share a type, so swapping two ElementListviewBinding
   * or two ElementLocationLabelBinding arguments still compiles but binds the wrong views.
   */
  private ActivityLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeLocation, @NonNull LinearLayout currentLocation,
      @NonNull ExpandableListView listView,
      @NonNull ElementListviewBinding listviewAustriaCities,
      @NonNull ElementListviewBinding listviewBelgiumCities,
      @NonNull ElementListviewBinding listviewDutchCities,
      @NonNull ElementListviewBinding listviewFranceCities,
      @NonNull ElementListviewBinding listviewGermanCities,
      @NonNull ElementListviewBinding listviewGooglePlaces,
      @NonNull ElementListviewBinding listviewLastLocation,
      @NonNull ElementListviewBinding listviewNearbyLocation, @NonNull SDEditText locationSearchBar,
      @NonNull LinearLayout noResults, @NonNull ConstraintLayout rootLayout,
      @NonNull ScrollViewBottomFade scrollview, @NonNull LinearLayout searchLayout,
      @NonNull LinearLayout topbar, @NonNull ElementLocationLabelBinding txtAustriaCitiesLabel,
      @NonNull ElementLocationLabelBinding txtBelgiumCitiesLabel,
      @NonNull ElementLocationLabelBinding txtDutchCitiesLabel,
      @NonNull ElementLocationLabelBinding txtFranceCitiesLabel,
      @NonNull ElementLocationLabelBinding txtGermanCitiesLabel,
      @NonNull ElementLocationLabelBinding txtLastLocationLabel,
      @NonNull ElementLocationLabelBinding txtNearbyLocationLabel,
      @NonNull TextView txtNoCityFound, @NonNull TextView txtUseCurrentlocation) {
    this.rootView = rootView;
    this.closeLocation = closeLocation;
    this.currentLocation = currentLocation;
    this.listView = listView;
    this.listviewAustriaCities = listviewAustriaCities;
    this.listviewBelgiumCities = listviewBelgiumCities;
    this.listviewDutchCities = listviewDutchCities;
    this.listviewFranceCities = listviewFranceCities;
    this.listviewGermanCities = listviewGermanCities;
    this.listviewGooglePlaces = listviewGooglePlaces;
    this.listviewLastLocation = listviewLastLocation;
    this.listviewNearbyLocation = listviewNearbyLocation;
    this.locationSearchBar = locationSearchBar;
    this.noResults = noResults;
    this.rootLayout = rootLayout;
    this.scrollview = scrollview;
    this.searchLayout = searchLayout;
    this.topbar = topbar;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params for the root, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // The lookup order decides which missing view is reported. For example, if both close_location
    // and txt_no_city_found are missing, only close_location is named, because it is tried first
    // and the break skips the rest.
    missingId: {
      id = R.id.close_location;
      ImageView closeLocation = ViewBindings.findChildViewById(rootView, id);
      if (closeLocation == null) {
        break missingId;
      }

      // Lookups use the ids exactly as declared, mixed camelCase and snake_case alike; renaming
      // one in the layout without changing it here breaks this line at build time.
      id = R.id.currentLocation;
      LinearLayout currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.listView;
      ExpandableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Each include is found as a plain View first and then wrapped, so a missing include reports
      // its own id, such as listview_austria_cities.
      id = R.id.listview_austria_cities;
      View listviewAustriaCities = ViewBindings.findChildViewById(rootView, id);
      if (listviewAustriaCities == null) {
        break missingId;
      }
      // Anything thrown by ElementListviewBinding.bind propagates out of this method, and the
      // lookups after it never run.
      ElementListviewBinding binding_listviewAustriaCities = ElementListviewBinding.bind(listviewAustriaCities);

      id = R.id.listview_belgium_cities;
      View listviewBelgiumCities = ViewBindings.findChildViewById(rootView, id);
      if (listviewBelgiumCities == null) {
        break missingId;
      }
      ElementListviewBinding binding_listviewBelgiumCities = ElementListviewBinding.bind(listviewBelgiumCities);

      id = R.id.listview_dutch_cities;
      View listviewDutchCities = ViewBindings.findChildViewById(rootView, id);
      if (listviewDutchCities == null) {
        break missingId;
      }
      ElementListviewBinding binding_listviewDutchCities = ElementListviewBinding.bind(listviewDutchCities);

      id = R.id.listview_france_cities;
      View listviewFranceCities = ViewBindings.findChildViewById(rootView, id);
      if (listviewFranceCities == null) {
        break missingId;
      }
      ElementListviewBinding binding_listviewFranceCities = ElementListviewBinding.bind(listviewFranceCities);

      id = R.id.listview_german_cities;
      View listviewGermanCities = ViewBindings.findChildViewById(rootView, id);
      if (listviewGermanCities == null) {
        break missingId;
      }
      ElementListviewBinding binding_listviewGermanCities = ElementListviewBinding.bind(listviewGermanCities);

      // Same find-then-wrap step as the other lists; this one has no label include later in the
      // sequence.
      id = R.id.listview_google_places;
      View listviewGooglePlaces = ViewBindings.findChildViewById(rootView, id);
      if (listviewGooglePlaces == null) {
        break missingId;
      }
      ElementListviewBinding binding_listviewGooglePlaces = ElementListviewBinding.bind(listviewGooglePlaces);

      id = R.id.listview_last_location;
      View listviewLastLocation = ViewBindings.findChildViewById(rootView, id);
      if (listviewLastLocation == null) {
        break missingId;
      }
      ElementListviewBinding binding_listviewLastLocation = ElementListviewBinding.bind(listviewLastLocation);

      id = R.id.listview_nearby_location;
      View listviewNearbyLocation = ViewBindings.findChildViewById(rootView, id);
      if (listviewNearbyLocation == null) {
        break missingId;
      }
      ElementListviewBinding binding_listviewNearbyLocation = ElementListviewBinding.bind(listviewNearbyLocation);

      // Assigned straight to SDEditText with no separate cast, so a view of another type at this
      // id fails right here.
      id = R.id.location_search_bar;
      SDEditText locationSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchBar == null) {
        break missingId;
      }

      id = R.id.no_results;
      LinearLayout noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }

      // A wrong root type fails at this cast with ClassCastException, after the list and label
      // lookups before it have already succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollview;
      ScrollViewBottomFade scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The label includes follow the same pattern as the lists: find, check, then bind with
      // ElementLocationLabelBinding.
      id = R.id.txt_austria_cities_label;
      View txtAustriaCitiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtAustriaCitiesLabel == null) {
        break missingId;
      }
      // Anything thrown by ElementLocationLabelBinding.bind propagates from here, before the next
      // label is looked up.
      ElementLocationLabelBinding binding_txtAustriaCitiesLabel = ElementLocationLabelBinding.bind(txtAustriaCitiesLabel);

      id = R.id.txt_belgium_cities_label;
      View txtBelgiumCitiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtBelgiumCitiesLabel == null) {
        break missingId;
      }
      ElementLocationLabelBinding binding_txtBelgiumCitiesLabel = ElementLocationLabelBinding.bind(txtBelgiumCitiesLabel);

      id = R.id.txt_dutch_cities_label;
      View txtDutchCitiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDutchCitiesLabel == null) {
        break missingId;
      }
      ElementLocationLabelBinding binding_txtDutchCitiesLabel = ElementLocationLabelBinding.bind(txtDutchCitiesLabel);

      id = R.id.txt_france_cities_label;
      View txtFranceCitiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtFranceCitiesLabel == null) {
        break missingId;
      }
      ElementLocationLabelBinding binding_txtFranceCitiesLabel = ElementLocationLabelBinding.bind(txtFranceCitiesLabel);

      id = R.id.txt_german_cities_label;
      View txtGermanCitiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtGermanCitiesLabel == null) {
        break missingId;
      }
      ElementLocationLabelBinding binding_txtGermanCitiesLabel = ElementLocationLabelBinding.bind(txtGermanCitiesLabel);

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

      // The last two lookups are plain TextViews with no wrapping.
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

      // The argument order must match the constructor's parameter list exactly. rootView is cast
      // again here, but a wrong root type has already failed at the rootLayout cast, so this cast
      // cannot fail.
      return new ActivityLocationBinding((ConstraintLayout) rootView, closeLocation, currentLocation,
          listView, binding_listviewAustriaCities, binding_listviewBelgiumCities,
          binding_listviewDutchCities, binding_listviewFranceCities, binding_listviewGermanCities,
          binding_listviewGooglePlaces, binding_listviewLastLocation, binding_listviewNearbyLocation,
          locationSearchBar, noResults, rootLayout, scrollview, searchLayout, topbar,
          binding_txtAustriaCitiesLabel, binding_txtBelgiumCitiesLabel, binding_txtDutchCitiesLabel,
          binding_txtFranceCitiesLabel, binding_txtGermanCitiesLabel, binding_txtLastLocationLabel,
          binding_txtNearbyLocationLabel, txtNoCityFound, txtUseCurrentlocation);
    }
    // Reached only through a break. For example, if every view before txt_no_city_found was found
    // but that one was not, id is R.id.txt_no_city_found and its name is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
