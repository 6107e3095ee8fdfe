/*
 * Shows a Google map of deal markers next to a swipeable carousel of deals for one tapped marker,
 * and keeps the camera framed around a chosen center point. Setup runs in a fixed order:
 * onCreateView adds a SupportMapFragment, onMapReady styles the map and registers callbacks, and
 * onMapLoaded triggers loadMarkers, whose response draws the markers and calls zoomToMarkers.
 * Tapping a marker fetches the first carousel page for it; initAdapter then shows the ViewPager,
 * and page changes move the camera and fetch further pages. The date, person count and center
 * coordinates travel through the fragment arguments and saved state, while the host hears about
 * bottom-sheet and option-bar changes through a NearbyActionListener.
 */
package app.nl.galralix.spontaan.v2Drawerlist.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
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

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import app.nl.galralix.Application;
import app.nl.galralix.R;
import app.nl.galralix.data.adapters.LmdDealsMapAdapter;
import app.nl.galralix.data.events.ToolbarEvent;
import app.nl.galralix.fragment.AnalyticsFragment;
import app.nl.galralix.interfaces.NearbyActionListener;
import app.nl.galralix.models.resources.LmdMarkersResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.services.rest.service.SDCallback;
import app.nl.galralix.spontaan.enums.LocationCalculation;
import app.nl.galralix.spontaan.enums.LocationPoint;
import app.nl.galralix.spontaan.models.LocationCalculationData;
import app.nl.galralix.spontaan.models.mapDeals.LmdCarouselResponse;
import app.nl.galralix.spontaan.models.mapDeals.LmdNearbyMapDealItem;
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
import com.google.android.gms.maps.Projection;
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

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own map-ready, map-loaded and marker-click callback, so every map event lands in
 * this instance; it must be created through newInstance because onCreate reads getArguments
 * without a null check.
 */
public class SpontaanDrawerListFragment extends AnalyticsFragment
        implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapLoadedCallback {

    /**
     * Zoom used for the initial camera, for jumps before the map loads, for zooming to a tapped
     * marker and for centering on a carousel deal.
     */
    private static final float DEFAULT_ZOOM_LEVEL = 14f;
    private String mSelectedDate;
    /**
     * Markers of the last response keyed by their distance in meters from mLatitude/mLongitude;
     * the TreeMap keeps keys ascending, so the first entries are the nearest. Two markers at
     * exactly the same distance share a key, so only the later one is kept.
     */
    private TreeMap<Float, LmdMarkersResource.Marker> mMarkersMap;

    /**
     * Boxed so updateSelectedFilters can test it for null; it is sent as the person count in every
     * request.
     */
    private Integer mNumberOfPersons = 2;
    /**
     * Top margin in pixels applied to the my-location button on phones; 0 leaves the layout's
     * margin in place.
     */
    private int locationButtonParams;

    private LmdMarkersResource mLmdMarkersResource;
    private GoogleMap map;
    private LmdDealsMapAdapter mLmdDealsMapAdapter;
    /**
     * isMapReady is set in onMapReady and isMapLoaded in onMapLoaded; onDestroyView clears both
     * together with the map, and canZoomToMarkers needs both.
     */
    private boolean isMapReady, isMapLoaded;
    /**
     * Marker icons rebuilt in setupMarkersMap before addMarkerOnMap reads them.
     */
    private BitmapDescriptor availableMarker, unAvailableMarker;
    private Animation mAnimSlideUp, mAnimSlideDown, mAnimFadeIn;
    /**
     * Zoom captured in onPause; getCameraZoom reads it back only while no map exists.
     */
    private float mCameraZoom;
    /**
     * Center the camera is framed around and the origin of all marker distances; updated by the
     * host setters and by the live camera target in onPause.
     */
    private double mLatitude, mLongitude;
    /**
     * Marker whose carousel is shown; its geo point is needed to request further carousel pages.
     */
    private LmdMarkersResource.Marker mSelectedMarker;
    /**
     * Held only in this field and never put in the arguments, so a recreated fragment has no
     * listener until setOnNearbyActionListener is called again; every use checks for null.
     */
    private NearbyActionListener listener;

    @BindView(R.id.tv_location_label)
    TextView locationLabel;
    @BindView(R.id.my_location)
    LinearLayoutCompat mMyLocationButton;
    /**
     * Image drawn over the map where the current carousel deal sits; moveCameraPosition moves the
     * map under it rather than adding a map marker.
     */
    @BindView(R.id.marker)
    ImageView mMarker;
    @BindView(R.id.map_overlay)
    public RelativeLayout mMapOverlay;
    /**
     * Value in dp, converted with Utils.dp2px, that offsets the screen point taken from mMarker's
     * top-left corner in moveCameraPosition.
     */
    private static final int MARGIN_MOBILE = -44;
    private static final int PADDING_48DP = 60;

    private static final int ANIMATION_DURATION = 500;
    @BindView(R.id.main_view)
    RelativeLayout mainView;

    /**
     * Set while a carousel request is in flight so onPageScrolled sends no second request; cleared
     * on a response with a body or on failure.
     */
    private boolean isLoadingMoreDeals = false;

    /**
     * Latest carousel page response; its page number, last page and item count drive paging.
     */
    private LmdCarouselResponse mLmdCarouselResponse;

    /**
     * All carousel items loaded for the selected marker so far, across pages; cleared when a new
     * marker is tapped.
     */
    private final ArrayList<LmdNearbyMapDealItem> mLmdNearbyMapDealItems = new ArrayList<>();

    @BindView(R.id.framelayout_map_container)
    RelativeLayout mLocationBar;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Returns this so it can be chained after the constructor, as the second newInstance does.
     */
    public SpontaanDrawerListFragment setOnNearbyActionListener(NearbyActionListener listener) {
        this.listener = listener;
        return this;
    }


    /**
     * The bundle keys written here must match those read in onCreate and written in
     * onSaveInstanceState.
     */
    public static SpontaanDrawerListFragment newInstance(String string, int integer, double latitude, double longitude, int mMargineTop) {
        SpontaanDrawerListFragment frag = new SpontaanDrawerListFragment();
        Bundle args = new Bundle();
        args.putString("selectedDate", string);
        args.putInt("numberOfPersons", integer);
        args.putInt("locationButtonParams", mMargineTop);
        args.putDouble("latitude", latitude);
        args.putDouble("longitude", longitude);
        frag.setArguments(args);


        return frag;
    }

    /**
     * Same arguments as the other factory, plus the listener set directly on the instance.
     */
    public static SpontaanDrawerListFragment newInstance(String string, int integer, double latitude, double longitude, int mMargineTop, NearbyActionListener listener) {
        SpontaanDrawerListFragment frag = new SpontaanDrawerListFragment().setOnNearbyActionListener(listener);
        Bundle args = new Bundle();
        args.putString("selectedDate", string);
        args.putInt("numberOfPersons", integer);
        args.putInt("locationButtonParams", mMargineTop);
        args.putDouble("latitude", latitude);
        args.putDouble("longitude", longitude);
        frag.setArguments(args);

        return frag;
    }

    /**
     * Reloads markers only when the date or person count changed or one was never set; persons is
     * compared by value after unboxing. For example, two calls with the same date and 2 persons
     * send just one request.
     */
    public void updateSelectedFilters(final String date, int persons) {
        if (mNumberOfPersons == null ||
                mSelectedDate == null ||
                mNumberOfPersons != persons ||
                !mSelectedDate.equals(date)) {

            mSelectedDate = date;
            mNumberOfPersons = persons;

            // The response path redraws all markers and reframes the camera.
            loadMarkers();
        }
    }

    /**
     * Reframes around the new center using the markers already loaded, without redrawing them;
     * nothing happens until the map is ready and loaded.
     */
    public void updateSelectedLocation(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
        zoomToMarkers();
    }

    /**
     * The coordinates are stored even when no map exists yet, so the next zoom or a recreation
     * uses them.
     */
    public void setupInitialMapRegion(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
        if (!isMapLoaded) { // Markers can't be zoomed to before the map is loaded
            if (map != null) {
                // Jumps without animation at the default zoom; with no map yet only the stored
                // coordinates take effect later.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(getLatLng(), DEFAULT_ZOOM_LEVEL));
            }
        } else {
            zoomToMarkers();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Animations are loaded once per fragment instance, before the view is created, and reused
        // for every open and close of the carousel.
        initAnimation();

        // Saved state wins over arguments, so values changed since creation, such as the camera
        // center stored in onPause, survive recreation.
        if (savedInstanceState == null) {
            mSelectedDate = getArguments().getString("selectedDate");
            mNumberOfPersons = getArguments().getInt("numberOfPersons");
            locationButtonParams = getArguments().getInt("locationButtonParams");
            mLatitude = getArguments().getDouble("latitude");
            mLongitude = getArguments().getDouble("longitude");
        } else {
            mSelectedDate = savedInstanceState.getString("selectedDate");
            mNumberOfPersons = savedInstanceState.getInt("numberOfPersons");
            locationButtonParams = savedInstanceState.getInt("locationButtonParams");
            mLatitude = savedInstanceState.getDouble("latitude");
            mLongitude = savedInstanceState.getDouble("longitude");
        }

        // Each new instance starts with an empty distance map; setupMarkersMap refills it.
        mMarkersMap = new TreeMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_spontaan_with_drawer, container, false);
        ButterKnife.bind(this, rootView);

        // The initial camera comes from the stored center, so the map opens there at
        // DEFAULT_ZOOM_LEVEL before any markers load.
        GoogleMapOptions options = new GoogleMapOptions();

        options.camera(getInitialCameraPosition());

        SupportMapFragment mapFragment = SupportMapFragment.newInstance(options);
        // onMapReady is called back asynchronously with this fragment as the callback.
        mapFragment.getMapAsync(this);
        // The map fragment is a child of this fragment, placed in framelayout_location_container.
        getChildFragmentManager().beginTransaction().add(R.id.framelayout_location_container, mapFragment)
                .commit();

        // The location bar view is kept hidden and disabled.
        if (mLocationBar != null) {
            mLocationBar.setVisibility(View.INVISIBLE);
            mLocationBar.setEnabled(false);
        }

        // Tablets keep the layout margin; on phones a nonzero locationButtonParams replaces only
        // the top margin.
        if (!Application.isTablet() && locationButtonParams != 0 && mMyLocationButton != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mMyLocationButton.getLayoutParams();
            params.setMargins(params.leftMargin, locationButtonParams, params.rightMargin, params.bottomMargin);
            mMyLocationButton.setLayoutParams(params);
        }
        locationLabel = rootView.findViewById(R.id.tv_location_label);
        // Needs locationLabel set, so it runs after binding.
        setupLocationNearbyButton();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause.
        BusProvider.getInstance().register(this);
        BusProvider.getInstance().post(new ToolbarEvent(false));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Camera state is stored before unregistering so onSaveInstanceState and a later
        // recreation use where the user left the map.
        setCurrentCameraOptions();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaches the carousel adapter; the field is cleared too, so initAdapter builds a new one
        // next time.
        if (mViewPager != null) {
            mViewPager.setAdapter(null);
        }
        mLmdDealsMapAdapter = null;
        if (this.map != null) {
            // Callbacks are removed and the flags reset so a map from a destroyed view is not
            // used; onMapReady sets them again for the new view.
            this.map.setOnMapLoadedCallback(null);
            // Turning off the location layer needs one of the location permissions, otherwise the
            // Maps call throws a SecurityException.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                this.map.setMyLocationEnabled(false);
            }
            this.map.clear();
            // Distances belong to the markers just cleared from the map, so the distance map is
            // emptied with it.
            mMarkersMap.clear();
            this.map = null;
            isMapReady = false;
            isMapLoaded = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys match those read in onCreate; mNumberOfPersons is unboxed here.
        outState.putString("selectedDate", mSelectedDate);
        outState.putInt("numberOfPersons", mNumberOfPersons);
        outState.putInt("locationButtonParams", locationButtonParams);
        outState.putDouble("latitude", mLatitude);
        outState.putDouble("longitude", mLongitude);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onMapLoaded() {
        // The flag is set first because the response path of loadMarkers checks it through
        // canZoomToMarkers.
        isMapLoaded = true;
        // Markers are fetched only once the map is loaded, so the first zoom can fit bounds on a
        // laid-out map.
        loadMarkers();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;


        if (this.map != null) {
            // Style and location layer need a context, so they are skipped when the fragment is
            // detached; the rest of the setup still runs.
            if (getActivity() != null) {
                try {
                    // A missing raw style resource throws Resources.NotFoundException, which is
                    // logged to Crashlytics instead of stopping setup.
                    this.map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this.getActivity(), R.raw.sd_map));
                    // The location dot is shown when either permission is granted, while the
                    // built-in button stays off because the layout has its own my-location button.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // Permission has been granted
                        this.map.setMyLocationEnabled(true);
                        this.map.getUiSettings().setMyLocationButtonEnabled(false);
                    }
                } catch (Resources.NotFoundException e) {
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
            }

            // onMapLoaded starts the marker request.
            this.map.setOnMapLoadedCallback(this);
            this.map.getUiSettings().setZoomControlsEnabled(false);
            this.map.getUiSettings().setScrollGesturesEnabled(true);
            this.map.getUiSettings().setCompassEnabled(false);
            // Taps on map markers go to onMarkerClick.
            this.map.setOnMarkerClickListener(this);

            // Set last, once all listeners are in place.
            isMapReady = true;
        }
    }

    /**
     * Returning true consumes the tap, so the Maps default of centering and opening an info window
     * does not run; this method centers and shows the carousel itself.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // The bottom sheet is collapsed first so the carousel has room.
        if (listener != null) {
            listener.onBottomSheetBehaviourChanged(BottomSheetBehavior.STATE_COLLAPSED);
        }
        // Map marker titles hold each marker's getUnique value, set in addMarkerOnMap, which is
        // how a tapped map marker is matched back to its data.
        LmdMarkersResource.Marker m = mLmdMarkersResource.getMarker(marker.getTitle());
        // A title with no matching marker leaves the tap consumed without doing anything else.
        if (m != null) {
            mSelectedMarker = m; // Store the currently selected marker
            initialZoomOnClick(m);
            Location centeredOnClickLocation = new Location("");
            centeredOnClickLocation.setLatitude(m.getLatitude());
            centeredOnClickLocation.setLongitude(m.getLongitude());

            // Marks the first page as loading so onPageScrolled requests nothing meanwhile.
            isLoadingMoreDeals = true;
            showLoader();
            // Requests page 1 of the carousel for the tapped marker's geo point with the current
            // date and person count.
            enqueueCall(
                    RestService.getSDEndPoint().getLmdDealMap(m.getGeoPoint(), mSelectedDate, mNumberOfPersons, "carousel", 1),
                    new SDCallback<LmdCarouselResponse>() {
                        @Override
                        public void onResponse(Call<LmdCarouselResponse> call, Response<LmdCarouselResponse> response) {
                            hideLoader();
                            if (response.body() != null) {
                                // Clearing the adapter makes initAdapter build a fresh one for
                                // this marker instead of keeping the previous marker's deals.
                                mLmdDealsMapAdapter = null;
                                mLmdNearbyMapDealItems.clear();
                                // initAdapter runs before the response and list fields are
                                // updated; its paging listener stays idle meanwhile because
                                // isLoadingMoreDeals remains true until a few lines below.
                                initAdapter(response.body().getCarousel());
                                mLmdCarouselResponse = response.body();
                                // The list is refilled after the clear, so its size counts only
                                // this marker's deals.
                                mLmdNearbyMapDealItems.addAll(response.body().getCarousel());
                                isLoadingMoreDeals = false;
                            }
                        }

                        @Override
                        public void onFailure(Call<LmdCarouselResponse> call, Throwable throwable) {
                            // The flag is reset so a later tap or scroll can request again; no
                            // carousel is shown.
                            hideLoader();
                            isLoadingMoreDeals = false;
                        }
                    }
            );
        }
        return true;
    }

    /**
     * Animates to the tapped marker at DEFAULT_ZOOM_LEVEL over 200 ms; the loader is hidden
     * whether the animation finishes or is cancelled.
     */
    private void initialZoomOnClick(LmdMarkersResource.Marker m) {
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.newCameraPosition(goToLocation(
                            m.getLatitude(),
                            m.getLongitude(),
                            DEFAULT_ZOOM_LEVEL
                    )
            ), 200, new GoogleMap.CancelableCallback() {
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
     * Visible only between initAdapter and a close; reads the bound ViewPager, so it applies while
     * the view exists.
     */
    public boolean isMapDealCarouselVisible() {
        return mViewPager.getVisibility() == View.VISIBLE;
    }

    /**
     * Falls back to the zoom saved in mCameraZoom when the map is gone.
     */
    private float getCameraZoom() {
        float ret;

        if (map != null) {
            ret = map.getCameraPosition().zoom;
        } else {
            ret = mCameraZoom;
        }

        return ret;
    }

    /**
     * Builds a camera position with only target and zoom set.
     */
    private CameraPosition goToLocation(double lat, double lng, Float zoom) {
        LatLng latLng = new LatLng(lat, lng);
        return new CameraPosition.Builder().target(latLng).zoom(zoom).build();
    }

    /**
     * Both callbacks must have fired and the map still be held, because zoomToMarkers fits bounds,
     * which needs a laid-out map.
     */
    private boolean canZoomToMarkers() {
        return isMapReady && isMapLoaded && map != null;
    }

    /**
     * Fetches all markers for the selected date and person count; a response with a body is stored
     * and everything is redrawn through zoomToMarkers(true). On failure the previous markers stay.
     */
    private void loadMarkers() {
        showLoader();
        // The endpoint takes the person count as a string, so 2 becomes "2".
        String numberOfPersons = Integer.toString(mNumberOfPersons);
        enqueueCall(
                RestService.getSDEndPoint().getLmdMarkers(mSelectedDate, numberOfPersons),
                new SDCallback<LmdMarkersResource>() {
                    @Override
                    public void onResponse(Call<LmdMarkersResource> call, Response<LmdMarkersResource> response) {
                        hideLoader();
                        if (response.body() != null) {
                            mLmdMarkersResource = response.body();
                            zoomToMarkers(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<LmdMarkersResource> call, Throwable throwable) {
                        hideLoader();
                    }
                }
        );
    }

    /**
     * Reframes without touching the drawn markers.
     */
    private void zoomToMarkers() {
        zoomToMarkers(false);
    }

    /**
     * Frames the five markers nearest to mLatitude/mLongitude while keeping that point at the
     * center of the view.
     */
    private void zoomToMarkers(boolean redrawMarkers) {
        if (!canZoomToMarkers()) {
            return;
        }

        // Refills mMarkersMap with distances from the current center, drawing markers only when
        // asked.
        setupMarkersMap(redrawMarkers);

        List<LmdMarkersResource.Marker> markers = new ArrayList<>(mMarkersMap.values());
        // With no markers loaded yet, or an empty response, the camera stays put.
        if (markers.isEmpty()) return;
        List<LmdMarkersResource.Marker> shortestDistanceMarkers;
        // TreeMap ordering makes the first five entries the five nearest; with 3 markers all 3 are
        // used.
        if (markers.size() > 5) {
            shortestDistanceMarkers = markers.subList(0, 5);
        } else {
            shortestDistanceMarkers = markers;
        }

        // Tight bounds around the chosen markers; they need not contain the center.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LmdMarkersResource.Marker m : shortestDistanceMarkers) {
            LatLng latLng = new LatLng(m.getLatitude(), m.getLongitude());
            builder.include(latLng);
        }
        LatLngBounds bounds = builder.build();

        LatLng latLng = getLatLng();

        LocationCalculationData locationCalculationData =
                new LocationCalculationData(latLng, bounds, LocationPoint.LONGITUDE);


        // Largest longitude gap between the center and either bounds corner; see getCoordinate.
        double deltaLngMax = getCoordinate(locationCalculationData);

        // Same data, now asking for the latitude gap.
        locationCalculationData = locationCalculationData.setLocationPoint(LocationPoint.LATITUDE);
        double deltaLatMax = getCoordinate(locationCalculationData);

        // Second bounds built symmetrically around the center, from center minus to center plus
        // the largest gaps, so the center stays in the middle. For example, center 52.00,5.00 with
        // marker bounds from 51.98,4.97 to 52.03,5.01 gives gaps 0.03 and 0.03, so the corners are
        // 52.03,5.03 and 51.97,4.97.
        LatLngBounds.Builder builderAugmented = new LatLngBounds.Builder();
        builderAugmented.include(latLng);
        LatLng augmentedNorth = getLocation(locationCalculationData
                .setDeltaLatitude(deltaLatMax)
                .setDeltaLongitude(deltaLngMax)
                .setLocationCalculation(LocationCalculation.ADD));

        builderAugmented.include(augmentedNorth);

        LatLng augmentedSouth = getLocation(
                locationCalculationData.setLocationCalculation(LocationCalculation.SUBSTRACT)
        );

        builderAugmented.include(augmentedSouth);

        LatLngBounds augmentedBounds = builderAugmented.build();

        if (getActivity() != null && map != null) {
            CameraUpdate update;
            // 60 dp of padding on every side keeps markers away from the edges.
            update = CameraUpdateFactory.newLatLngBounds(augmentedBounds, Utils.dp2px(getActivity(), 60));

            // Animates over 500 ms; only a cancel hides the loader here.
            map.animateCamera(update, 500, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                }

                @Override
                public void onCancel() {
                    hideLoader();
                }
            });
        }
    }


    /**
     * Does nothing before the first marker response; otherwise rebuilds the distance map from
     * scratch, so distances always match the current center.
     */
    private void setupMarkersMap(boolean redrawMarkers) {
        if (mLmdMarkersResource != null) {
            mMarkersMap.clear();
            Location l = getCenteredLocation();
            // Only a fresh response clears the map; a plain reframe keeps the existing map markers
            // and only recalculates distances.
            if (redrawMarkers && map != null) {
                map.clear();
            }
            // Created here, after the map is ready, because BitmapDescriptorFactory needs the Maps
            // SDK initialised; addMarkerOnMap reads these fields.
            availableMarker = BitmapDescriptorFactory.fromResource(R.drawable.lmd_marker_available);
            unAvailableMarker = BitmapDescriptorFactory.fromResource(R.drawable.lmd_marker_unavailable);
            for (LmdMarkersResource.Marker m : mLmdMarkersResource.getMarkers()) {
                if (redrawMarkers) {
                    addMarkerOnMap(m);
                }

                Location location = new Location("");
                location.setLongitude(m.getLongitude());
                location.setLatitude(m.getLatitude());
                // Location.distanceTo returns meters, so keys are distances in meters from the
                // center.
                mMarkersMap.put(l.distanceTo(location), m);
            }
        }
    }

    /**
     * Location with an empty provider name, used only for distance math.
     */
    private Location getCenteredLocation() {
        Location l = new Location("");
        l.setLatitude(mLatitude);
        l.setLongitude(mLongitude);
        return l;
    }

    /**
     * The title carries getUnique so onMarkerClick can look the marker up; the icon depends on
     * isAvailable.
     */
    private void addMarkerOnMap(LmdMarkersResource.Marker m) {
        if (map != null) {
            LatLng latLng = new LatLng(m.getLatitude(), m.getLongitude());
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng)
                    .title(m.getUnique())
                    .icon(m.isAvailable() ? availableMarker : unAvailableMarker);
            map.addMarker(markerOptions);
        }
    }

    /**
     * Returns the larger absolute gap on one axis between the current location and the two bounds
     * corners, the axis being chosen by the location point. For example, center latitude 52.00
     * with corners at 51.98 and 52.03 gives gaps 0.02 and 0.03 and returns 0.03. Missing location
     * or bounds gives 0.
     */
    private double getCoordinate(LocationCalculationData locationCalculationData) {
        double diffCorner1, diffCorner2;
        if (locationCalculationData.getCurrentLocation() != null && locationCalculationData.getBounds() != null) {
            diffCorner1 = Math.abs(locationCalculationData.getLocationPoint() == LocationPoint.LATITUDE ?
                    locationCalculationData.getBounds().southwest.latitude - locationCalculationData.getCurrentLocation().latitude :
                    locationCalculationData.getBounds().southwest.longitude - locationCalculationData.getCurrentLocation().longitude
            );

            diffCorner2 = Math.abs(locationCalculationData.getLocationPoint() == LocationPoint.LATITUDE ?
                    locationCalculationData.getBounds().northeast.latitude - locationCalculationData.getCurrentLocation().latitude :
                    locationCalculationData.getBounds().northeast.longitude - locationCalculationData.getCurrentLocation().longitude
            );

            return Math.max(diffCorner1, diffCorner2);
        } else {
            return 0;
        }
    }

    /**
     * ADD shifts the current location north-east by the deltas and SUBSTRACT shifts it south-west;
     * 52.00,5.00 with deltas of 0.03 gives 52.03,5.03 or 51.97,4.97. Without a current location it
     * returns null.
     */
    private LatLng getLocation(LocationCalculationData locationCalculationData) {
        LatLng latLng = null;
        if (locationCalculationData.getCurrentLocation() != null) {
            switch (locationCalculationData.getLocationCalculation()) {
                case ADD:
                    latLng = new LatLng(
                            locationCalculationData.getCurrentLocation().latitude + locationCalculationData.getDeltaLatitude(),
                            locationCalculationData.getCurrentLocation().longitude + locationCalculationData.getDeltaLongitude()
                    );
                    break;
                case SUBSTRACT:
                    latLng = new LatLng(
                            locationCalculationData.getCurrentLocation().latitude - locationCalculationData.getDeltaLatitude(),
                            locationCalculationData.getCurrentLocation().longitude - locationCalculationData.getDeltaLongitude()
                    );
                    break;
                // Any other calculation value yields 0,0.
                default:
                    latLng = new LatLng(0, 0);
            }
        }

        return latLng;
    }


    /**
     * Hides the overlay and, if the carousel is up, hides it and the marker image at once, plays
     * the slide-down and detaches the adapter; the adapter field is cleared either way so the next
     * marker tap builds a new one.
     */
    public void onImageCloseClicked() {
        if (mMapOverlay != null && mViewPager != null && mMarker != null) {
            mMapOverlay.setVisibility(View.GONE);
            if (mViewPager.getVisibility() == View.VISIBLE) {
                mMarker.setVisibility(View.INVISIBLE);
                mViewPager.setVisibility(View.INVISIBLE);
                // The slide-down listener from initAnimation hides the overlay again and shows the
                // option bar once the animation ends.
                mViewPager.startAnimation(mAnimSlideDown);
                mViewPager.setAdapter(null);
            }
            mLmdDealsMapAdapter = null;
        }
    }

    /**
     * Bound to the close image; after closing, the bottom sheet returns to half expanded.
     */
    @OnClick(R.id.image_map_close)
    public void onOverlayClicked() {
        onImageCloseClicked();
        if (listener != null) {
            listener.onBottomSheetBehaviourChanged(BottomSheetBehavior.STATE_HALF_EXPANDED);
        }
    }

    /**
     * Only forwards the tap to the host.
     */
    @OnClick(R.id.my_location)
    public void goToMyLocation() {
        if (listener != null) {
            listener.onCurrentLocationButtonClick();
        }
    }

    /**
     * Builds the adapter only when none exists, so callers reset mLmdDealsMapAdapter to force a
     * new one; it then shows the carousel, wires paging, sizes the pages and centers the first
     * deal.
     */
    private void initAdapter(final ArrayList<LmdNearbyMapDealItem> lmdNearbyMapDealItems) {
        if (mLmdDealsMapAdapter == null) {
            mLmdDealsMapAdapter = new LmdDealsMapAdapter(getChildFragmentManager(), lmdNearbyMapDealItems, mNumberOfPersons);
            if (mViewPager != null) {
                mViewPager.setAdapter(mLmdDealsMapAdapter);
            }
        }

        if (mMapOverlay != null) {
            mMapOverlay.setVisibility(View.VISIBLE);
        }
        if (mViewPager != null) {
            mViewPager.setVisibility(View.VISIBLE);
        }

        if (mViewPager != null) {
            // Listeners from an earlier marker are removed so only this list and its paging logic
            // stay attached.
            mViewPager.clearOnPageChangeListeners();
            mViewPager.addOnPageChangeListener(
                    new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            // Positions outside the list captured at creation are ignored.
                            if (position < lmdNearbyMapDealItems.size() && position >= 0) {
                                LmdNearbyMapDealItem lmdNearbyMapDealItem = lmdNearbyMapDealItems.get(position);

                                moveCameraPosition(lmdNearbyMapDealItem);
                            }
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            if (position == 0) {
                                // Never load more items while on the first page
                                return;
                            }

                            // Only one page request at a time.
                            if (isLoadingMoreDeals) {
                                return;
                            }

                            if (mLmdCarouselResponse != null && mLmdNearbyMapDealItems != null && !mLmdNearbyMapDealItems.isEmpty()) {
                                // Loads the next page once the user scrolls into the last page's
                                // worth of items. For example, with 20 items loaded and 10 per
                                // page, position 11 or higher requests the next page.
                                if (position > (mLmdNearbyMapDealItems.size() - mLmdCarouselResponse.getNumItems())) {
                                    int currentPage = mLmdCarouselResponse.getCarouselPage();
                                    // Next page number after the one last received.
                                    final int page = currentPage + 1;

                                    if (page > mLmdCarouselResponse.getCarouselLastPage()) {
                                        // We have already set items to the last page in the feed
                                        return;
                                    }

                                    if (mSelectedMarker == null) {
                                        // Without a selected marker the next page can't be requested
                                        return;
                                    }

                                    // Set before enqueueing so repeated scroll callbacks during
                                    // the request return early.
                                    isLoadingMoreDeals = true;
                                    Call<LmdCarouselResponse> call = RestService.getSDEndPoint().getLmdDealMap(mSelectedMarker.getGeoPoint(), mSelectedDate, mNumberOfPersons, "carousel", page);
                                    enqueueCall(call, new SDCallback<LmdCarouselResponse>() {
                                        @Override
                                        public void onResponse(Call<LmdCarouselResponse> call, Response<LmdCarouselResponse> response) {
                                            if (response.body() != null) {
                                                // Replacing the response advances the page number
                                                // used for the next request.
                                                mLmdCarouselResponse = response.body();
                                                // Appended both to the running list, which moves the
                                                // paging threshold, and to the adapter so the new
                                                // pages appear.
                                                mLmdNearbyMapDealItems.addAll(response.body().getCarousel());
                                                if (mLmdDealsMapAdapter != null) {
                                                    mLmdDealsMapAdapter.addItems(response.body().getCarousel());
                                                }
                                                isLoadingMoreDeals = false;
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<LmdCarouselResponse> call, Throwable throwable) {
                                            // Reset so scrolling can retry the same page.
                                            isLoadingMoreDeals = false;
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    }
            );
        }

        // Without an activity the sizing, animation and camera move are skipped, though the pager
        // is already visible.
        if (getActivity() == null || getActivity().getResources() == null) {
            return;
        }

        // The host hides its option bar while the carousel is up; the end of the slide-down shows
        // it again.
        if (listener != null) {
            listener.onOptionBarVisibility(false);
        }

        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        // Screen width in dp.
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;

        // Side padding that leaves a 296 dp page in the middle; a 411 dp screen gives (411 - 296)
        // / 2 = 57.5, truncated to 57 dp per side.
        int paddingValue = (int) ((dpWidth - 296) / 2);

        // Converted back to pixels for setPadding.
        paddingValue = Utils.dp2px(getActivity(), paddingValue);

        this.mViewPager.setPadding(paddingValue, 0, paddingValue, 0);

        this.mViewPager.startAnimation(mAnimSlideUp);

        // The marker image stays hidden until moveCameraPosition's animation finishes and fades it
        // in.
        if (this.mMarker != null) {
            this.mMarker.setVisibility(View.INVISIBLE);
        }

        // An empty page list leaves the camera where it is.
        if (!lmdNearbyMapDealItems.isEmpty()) {
            moveCameraPosition(lmdNearbyMapDealItems.get(0));
        }
    }

    /**
     * Stored center, not the live camera target.
     */
    public LatLng getLatLng() {
        return new LatLng(mLatitude, mLongitude);
    }

    public CameraPosition getInitialCameraPosition() {
        return new CameraPosition.Builder()
                .target(getLatLng())
                .zoom(DEFAULT_ZOOM_LEVEL)
                .build();
    }

    /**
     * Moves the camera so the deal lands under the fixed mMarker image rather than at the map
     * center, then shows that image in the deal's availability icon. Only the latitude is offset;
     * the longitude is used as is.
     */
    private void moveCameraPosition(final LmdNearbyMapDealItem lmdNearbyMapDealItem) {
        if (map != null && mMarker != null && getActivity() != null) {
            double fromLatitude = lmdNearbyMapDealItem.getLatitude();
            double fromLongitude = lmdNearbyMapDealItem.getLongitude();

            // Screen coordinates of the marker image's top-left corner.
            int[] array = new int[2];
            mMarker.getLocationOnScreen(array);

            // Hidden while the camera moves so it does not point at the wrong place.
            mMarker.setVisibility(View.INVISIBLE);

            Projection projection = map.getProjection();
            // Pixel point offset vertically by MARGIN_MOBILE before being turned into map
            // coordinates.
            Point point = new Point(array[0], array[1] - Utils.dp2px(getActivity(), MARGIN_MOBILE));

            LatLng centerMap = projection
                    .fromScreenLocation(point);

            LatLng mapLocation = map.getCameraPosition().target;
            // How far north or south that point lies from the current camera target at the current
            // zoom. For example, if it maps 0.004 north of the target and the deal is at latitude
            // 52.100, the focus becomes 52.096, which places the deal 0.004 north of the new
            // center.
            double differenceLat = centerMap.latitude - mapLocation.latitude;

            LatLng focus = new LatLng(fromLatitude - differenceLat, fromLongitude);

            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(focus)
                    .zoom(DEFAULT_ZOOM_LEVEL)
                    .build();

            // 500 ms animation; the marker image reappears only on finish, while a cancel just
            // hides the loader.
            map.animateCamera(
                    CameraUpdateFactory.newCameraPosition(cameraPosition),
                    500,
                    new GoogleMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            hideLoader();

                            // Set the appropriate marker icon
                            boolean isAvailable = lmdNearbyMapDealItem.hasAvailability();

                            if (isAvailable) {
                                mMarker.setImageDrawable(getResources().getDrawable(R.drawable.lmd_marker_available));
                            } else {
                                mMarker.setImageDrawable(getResources().getDrawable(R.drawable.lmd_marker_unavailable));
                            }

                            // The fade-in listener also sets the view visible as soon as the
                            // animation starts.
                            mMarker.startAnimation(mAnimFadeIn);
                            mMarker.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onCancel() {
                            hideLoader();
                        }
                    }
            );
        }
    }

    /**
     * Loads the three view animations and attaches listeners: the fade-in makes the marker image
     * visible on start, and the slide-down hides the overlay and restores the host's option bar on
     * end.
     */
    private void initAnimation() {
        this.mAnimSlideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.view_slide_up_fast);
        this.mAnimSlideDown = AnimationUtils.loadAnimation(getActivity(), R.anim.view_slide_down_fast);
        this.mAnimFadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.view_fade_in);

        this.mAnimFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (mMarker != null) {
                    mMarker.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });

        this.mAnimSlideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Fires only for a slide-down started by onImageCloseClicked, which has already
                // checked the overlay for null.
                mMapOverlay.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onOptionBarVisibility(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Copies the live camera target and zoom into the fields so the next map, created from
     * getInitialCameraPosition, opens at the same spot; without a map the old values stay.
     */
    private void setCurrentCameraOptions() {
        if (map != null) {
            LatLng latLng = map.getCameraPosition().target;
            mLatitude = latLng.latitude;
            mLongitude = latLng.longitude;
            mCameraZoom = getCameraZoom();
        }
    }

    /**
     * Shows text from getTranslation on the label, then hides the label after
     * Constants.TWO_SEC_IN_MS.
     */
    public void setupLocationNearbyButton() {
        if (locationLabel != null) {
            locationLabel.setText(getTranslation("12134.App_ButtonInMyArea"));
            locationLabel.postDelayed(new Runnable() {
                @Override
                public void run() {
                    locationLabel.setVisibility(View.GONE);
                }
            }, Constants.TWO_SEC_IN_MS);
        }
    }
}
