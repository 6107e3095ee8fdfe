/*
 * Shows a Google map of restaurant markers for the current search bar values and, when a marker is
 * tapped, a horizontal carousel of that restaurant's deals that steers the map camera as it
 * scrolls. Loading runs in a fixed order: onCreateView builds the map fragment, onMapReady stores
 * the map, and onMapLoaded asks MapMarkerViewModel for markers. The LiveData observer redraws
 * every marker and fits the camera around the search location. A marker tap fetches deals through
 * RestaurantCarouselDealsViewModel and hands them to initAdapter, whose scroll listener recenters
 * the map and requests further pages.
 */
package app.nl.galralix.spontaan.v2Drawerlist.fragments;

import android.Manifest;
import android.animation.LayoutTransition;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.adapters.DealsMapItemAdapter;
import app.nl.galralix.data.events.ToolbarEvent;
import app.nl.galralix.features.restaurant.viewmodel.RestaurantCarouselDealsViewModel;
import app.nl.galralix.interfaces.NearbyActionListener;
import app.nl.galralix.models.resources.DealMapResource;
import app.nl.galralix.models.resources.MapMarkerPointer;
import app.nl.galralix.models.resources.MapMarkerViewModel;
import app.nl.galralix.models.resources.searchbar.RestaurantSearchBarResponse.SearchBar;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.spontaan.enums.LocationCalculation;
import app.nl.galralix.spontaan.enums.LocationPoint;
import app.nl.galralix.spontaan.models.LocationCalculationData;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.Constants;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import kotlin.Unit;

public class RestaurantDrawerListFragment extends SDBaseFragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapLoadedCallback {

    /**
     * Zoom used for the first camera, for the camera move on a marker tap and for every carousel
     * move, so those moves always land at the same scale whatever zoom the user had.
     */
    private static final float DEFAULT_ZOOM_LEVEL = 14f;
    /**
     * Padding in dp, converted to pixels in zoomToMarkers, kept between the fitted bounds and the
     * map edges.
     */
    private static final int PADDING_48DP = 60;

    private static final int ANIMATION_DURATION = 500;
    /**
     * Passed through Utils.dp2px and subtracted from a screen y in moveCameraPosition; being
     * negative, it moves the probe point below the marker image.
     */
    private static final int MARGIN_MOBILE = -44;
    /**
     * Bundle key for the SearchBar, used both in the fragment arguments and in the saved instance
     * state, so onCreate can read it from either.
     */
    private static final String SEARCHBAR = "SEARCHBAR_OBJECT_RESTAURANT";
    @BindView(R.id.main_view)
    RelativeLayout mainView;
    @BindView(R.id.map_overlay)
    public RelativeLayout mMapOverlay;
    @BindView(R.id.lmd_my_location_button)
    LinearLayoutCompat gpsLocationButton;
    @BindView(R.id.navbar_location)
    RelativeLayout mLocationBar;
    @BindView(R.id.location_tv)
    TextView locationLabel;

    /**
     * Found by id in onCreateView rather than bound, so it stays null until then;
     * isMapDealCarouselVisible must not be called earlier.
     */
    RecyclerView recyclerView;
    ImageView selectedItemMarkerImageView;
    private GoogleMap map;
    private Animation mAnimSlideUp;
    private Animation mAnimSlideDown;
    private boolean isLoadingMoreDeals = false;
    /**
     * Passed unchanged to the carousel deals request; nothing in this class assigns it, so it is
     * null unless a caller sets it.
     */
    public String currentLocationGeoPoint = null;

    private Animation mAnimFadeIn;
    /**
     * Created lazily by initAdapter and reset to null when the carousel closes or the view is
     * destroyed, so a new carousel after either gets a fresh adapter.
     */
    private DealsMapItemAdapter restaurantDealsMapAdapter;
    private ConstraintLayout searchBarView;
    private NearbyActionListener listener;
    /**
     * Top margin in pixels for the my-location button; 0 means the layout margin is left
     * untouched.
     */
    private int myLocationButtonTopMargin;
    private SearchBar searchbar;
    /**
     * Zoom saved in onPause; getCameraZoom falls back to it once the map has been released.
     */
    private float mCameraZoom;

    /**
     * Both flags must be true, along with a non-null map, before zoomToMarkers will move the
     * camera; onDestroyView resets both.
     */
    private boolean isMapReady;
    private boolean isMapLoaded;

    /**
     * Created in the marker observer before any marker is added, because addMarkerOnMap reads
     * these two descriptors.
     */
    private BitmapDescriptor availableMarker;
    private BitmapDescriptor unAvailableMarker;

    private MapMarkerViewModel mapMarkerViewModel;
    /**
     * Set on each marker tap that resolves to a known marker.
     */
    private MapMarkerPointer selectedMarker;
    /**
     * Kept so initAdapter can remove the previous listener before adding a new one, leaving one
     * listener per carousel.
     */
    private RecyclerView.OnScrollListener dealsScrollListener;

    /**
     * The listener and the search bar view are stored only in fields, not in the arguments, so
     * they are not part of the saved state; the code that uses them checks for null.
     */
    public static RestaurantDrawerListFragment newInstance(
            int params,
            NearbyActionListener listener,
            ConstraintLayout searchBarView,
            SearchBar searchBar
    ) {
        RestaurantDrawerListFragment rdlfDrawerlistFragment = new RestaurantDrawerListFragment();
        Bundle args = new Bundle();
        args.putInt("locationButtonParams", params);
        args.putSerializable(SEARCHBAR, searchBar);
        rdlfDrawerlistFragment.setArguments(args);

        rdlfDrawerlistFragment.setOnNearbyActionListener(listener);
        rdlfDrawerlistFragment.searchBarView = searchBarView;
        return rdlfDrawerlistFragment;
    }

    /**
     * Reads the button margin and SearchBar from the saved state when present, else from the
     * arguments, then starts observing markers. The animations are loaded here, before any view
     * exists, so every later show or hide can use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAnimation();
        // With neither a saved state nor arguments both fields keep their defaults, and searchbar
        // stays null, which the marker loading and the filter update calls would dereference.
        if (savedInstanceState == null && getArguments() != null) {
            myLocationButtonTopMargin = getArguments().getInt("locationButtonParams");
            searchbar = (SearchBar) getArguments().getSerializable(SEARCHBAR);
        } else if (savedInstanceState != null){
            myLocationButtonTopMargin = savedInstanceState.getInt("locationButtonParams");
            searchbar = (SearchBar) savedInstanceState.getSerializable(SEARCHBAR);
        }

        mapMarkerViewModel = new ViewModelProvider(this).get(MapMarkerViewModel.class);
        // The marker observer is bound to this fragment's lifecycle. Observers that the activity
        // already owns on this LiveData are removed first, so
        // only one of them clears and redraws the map.
        mapMarkerViewModel.getMapMarkers().removeObservers(requireActivity());
        observeMarkers();
    }

    /**
     * Inflates the layout, adds a SupportMapFragment as a child whose first camera already sits on
     * the search location, and lays out the location button and label.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_restaurant_with_drawer, container, false);
        ButterKnife.bind(this, rootView);

        // Handing the camera to the map options makes the map open on the search location at
        // DEFAULT_ZOOM_LEVEL instead of a default view before onMapReady runs.
        GoogleMapOptions options = new GoogleMapOptions();
        options.camera(getInitialCameraPosition());

        SupportMapFragment mapFragment = SupportMapFragment.newInstance(options);
        // onMapReady is called later, asynchronously, so the map field is null until then and
        // every map call below checks for it.
        mapFragment.getMapAsync(this);

        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.framelayout_location_container, mapFragment)
                .commit();

        if (mLocationBar != null) {
            mLocationBar.setVisibility(View.INVISIBLE);
            mLocationBar.setEnabled(false);
        }

        // On phones the stored top margin replaces the button's layout margin; a margin of 0 keeps
        // the value from the layout.
        if (!app.nl.galralix.Application.isTablet()) {
            if (myLocationButtonTopMargin != 0 && gpsLocationButton != null) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) gpsLocationButton.getLayoutParams();
                params.setMargins(params.leftMargin, myLocationButtonTopMargin, params.rightMargin, params.bottomMargin);
                gpsLocationButton.setLayoutParams(params);
            }
        }

        locationLabel = rootView.findViewById(R.id.location_tv);
        locationLabel.setText(getTranslation("12134.App_ButtonInMyArea"));

        // Measuring the whole tree with unspecified sizes gives the location button a measured
        // width, which the tablet branch of setupLocationNearbyButton reads before any layout
        // pass.
        rootView.measure(0, 0);
        setupLocationNearbyButton();

        recyclerView = rootView.findViewById(R.id.recyclerView);
        selectedItemMarkerImageView = rootView.findViewById(R.id.marker);

        return rootView;
    }

    /**
     * Writes the same two keys onCreate reads back, so a recreated fragment keeps its button
     * margin and search values.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("locationButtonParams", myLocationButtonTopMargin);
        outState.putSerializable(SEARCHBAR, searchbar);
        super.onSaveInstanceState(outState);
    }

    public RestaurantDrawerListFragment setOnNearbyActionListener(NearbyActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Replaces the search values and always reloads the markers, even when nothing changed.
     */
    public void updateSearchbar(SearchBar searchbar) {
        this.searchbar = searchbar;
        loadMarkers();
    }

    /**
     * Reloads only when the number of people or the date differs from the current values; any
     * other change is ignored and the old SearchBar is kept. this.searchbar must already be set.
     */
    public void updateSelectedFilters(SearchBar searchbar) {
        if (this.searchbar.getNumPeople() != searchbar.getNumPeople() || this.searchbar.getDate() != searchbar.getDate()) {
            this.searchbar = searchbar;
            loadMarkers();
        }
    }

    public void updateSelectedLocation() {
        zoomToMarkers();
    }

    /**
     * Before the map has finished loading, the camera jumps instantly to the search location at
     * the default zoom; once loaded, it fits the markers instead. With a null map and no load, it
     * still calls zoomToMarkers, which returns at once.
     */
    public void setupInitialMapRegion() {
        if(!isMapLoaded && map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(getLatLng(),DEFAULT_ZOOM_LEVEL));
        }else{
            zoomToMarkers();
        }
    }

    /**
     * Registers on the event bus while visible and posts a ToolbarEvent with false each time the
     * fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
        BusProvider.getInstance().post(new ToolbarEvent(false));
    }

    /**
     * The zoom is saved before unregistering so getCameraZoom still has a value once the map is
     * released.
     */
    @Override
    public void onPause() {
        super.onPause();
        setCurrentCameraOptions();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Drops the adapter and the map so a recreated view starts with a new map and both readiness
     * flags false.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) recyclerView.setAdapter(null);
        restaurantDealsMapAdapter = null;
        if (map != null) {
            // Clearing the loaded callback stops a late onMapLoaded from reloading markers onto a
            // map that is being released.
            map.setOnMapLoadedCallback(null);
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                map.setMyLocationEnabled(false);
            }
            map.clear();
            map = null;
            isMapReady = false;
            isMapLoaded = false;
        }

    }

    /**
     * Called once the map has rendered; only from here on can zoomToMarkers move the camera, so
     * markers are requested now.
     */
    @Override
    public void onMapLoaded() {
        isMapLoaded = true;
        loadMarkers();
    }


    /**
     * Applies the raw map style and turns on the blue location dot without its built-in button,
     * which the layout replaces. A missing style resource is only logged to Crashlytics and the
     * rest of the setup still runs.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        if (map != null) {
            if (getActivity() != null) {
                try {
                    this.map.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.sd_map));
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        map.setMyLocationEnabled(true);
                        map.getUiSettings().setMyLocationButtonEnabled(false);
                    }

                } catch (Resources.NotFoundException nfEX) {
                    FirebaseCrashlytics.getInstance().log(nfEX.getMessage());
                }
            }
            // The loaded callback is registered only after the map is stored, so onMapLoaded can
            // rely on a non-null map.
            this.map.setOnMapLoadedCallback(this);
            this.map.getUiSettings().setZoomControlsEnabled(false);
            this.map.getUiSettings().setScrollGesturesEnabled(true);
            this.map.getUiSettings().setCompassEnabled(false);
            this.map.setOnMarkerClickListener(this);

            isMapReady = true;

        }
    }

    /**
     * Always returns true, which tells the map the tap was handled, so its default behaviour of
     * centring and opening an info window does not run.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        if (listener != null) listener.onBottomSheetBehaviourChanged(BottomSheetBehavior.STATE_COLLAPSED);
        // The bottom sheet is collapsed before these checks, so even a tap that cannot be resolved
        // still collapses it.
        if (mapMarkerViewModel == null) return true;

        // Markers are added with their marker key as the title, so the title is the lookup key
        // back into the view model.
        MapMarkerPointer clickedMarker = mapMarkerViewModel.getMaker(marker.getTitle());
        if (clickedMarker == null) return true;

        selectedMarker = clickedMarker;
        // Starts a short camera move to the tapped marker while the deals load; the loader is
        // shown just below and hidden when that move ends.
        initialZoomOnClick(clickedMarker);

        Location currentLocation = new Location("");
        currentLocation.setLatitude(selectedMarker.getCoordinate().getLatitude());
        currentLocation.setLongitude(selectedMarker.getCoordinate().getLongitude());

        isLoadingMoreDeals = true;
        showLoader();

        // The deals view model is scoped to the activity, so it is shared with other fragments of
        // that activity and outlives this fragment's view.
        RestaurantCarouselDealsViewModel restaurantCarouselDealsViewModel = new ViewModelProvider(requireActivity()).get(RestaurantCarouselDealsViewModel.class);
        restaurantCarouselDealsViewModel.getCarouselDeals(
                clickedMarker.getGeoPoint(),
                searchbar.getFromDate(),
                searchbar.getTillDate(),
                searchbar.getDate(),
                searchbar.getNumPeople(),
                searchbar.getInclusive(),
                currentLocationGeoPoint,
                () -> {
                    // Runs when the request finishes; the carousel is built from whatever deals
                    // the view model then holds.
                    initAdapter(restaurantCarouselDealsViewModel, clickedMarker);
                    return Unit.INSTANCE;
                }
        );

        return true;
    }

    /**
     * Animates for 200 ms to the marker at DEFAULT_ZOOM_LEVEL and hides the loader whether the
     * move finishes or is cancelled, for example by a newer camera move.
     */
    private void initialZoomOnClick(MapMarkerPointer clickedMarker) {
        if (map != null) {
            CameraPosition cameraPosition = goToLocation(clickedMarker.getCoordinate().getLatitude(), clickedMarker.getCoordinate().getLongitude(), DEFAULT_ZOOM_LEVEL);
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 200, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    hideLoader();
                }

                @Override
                public void onCancel() {
                    hideLoader();
                }
            });
        }
    }

    /**
     * Reads recyclerView directly, so it is only valid after onCreateView has run.
     */
    public boolean isMapDealCarouselVisible() {
        return recyclerView.getVisibility() == View.VISIBLE;
    }

    /**
     * Prefers the live camera zoom and falls back to the value saved in onPause when there is no
     * map.
     */
    private float getCameraZoom() {
        return map != null ? map.getCameraPosition().zoom : mCameraZoom;
    }

    private CameraPosition goToLocation(double latitude, double longitude, float zoomLevel) {
        LatLng latlng = new LatLng(latitude, longitude);

        return new CameraPosition.Builder()
                .target(latlng)
                .zoom(zoomLevel)
                .build();
    }



    /**
     * True only when the map is ready, has loaded and is still held.
     */
    private boolean canZoomToMarkers() {
        boolean canReturn = true;
        if (!isMapReady || !isMapLoaded) canReturn = false;
        if (map == null) canReturn = false;

        return canReturn;
    }

    /**
     * Each new marker list clears the map, redraws every marker and refits the camera. It is bound
     * to this fragment's lifecycle, so updates stop once the fragment is destroyed.
     */
    private void observeMarkers() {
        if (mapMarkerViewModel == null) return;
        mapMarkerViewModel.getMapMarkers().observe(this, mapMarkerPointers -> {
            // Clearing first keeps markers from an earlier list from staying on the map next to
            // the new ones.
            if(map != null)  map.clear();
            availableMarker = BitmapDescriptorFactory.fromResource(R.drawable.lmd_marker_available);
            unAvailableMarker = BitmapDescriptorFactory.fromResource(R.drawable.lmd_marker_unavailable);
            for (MapMarkerPointer item : mapMarkerPointers) {
                addMarkerOnMap(item);
                Location currentLocation = new Location("");
                currentLocation.setLongitude(item.getCoordinate().getLongitude());
                currentLocation.setLatitude(item.getCoordinate().getLatitude());
            }
            // Runs after every list update, but zoomToMarkers does nothing until the map is ready
            // and loaded.
            zoomToMarkers();
        });
    }

    /**
     * Does nothing when the search bar has no valid coordinates, so the loader is never shown in
     * that case. The loader is hidden by the completion callback; the new markers arrive through
     * the LiveData observer.
     */
    private void loadMarkers() {
        if (!searchbar.getHasValidCoordinates()) return;
        showLoader();

        mapMarkerViewModel.loadMakers(
                searchbar.getGeoPoint(),
                searchbar.getFromDate(),
                searchbar.getTillDate(),
                searchbar.getDate(),
                searchbar.getNumPeople(),
                searchbar.getInclusive(),
                () -> {
                    hideLoader();
                    return Unit.INSTANCE;
                });
    }

    /**
     * Take the first 5 list of markers to zoom to
     */
    private void zoomToMarkers() {
        // Fits the camera to a box centred on the search location that is wide enough to hold the
        // chosen markers.
        if (!canZoomToMarkers()) return;

        List<MapMarkerPointer> markers = mapMarkerViewModel.getMapMarkers().getValue();
        if (markers == null || markers.isEmpty()) return;

        // Marker order decides which five are kept.
        if (markers.size() > 5) markers = markers.subList(0, 5);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (MapMarkerPointer item : markers) {
            builder.include(new LatLng(item.getCoordinate().getLatitude(), item.getCoordinate().getLongitude()));
        }

        LatLngBounds markerBounds = builder.build();
        // The search location is the centre point, not the middle of the markers.
        LatLng currentLocation = getLatLng();
        LocationCalculationData locationCalculationData = new LocationCalculationData(currentLocation, markerBounds, LocationPoint.LONGITUDE);
        // The same data object is reused: it is read first for longitude, then switched to
        // latitude, giving the largest distance on each axis from the centre to the marker box.
        double deltaLongitude = getCoordinate(locationCalculationData);

        locationCalculationData.setLocationPoint(LocationPoint.LATITUDE);
        double deltaLatitude = getCoordinate(locationCalculationData);
        LatLngBounds.Builder nbuilder = new LatLngBounds.Builder();

        // Add Current location (center point) to bounds, to ensure current location is visible.
        nbuilder.include(currentLocation);

        // Example: centre (52.00, 4.00), marker box from (51.98, 3.95) to (52.03, 4.02). The
        // latitude delta is max(0.02, 0.03) = 0.03 and the longitude delta is max(0.05, 0.02) =
        // 0.05, so this corner is (52.03, 4.05).
        LatLng northeast = getLocation(locationCalculationData.setDeltaLatitude(deltaLatitude).setDeltaLongitude(deltaLongitude).setLocationCalculation(LocationCalculation.ADD));
        nbuilder.include(northeast);

        // Reuses the deltas set above and only flips the calculation to subtraction; with the
        // example numbers this corner is (51.97, 3.95), giving a box symmetric around the centre.
        LatLng southwest = getLocation(locationCalculationData.setLocationCalculation(LocationCalculation.SUBSTRACT));
        nbuilder.include(southwest);

        LatLngBounds bounds = nbuilder.build();

        if (getActivity() != null && map != null) {
            // newLatLngBounds needs the map to have been laid out, which the isMapLoaded check in
            // canZoomToMarkers ensures.
            CameraUpdate cameraPositionUpdate = CameraUpdateFactory.newLatLngBounds(bounds, Utils.dp2px(getActivity(), PADDING_48DP));
            map.animateCamera(cameraPositionUpdate, ANIMATION_DURATION, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                }

                // A finished move leaves the loader as it is; only a cancelled move hides it.
                @Override
                public void onCancel() {
                    hideLoader();
                }
            });
        }

    }

    /**
     * Adds one marker titled with its marker key, which onMarkerClick uses to find it again.
     */
    private void addMarkerOnMap(MapMarkerPointer mapMarkerPointer) {
        if (map == null) return;

        LatLng location = new LatLng(mapMarkerPointer.getCoordinate().getLatitude(), mapMarkerPointer.getCoordinate().getLongitude());

        BitmapDescriptor repMarker;
        // Only an icon colour equal to this exact string gets the first descriptor; every other
        // colour, in any other spelling or case, gets the second.
        if(mapMarkerPointer.getIcon().getColor().equals("#40BF4B")){
            repMarker = availableMarker;
        } else {
            repMarker = unAvailableMarker;
        }

        mapMarkerPointer.getIconDrawable(requireContext());
        MarkerOptions markerOptions = new MarkerOptions().position(location).title(mapMarkerPointer.getMarkerKey()).icon(repMarker);
        map.addMarker(markerOptions);
    }

    /**
     * @param locationCalculationData locationCalculationData
     * @return largest distance between the current location and the bounds on the selected axis
     */
    private double getCoordinate(LocationCalculationData locationCalculationData) {
        // Returns 0 when either input is missing, which leaves the box with no extent on that
        // axis.
        if (locationCalculationData.getCurrentLocation() == null || locationCalculationData.getBounds() == null)
            return 0;

        // On the chosen axis, takes the absolute distance from the centre to the south-west edge
        // and to the north-east edge.
        double deltaSouthWest = Math.abs((locationCalculationData.getLocationPoint() == LocationPoint.LATITUDE) ? locationCalculationData.getBounds().southwest.latitude - locationCalculationData.getCurrentLocation().latitude : locationCalculationData.getBounds().southwest.longitude - locationCalculationData.getCurrentLocation().longitude);
        double deltaNorthEast = Math.abs((locationCalculationData.getLocationPoint() == LocationPoint.LATITUDE) ? locationCalculationData.getBounds().northeast.latitude - locationCalculationData.getCurrentLocation().latitude : locationCalculationData.getBounds().northeast.longitude - locationCalculationData.getCurrentLocation().longitude);

        return Math.max(deltaSouthWest, deltaNorthEast);
    }

    /**
     * Appends delta latitude and delta longitude to currentLocation
     *
     * @param locationCalculationData locationCalculationData
     * @return location
     */
    private LatLng getLocation(LocationCalculationData locationCalculationData) {

        // Returns null when there is no centre.
        if (locationCalculationData.getCurrentLocation() == null)
            return null;

        LatLng location;

        switch (locationCalculationData.getLocationCalculation()) {
            case ADD:
                location = new LatLng(locationCalculationData.getCurrentLocation().latitude + locationCalculationData.getDeltaLatitude(), locationCalculationData.getCurrentLocation().longitude + locationCalculationData.getDeltaLongitude());
                break;

            case SUBSTRACT:
                location = new LatLng(locationCalculationData.getCurrentLocation().latitude - locationCalculationData.getDeltaLatitude(), locationCalculationData.getCurrentLocation().longitude - locationCalculationData.getDeltaLongitude());
                break;

            // Any other calculation value falls back to the point (0, 0).
            default:
                location = new LatLng(0d, 0d);
                break;
        }

        return location;
    }

    /**
     * Hides the recyclerview and cleans the adapter
     */
    public void onImageCloseClicked() {
        // Does nothing until the overlay, the list and the marker image all exist.
        if (mMapOverlay == null || recyclerView == null || selectedItemMarkerImageView == null)
            return;

        // The overlay is hidden at once here as well as at the end of the slide-down animation, so
        // it goes even when the list was already hidden and no animation runs.
        mMapOverlay.setVisibility(View.GONE);
        if (recyclerView.getVisibility() == View.VISIBLE) {
            selectedItemMarkerImageView.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
            // When this animation ends, its listener shows the option bar again through the
            // listener.
            recyclerView.startAnimation(mAnimSlideDown);
            recyclerView.setAdapter(null);
        }

        // Cleared even when the list was not visible, so the next marker tap builds a new adapter.
        restaurantDealsMapAdapter = null;
    }

    /**
     * Closes the carousel and half-expands the bottom sheet.
     */
    @OnClick(R.id.lmd_close_image_view)
    public void onOverlayClicked() {
        onImageCloseClicked();
        if (listener != null)
            listener.onBottomSheetBehaviourChanged(BottomSheetBehavior.STATE_HALF_EXPANDED);
    }

    /**
     * Only forwards the tap; how the camera moves to the user's location is up to the listener.
     */
    @OnClick(R.id.lmd_my_location_button)
    public void goToMyLocation() {
        if (listener != null) listener.onCurrentLocationButtonClick();
    }

    /**
     * Builds or reuses the adapter, shows the overlay and a horizontal list that snaps to one
     * item, fills it with the view model's deals and moves the camera to the deal of the tapped
     * marker. A scroll listener then keeps the camera on the first visible deal and asks for more
     * pages near the end.
     */
    private void initAdapter(RestaurantCarouselDealsViewModel viewModel, MapMarkerPointer clickedMarker) {
        // A second tap while the carousel is open reuses the adapter and clears it instead of
        // creating a new one.
        if (restaurantDealsMapAdapter == null) {
            restaurantDealsMapAdapter = new DealsMapItemAdapter(getActivity());
            restaurantDealsMapAdapter.shouldShowPills = true;
        } else {
            restaurantDealsMapAdapter.clearMarkers();
        }
        if (mMapOverlay != null)
            mMapOverlay.setVisibility(View.VISIBLE);

        // A new horizontal layout manager is set on every call; the scroll listener below casts
        // the layout manager to LinearLayoutManager.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireContext());
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(restaurantDealsMapAdapter);

        recyclerView.setVisibility(View.VISIBLE);

        SnapHelper snapHelper = new LinearSnapHelper();
        // attachToRecyclerView throws if the view already has a fling listener, so the one left by
        // an earlier call's snap helper is removed first.
        recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(recyclerView);
        restaurantDealsMapAdapter.setDeals(viewModel.getDeals());

        if (getActivity() != null && getActivity().getResources() != null) {
            if (listener != null) listener.onOptionBarVisibility(false);

            // Centres one item with equal side padding. Example: a screen 392 dp wide gives (392 -
            // 296) / 2 = 48 dp, converted to pixels and set on the left and right.
            DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
            float dpWidth = metrics.widthPixels / metrics.density;
            int hPadding = (int) ((dpWidth - 296) / 2);
            int padding = Utils.dp2px(getActivity(), hPadding);

            recyclerView.setPadding(padding, 0, padding, 0);
            recyclerView.startAnimation(mAnimSlideUp);
            if (selectedItemMarkerImageView != null)
                selectedItemMarkerImageView.setVisibility(View.INVISIBLE);

            // The camera moves only to the first deal whose marker key equals the tapped marker's
            // key; if none matches, the camera stays where it is.
            int markerIcon = clickedMarker.getIcon(requireContext());
            for (DealMapResource item : viewModel.getDeals()) {
                if (item.getMarkerKey().equals(clickedMarker.getMarkerKey())) {
                    moveCameraPosition(item.getLatitude(), item.getLongitude(), markerIcon);
                    break;
                }
            }
        }

        // Without this removal, every marker tap would stack another listener on the same list.
        if (dealsScrollListener != null) recyclerView.removeOnScrollListener(dealsScrollListener);
        dealsScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastItemPosition = layoutManager.findLastVisibleItemPosition();

                // bottom of list!
                int threshold = recyclerView.getAdapter().getItemCount() - 2;
                // Every deal is moved to using the tapped marker's icon, not an icon of its own.
                int markerIcon = clickedMarker.getIcon(requireContext());

                // The first visible position is used to index the deal list directly, so it has to
                // be a valid index into viewModel.getDeals().
                DealMapResource scrolledProperty = viewModel.getDeals().get(firstItemPosition);
                moveCameraPosition(scrolledProperty.getLatitude(), scrolledProperty.getLongitude(), markerIcon);

                // threshold is the item count minus 2; with 10 items any last visible index of 8
                // or more asks for the next page. This check runs on every scroll callback while
                // the condition holds, and each page returned is appended to the adapter.
                if (lastItemPosition >= threshold) {
                    viewModel.getNextPageIfAvailable(dealMapResources -> {
                        restaurantDealsMapAdapter.addDeals(dealMapResources);
                        return null;
                    });
                }
            }
        };
        recyclerView.addOnScrollListener(dealsScrollListener);
    }

    /**
     * Missing search coordinates become 0.0, so the result is never null.
     */
    public LatLng getLatLng() {
        Double selectedLatitude = searchbar.getLatitude();
        Double selectedLongitude = searchbar.getLongitude();
        if(selectedLatitude == null) selectedLatitude = 0.0;
        if(selectedLongitude == null) selectedLongitude = 0.0;

        return new LatLng(selectedLatitude, selectedLongitude);
    }

    /**
     * Camera on the search location at DEFAULT_ZOOM_LEVEL, used as the map's first position in
     * onCreateView.
     */
    public CameraPosition getInitialCameraPosition() {
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(getLatLng())
                .zoom(DEFAULT_ZOOM_LEVEL)
                .build();
        return cameraPosition;
    }


    /**
     * Moves the camera so the deal appears under the selected marker image instead of at the
     * screen centre, then shows the image with the given icon.
     */
    private void moveCameraPosition(Double latitude, Double longitude, int markerIcon) {
        if (map == null || selectedItemMarkerImageView == null || getActivity() == null) return;
        final int[] location = new int[2];
        selectedItemMarkerImageView.getLocationOnScreen(location);

        selectedItemMarkerImageView.setVisibility(View.INVISIBLE);

        // The probe point is the image's top-left corner moved down by the dp value, since the
        // constant is negative.
        Point mapCenterPoint = new Point(location[0], location[1] - Utils.dp2px(getActivity(), MARGIN_MOBILE));
        LatLng newCenterPosition = map.getProjection().fromScreenLocation(mapCenterPoint);
        LatLng currentCenterPosition = map.getCameraPosition().target;

        // tempLat is how far the probe point's latitude lies from the current centre. Moving the
        // target by that amount in the opposite direction puts the deal at the probe's screen
        // height; only latitude is shifted, so the deal stays centred horizontally. The offset is
        // measured at the current zoom, while the move uses DEFAULT_ZOOM_LEVEL.
        Double tempLat = newCenterPosition.latitude - currentCenterPosition.latitude;
        LatLng latlng = new LatLng(latitude - tempLat, longitude);

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latlng)
                .zoom(DEFAULT_ZOOM_LEVEL)
                .build();

        // The marker image only fades in when the move finishes and the carousel is still visible;
        // a cancelled move only hides the loader.
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), ANIMATION_DURATION, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                hideLoader();
                Drawable markerDrawable = getResources().getDrawable(markerIcon);
                selectedItemMarkerImageView.setImageDrawable(markerDrawable);
                if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
                    selectedItemMarkerImageView.startAnimation(mAnimFadeIn);
                    selectedItemMarkerImageView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancel() {
                hideLoader();
            }
        });

    }

    /**
     * Uses getActivity, so it needs the fragment to be attached, as it is when onCreate runs.
     */
    private void initAnimation() {
        mAnimSlideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.view_slide_up_fast);
        mAnimSlideDown = AnimationUtils.loadAnimation(getActivity(), R.anim.view_slide_down_fast);
        mAnimFadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.view_fade_in);
        // The image is made visible when the fade starts, so the fade is seen from its first
        // frame.
        mAnimFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (selectedItemMarkerImageView != null)
                    selectedItemMarkerImageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mAnimSlideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            // Hides the overlay and shows the option bar again once the carousel has slid out,
            // reversing what initAdapter did when it opened.
            @Override
            public void onAnimationEnd(Animation animation) {
                mMapOverlay.setVisibility(View.GONE);
                if (listener != null) listener.onOptionBarVisibility(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Keeps only the zoom; the camera target is not saved.
     */
    private void setCurrentCameraOptions() {
        if (map != null)
            mCameraZoom = getCameraZoom();
    }

    /**
     * Lays out the my-location button against the search bar and hides the location label after
     * Constants.TWO_SEC_IN_MS. It returns early unless the label, button and search bar view exist
     * and a non-zero margin was given.
     */
    public void setupLocationNearbyButton() {
        if (locationLabel == null || myLocationButtonTopMargin == 0|| gpsLocationButton == null || searchBarView == null) {
            return;
        }

        // Phones only get the stored top margin; tablets instead get a fixed left margin and have
        // the search bar moved aside while they overlap.
        if (!app.nl.galralix.Application.isTablet()) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) gpsLocationButton.getLayoutParams();
            params.setMargins(params.leftMargin, myLocationButtonTopMargin, params.rightMargin, params.bottomMargin);
            gpsLocationButton.setLayoutParams(params);
        } else {
            int horizontalMargin = calculateSearchbarHorizontalMargin();

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) gpsLocationButton.getLayoutParams();
            // These margins are in pixels, not dp.
            params.setMargins(32, params.topMargin, params.rightMargin, params.bottomMargin);
            gpsLocationButton.setLayoutParams(params);

            // Example: with a screen 1600 px wide the horizontal margin is 800 - 480 = 320; a
            // button 300 px wide plus 32 exceeds it, so the search bar's left margin becomes 620
            // and its right margin 48.
            if (gpsLocationButton.getMeasuredWidth() + 32 > horizontalMargin) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) searchBarView.getLayoutParams();
                layoutParams.setMargins(horizontalMargin + gpsLocationButton.getMeasuredWidth(), layoutParams.topMargin, 48, layoutParams.bottomMargin);
                searchBarView.setLayoutParams(layoutParams);
            }

            // Turning on CHANGING transitions animates the margin reset below instead of jumping.
            searchBarView.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
            // After the delay the search bar gets equal left and right margins, recomputed at that
            // moment.
            searchBarView.postDelayed(() -> {
                if (gpsLocationButton != null) {
                    int hMargin = calculateSearchbarHorizontalMargin();
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) searchBarView.getLayoutParams();
                    layoutParams.setMargins(hMargin, layoutParams.topMargin, hMargin, layoutParams.bottomMargin);
                    searchBarView.setLayoutParams(layoutParams);
                }
            }, Constants.TWO_SEC_IN_MS);
        }
        locationLabel.postDelayed(() -> locationLabel.setVisibility(View.GONE), Constants.TWO_SEC_IN_MS);
    }

    /**
     * Half the screen width in pixels minus 480; it is negative for screens under 960 px wide, for
     * example 800 px gives -80, and it is 0 when the fragment has no context.
     */
    int calculateSearchbarHorizontalMargin() {
        if (getContext() != null) {
            DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();

            return (displayMetrics.widthPixels / 2) - 480;
        }
        return 0;
    }
}
