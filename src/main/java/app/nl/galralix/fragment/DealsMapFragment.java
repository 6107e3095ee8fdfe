/*
 * Shows a Google map of deal or hotel markers around a stored center point and, when a marker is
 * tapped, a horizontal snapping carousel of that spot's deals. The factories put the center, tag,
 * zoom and hotel filters into the arguments, onCreate reads them, and onCreateView inflates the
 * binding and adds a child SupportMapFragment. onMapReady configures the map; onMapLoaded then
 * calls loadMarkers, which fetches pointers from HotelRepository when both dates are set and from
 * the nearby endpoint otherwise. zoomToMarkers then redraws the markers and frames the five
 * nearest. The readiness flags, the pointer list, the distance-sorted tree map and the page
 * counter mOffset are shared between these asynchronous callbacks.
 */
package app.nl.galralix.fragment;

import android.animation.LayoutTransition;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.Application;
import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.adapters.DealsMapItemAdapter;
import app.nl.galralix.data.events.ShowOverlayEvent;
import app.nl.galralix.databinding.FragmentNearbymapBinding;
import app.nl.galralix.extension.ArrayListExtensionKt;
import app.nl.galralix.interfaces.FavoritesObserver;
import app.nl.galralix.interfaces.NearbyActionListener;
import app.nl.galralix.models.resources.DealMapResource;
import app.nl.galralix.models.resources.HotelDealsResponse;
import app.nl.galralix.models.resources.MapItemsResource;
import app.nl.galralix.models.resources.MapMarkerPointer;
import app.nl.galralix.models.resources.NearbyMarkersResponse;
import app.nl.galralix.models.resources.WhyNotDealResource;
import app.nl.galralix.models.resources.planning.badge.Badge;
import app.nl.galralix.repositories.HotelRepository;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LocationService;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.services.rest.service.SDCallback;
import app.nl.galralix.utils.MapMarkerProvider;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.Constants;
import app.nl.galralix.utils.favorite.FavoritesService;
import app.nl.galralix.utils.imageLoader.ImageLoader;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

public class DealsMapFragment extends SDBaseFragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapLoadedCallback, FavoritesObserver {

    /**
     * Page step for the load-more check in the scroll listener: more data is requested when the
     * first visible position equals mOffset * 10 + 1, so position 1 on the first page and position
     * 11 after one extra page.
     */
    private static final int LIMIT_TRESHOLD = 10;

    private static final int OFFSET_START = 0;
    /**
     * Page size of the first nearby carousel request. The hotel request does not take a limit.
     */
    private static final int LIMIT_START = 25;
    private static final float DEFAULT_ZOOM_LEVEL = 14f;
    /**
     * Padding in dp, converted by Utils.dp2px, that is kept around the centered bounds when
     * zoomToMarkers frames the markers.
     */
    private static final int PADDING_48DP = 60;
    /**
     * Dp offsets that moveCameraPosition passes through Utils.dp2px and subtracts from the screen
     * y of the marker image before projecting that point onto the map. Tablets use the second
     * value.
     */
    private final static int MARGIN_MOBILE = -44;
    private final static int MARGIN_TABLET = -20;
    /**
     * Page size sent with every load-more request on the nearby path.
     */
    private final static int LOADMORE_TRESHOLD_MOBILE = 10;
    /**
     * Duration in milliseconds of the camera animation in zoomToMarkers.
     */
    private static final int ANIMATION_DURATION = 500;
    /**
     * Center of the search. It becomes the request point for markers, the origin for the distance
     * sort and the middle of the framed bounds. updateSelectedLocation and setupInitialMapRegion
     * replace it, and onPause copies the camera target into it.
     */
    private double mLatitude, mLongitude;
    /**
     * Comma-separated tag filter. A first entry of "deal" shows every marker; any other value
     * keeps only markers carrying one of the tags.
     */
    private String mSelectedTag;

    /**
     * Carousel items as returned by the adapter after setDeals. Carousel positions index into this
     * list.
     */
    private ArrayList<DealMapResource> mDealMapResources;
    /**
     * Filtered markers keyed by their distance in meters from the center, so iteration yields the
     * nearest first. Two markers at exactly the same distance share one key, and the later one
     * replaces the earlier.
     */
    private TreeMap<Float, MapMarkerPointer> mapMarkerPointerTreeMap;
    private FragmentNearbymapBinding binding;
    /**
     * Carousel page counter. A marker tap resets it to 0 and loadMoreData increments it. Responses
     * treat a value of 0 as the first load, which opens the carousel.
     */
    private int mOffset;

    /**
     * Last tapped marker. loadMoreData reuses its position as the request point.
     */
    private Marker selectedMarker;
    private GoogleMap map;
    private DealsMapItemAdapter mDealsMapItemAdapter;
    private SupportMapFragment mMapFragment;
    private Animation mAnimSlideUp, mAnimSlideDown, mAnimFadeIn;
    private NearbyActionListener listener;
    private LocationService locationService;
    /**
     * Extra hotel filter. Only updateFilters sets it, and it is sent only with the hotel marker
     * request.
     */
    private boolean inclusive;

    /**
     * Set in onMapReady and onMapLoaded and cleared in onDestroyView. Both flags and a non-null
     * map are required before zoomToMarkers does anything.
     */
    private boolean isMapReady;
    private boolean isMapLoaded;

    /**
     * Pixel top margin for the location button on phones. A value of 0 makes
     * setupLocationNearbyButton skip its layout work.
     */
    private int searchBarParams;

    /**
     * Index of the carousel item the camera last moved to. It is reset to 0 whenever the carousel
     * closes.
     */
    private int mCurrentPosition;
    /**
     * The host screen's search bar, adjusted on tablets. It travels outside the arguments, so only
     * the instance built by a factory holds it.
     */
    private ConstraintLayout searchBarView;

    /**
     * Hotel filters. When both dates are non-null, markers and carousel items come from the hotel
     * endpoints instead of the nearby ones.
     */
    private int amount = 0;
    private String fromDate = null;
    private String tillDate = null;

    /**
     * Last offset applied to the inspiration image height. A value of -1 means none has been
     * applied yet.
     */
    private float previousScrollOffset = -1;
    private RecyclerView.OnScrollListener onScrollListener;

    /**
     * Zoom read from the arguments and refreshed in onPause. getCameraZoom falls back to it while
     * no map exists.
     */
    private float mCameraZoom;
    /**
     * Full pointer list from the last successful marker response, unfiltered. Each new response
     * replaces the whole list.
     */
    private ArrayList<MapMarkerPointer> mapMarkerPointers = new ArrayList<>();
    /**
     * Set by the favorites callbacks and consumed in onResume to refresh the carousel.
     */
    private boolean shouldReloadCarouselOnResume = false;

    /**
     * Same as newInstance, but also stores an inspiration image URL and title, which onCreateView
     * shows above the map.
     */
    public static DealsMapFragment newInspirationsInstance(double latitude, double longitude, String selectedTagCloud, float cameraZoom, int searchBarParams, NearbyActionListener listener, ConstraintLayout searchBarView, String inspirationsImageUrl, String inspirationsTitle) {
        DealsMapFragment instance = new DealsMapFragment().setOnNearbyActionListener(listener);

        Bundle bundle = new Bundle();
        bundle.putDouble("latitude", latitude);
        bundle.putDouble("longitude", longitude);
        bundle.putString("selectedTagCloud", selectedTagCloud);
        bundle.putInt("locationButtonParams", searchBarParams);
        bundle.putFloat("cameraZoom", cameraZoom);
        bundle.putString("inspirationsImageUrl", inspirationsImageUrl);
        bundle.putString("inspirationsTitle", inspirationsTitle);
        instance.setArguments(bundle);

        instance.searchBarView = searchBarView;

        return instance;
    }

    /**
     * Returns this so the factories can chain it onto the constructor.
     */
    public DealsMapFragment setOnNearbyActionListener(NearbyActionListener listener) {
        this.listener = listener;
        return this;
    }

    public static DealsMapFragment newInstance(double latitude, double longitude, String selectedTagCloud, float cameraZoom, int searchBarParams, NearbyActionListener listener, ConstraintLayout searchBarView) {
        DealsMapFragment instance = new DealsMapFragment().setOnNearbyActionListener(listener);

        Bundle bundle = new Bundle();
        bundle.putDouble("latitude", latitude);
        bundle.putDouble("longitude", longitude);
        bundle.putString("selectedTagCloud", selectedTagCloud);
        bundle.putInt("locationButtonParams", searchBarParams);
        bundle.putFloat("cameraZoom", cameraZoom);
        instance.setArguments(bundle);

        instance.searchBarView = searchBarView;

        return instance;
    }

    /**
     * Has no effect while no view exists, that is, before onCreateView or after onDestroyView.
     */
    public void setInspirationImageAndTitle(String inspirationImageUrl, String inspirationTitle) {
        if (binding != null) {
            updateInspirationImageAndTitleView(inspirationImageUrl, inspirationTitle);
        }
    }

    /**
     * The tag is fixed to "hotel" and the dates go into the arguments. Non-null dates then route
     * both marker and carousel requests to the hotel endpoints.
     */
    public static DealsMapFragment newHotelsInstance(double latitude, double longitude, float cameraZoom, int searchBarParams, String fromDate, String tillDate, int amount, NearbyActionListener listener, ConstraintLayout searchBarView) {
        DealsMapFragment instance = new DealsMapFragment().setOnNearbyActionListener(listener);

        Bundle bundle = new Bundle();
        bundle.putDouble("latitude", latitude);
        bundle.putDouble("longitude", longitude);
        bundle.putString("selectedTagCloud", "hotel");
        bundle.putInt("locationButtonParams", searchBarParams);
        bundle.putFloat("cameraZoom", cameraZoom);
        bundle.putString("from_date", fromDate);
        bundle.putString("till_date", tillDate);
        bundle.putInt("amount", amount);
        instance.setArguments(bundle);

        instance.searchBarView = searchBarView;

        return instance;
    }

    /**
     * selectedTag must be non-null. An unchanged tag is ignored. A new tag calls
     * zoomToMarkers(true), which clears the map, redraws only the matching markers and reframes
     * around the nearest of them.
     */
    public void updateSelectedTag(String selectedTag) {
        if (!selectedTag.equals(mSelectedTag)) {
            mSelectedTag = selectedTag;
            zoomToMarkers(true);
        }
    }

    /**
     * Does not refetch. zoomToMarkers(false) re-sorts the existing pointers by distance from the
     * new center and reframes without redrawing the markers.
     */
    public void updateSelectedLocation(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;

        zoomToMarkers();
    }

    /**
     * Always refetches the markers. Passing both dates as non-null switches the fragment to the
     * hotel endpoints for markers and carousel alike.
     */
    public void updateFilters(String fromDate, String tillDate, int amount, boolean inclusive) {
        this.fromDate = fromDate;
        this.tillDate = tillDate;
        this.amount = amount;
        this.inclusive = inclusive;

        loadMarkers();
    }

    /**
     * Before the map has loaded, the camera jumps to the new center at the default zoom, or
     * nothing happens if the map is not ready yet. After loading, it reframes the existing markers
     * around the new center instead.
     */
    public void setupInitialMapRegion(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;

        if (!isMapLoaded) {
            if (map != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(getLatLng(), DEFAULT_ZOOM_LEVEL));
            }
        } else {
            zoomToMarkers();
        }
    }

    /**
     * The location, tag and zoom always come from the arguments. The button margin and the hotel
     * filters come from savedInstanceState when the fragment is recreated, with amount defaulting
     * to 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps fields that are not in the arguments. searchBarView and
        // listener belong to the activity's screen, so onDetach drops them.
        setRetainInstance(true);
        initAnimation();

        if (savedInstanceState == null) {
            mLatitude = getArguments().getDouble("latitude");
            mLongitude = getArguments().getDouble("longitude");
            mSelectedTag = getArguments().getString("selectedTagCloud");
            searchBarParams = getArguments().getInt("locationButtonParams");
            mCameraZoom = getArguments().getFloat("cameraZoom");
            fromDate = getArguments().getString("from_date");
            tillDate = getArguments().getString("till_date");
            amount = getArguments().getInt("amount", 0);
        } else {
            mLatitude = getArguments().getDouble("latitude");
            mLongitude = getArguments().getDouble("longitude");
            mSelectedTag = getArguments().getString("selectedTagCloud");
            searchBarParams = savedInstanceState.getInt("locationButtonParams");
            mCameraZoom = getArguments().getFloat("cameraZoom");
            fromDate = savedInstanceState.getString("from_date");
            tillDate = savedInstanceState.getString("till_date");
            amount = savedInstanceState.getInt("amount", 0);
        }

        // Created here rather than in onCreateView so the distance map survives view recreation in
        // a retained instance. onDestroyView clears it.
        mapMarkerPointerTreeMap = new TreeMap<>();

        // Used only to check location permission before toggling the my-location layer.
        locationService = new LocationService(super.getActivity());
    }

    private void setClickListeners() {
        binding.mapOverlay.setOnClickListener(view -> onOverlayClicked());
        binding.viewLocationButtonInclude.myLocation.setOnClickListener(view -> goToMyLocation());
    }

    /**
     * Bundle.getString with a default returns "" for a missing key or a null value. In that case
     * updateInspirationImageAndTitleView hides the inspiration holder.
     */
    private void getInspirationImageAndTitle(Bundle savedInstanceState) {
        String inspirationsImageUrl;
        String inspirationsTitle;

        if(savedInstanceState == null){
            inspirationsImageUrl = getArguments().getString("inspirationsImageUrl", "");
            inspirationsTitle = getArguments().getString("inspirationsTitle", "");
        }else{
            inspirationsImageUrl = savedInstanceState.getString("inspirationsImageUrl", "");
            inspirationsTitle = savedInstanceState.getString("inspirationsTitle", "");
        }

        if(inspirationsImageUrl == null || inspirationsTitle == null)
            return;

        updateInspirationImageAndTitleView(inspirationsImageUrl, inspirationsTitle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNearbymapBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        setClickListeners();
        // Registered here and removed in onDestroyView, so favorites changes are only flagged
        // while a view exists.
        FavoritesService.getInstance().registerObserver(this);

        // The map starts at the stored center and the default zoom, so it shows the right area
        // before any marker arrives.
        GoogleMapOptions options = new GoogleMapOptions();
        options.camera(getInitialCameraPosition());

        mMapFragment = SupportMapFragment.newInstance(options);
        // onMapReady is called back asynchronously. Until then map stays null and every camera
        // method returns early.
        mMapFragment.getMapAsync(this);

        getChildFragmentManager().beginTransaction().replace(R.id.framelayout_location_container, mMapFragment).commit();

        // Measures the view so that getMeasuredWidth of the location button holds a value when
        // setupLocationNearbyButton reads it on tablets.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        setupLocationNearbyButton();
        getInspirationImageAndTitle(savedInstanceState);
        return view;
    }

    /**
     * Shows the holder only when the title is non-null and the URL is non-empty. The height change
     * is posted so it runs after layout, when mainView has a real height. Passing 0.4 lets
     * changeInspirationsImageHeight restore the last recorded offset instead.
     */
    private void updateInspirationImageAndTitleView(String inspirationsImageUrl, String inspirationsTitle) {
        if (inspirationsTitle != null && inspirationsImageUrl != null && !inspirationsImageUrl.equals("")) {
            binding.inspirationsTextView.setText(inspirationsTitle);
            binding.inspirationHolder.setVisibility(View.VISIBLE);

            ImageLoader.INSTANCE.loadImage(inspirationsImageUrl, binding.inspirationsImageView, null, false, false);
            binding.inspirationsImageView.post(() -> changeInspirationsImageHeight(0.4f));
        } else {
            binding.inspirationHolder.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Bus registration follows resume and pause, so onCloseDealList only receives ShowOverlayEvent
     * while the fragment is in the foreground. A favorites change flagged during the pause rebinds
     * the carousel items.
     */
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);

        if(shouldReloadCarouselOnResume && mDealsMapItemAdapter != null) {
            mDealsMapItemAdapter.notifyDataSetChanged();
            shouldReloadCarouselOnResume = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Copies the camera target and zoom into the fields before the map can go away, so later
        // requests and framing use the spot the user panned to.
        setCurrentCameraOptions();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Resetting map and both flags makes canZoomToMarkers false until a new view's map reports
     * ready and loaded again. The my-location layer is only switched off when permission exists,
     * because the Maps API rejects that call without it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        FavoritesService.getInstance().removeObserver(this);

        if (map != null) {
            map.setOnMapLoadedCallback(null);
            if (locationService.getHasLocationPermissions()) {
                map.setMyLocationEnabled(false);
            }
            map.clear();
            mapMarkerPointerTreeMap.clear();
            map = null;

            isMapReady = false;
            isMapLoaded = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        searchBarView = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private boolean canZoomToMarkers() {
        return (isMapReady && isMapLoaded && map != null);
    }

    /**
     * The request point is built from the current center. In the hotel branch, the Kotlin lambda's
     * parameter shadows the field, so the list is assigned through DealsMapFragment.this, and the
     * lambda returns null to satisfy the Unit return type. On failure or an empty body, the
     * previous pointers stay in place.
     */
    private void loadMarkers() {
        showLoader();

        String point = Utils.getPoint(mLatitude, mLongitude);

        if (fromDate != null && tillDate != null) {
            HotelRepository.INSTANCE.getMapMarkers(
                    fromDate,
                    tillDate,
                    amount,
                    point,
                    inclusive,
                    mapMarkerPointers -> {
                        hideLoader();

                        DealsMapFragment.this.mapMarkerPointers = mapMarkerPointers;
                        zoomToMarkers(true);
                        return null;
                    }
            );
        } else {
            enqueueCall(RestService.getNearbyEndPoint().getDealMapPointers(point), new SDCallback<NearbyMarkersResponse>() {
                @Override
                public void onResponse(Call<NearbyMarkersResponse> call, Response<NearbyMarkersResponse> response) {
                    hideLoader();

                    if (response.body() != null) {
                        DealsMapFragment.this.mapMarkerPointers = response.body().getPointers();
                        zoomToMarkers(true);
                    }
                }

                @Override
                public void onFailure(Call<NearbyMarkersResponse> call, Throwable t) {
                    hideLoader();
                }
            });
        }
    }

    /**
     * Runs in onCreate. The slide-down end listener finishes closing the carousel: it hides the
     * overlay and marker image, shows the host's option bar again, and detaches the adapter from
     * the list.
     */
    private void initAnimation() {
        mAnimSlideUp = AnimationUtils.loadAnimation(super.getActivity(), R.anim.view_slide_up_fast);
        mAnimSlideDown = AnimationUtils.loadAnimation(super.getActivity(), R.anim.view_slide_down_fast);
        mAnimFadeIn = AnimationUtils.loadAnimation(super.getActivity(), R.anim.view_fade_in);

        mAnimFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.marker.setVisibility(View.VISIBLE);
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

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.mapOverlay.setVisibility(View.GONE);
                binding.marker.setVisibility(View.INVISIBLE);
                if (listener != null)
                    listener.onOptionBarVisibility(true);
                binding.recyclerView.setVisibility(View.INVISIBLE);
                binding.recyclerView.setAdapter(null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * The overlay is visible exactly while the carousel is open: initAdapter shows it on the first
     * load and the slide-down end hides it. This requires a live view.
     */
    public boolean isOverlayVisible() {
        return binding.mapOverlay.getVisibility() == View.VISIBLE;
    }

    private void setCurrentCameraOptions() {
        if (map != null) {
            CameraPosition cameraPosition = map.getCameraPosition();

            mLatitude = cameraPosition.target.latitude;
            mLongitude = cameraPosition.target.longitude;
            mCameraZoom = getCameraZoom();
        }
    }


    /**
     * The style and the my-location layer are applied only while an activity is attached. A
     * missing style resource is logged to Crashlytics and the setup continues. The built-in
     * location button is turned off because the layout has its own button.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        if (getActivity() != null) {
            try {
                map.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.sd_map));
                if (locationService.getHasLocationPermissions()) {
                    map.setMyLocationEnabled(true);
                    map.getUiSettings().setMyLocationButtonEnabled(false);
                }
            } catch (Resources.NotFoundException e) {
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
        }

        // Marker loading waits for onMapLoaded, which sets isMapLoaded before loadMarkers, so the
        // later response can pass canZoomToMarkers.
        map.setOnMapLoadedCallback(this);

        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setScrollGesturesEnabled(true);
        map.getUiSettings().setCompassEnabled(false);
        map.setOnMarkerClickListener(this);

        isMapReady = true;
    }

    /**
     * Returning true consumes the click, so the Maps default of centering on the marker and
     * opening its info window does not happen. The carousel request and camera move replace that
     * behavior.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        getDealMapItems(marker);
        if (listener != null)
            listener.onBottomSheetBehaviourChanged(BottomSheetBehavior.STATE_COLLAPSED);
        return true;
    }

    public boolean isMapDealCarouselVisible() {
        return binding.recyclerView.getVisibility() == View.VISIBLE;
    }

    /**
     * Loading markers only after the first render ensures the framing in zoomToMarkers runs on a
     * fully loaded map.
     */
    @Override
    public void onMapLoaded() {
        isMapLoaded = true;
        loadMarkers();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onCloseDealList(ShowOverlayEvent event) {
        closeDealCarousel();
    }

    /**
     * Closing from the overlay half-expands the host's bottom sheet, while a marker tap collapses
     * it.
     */
    public void onOverlayClicked() {
        mCurrentPosition = 0;
        closeDealCarousel();
        if (listener != null)
            listener.onBottomSheetBehaviourChanged(BottomSheetBehavior.STATE_HALF_EXPANDED);
    }

    public void goToMyLocation() {
        if (listener != null)
            listener.onCurrentLocationButtonClick();
    }

    /**
     * Resetting mOffset to 0 makes the response open the carousel as a first load. The camera pans
     * to the marker in 200 ms at the current zoom. The request is sent even when map is null, and
     * the loader is hidden both by the animation callbacks and by the request callback.
     */
    public void getDealMapItems(Marker marker) {
        showLoader();
        this.selectedMarker = marker;
        mOffset = 0;

        if (map != null) {
            CameraPosition cameraPosition = goToLocation(selectedMarker.getPosition().latitude, selectedMarker.getPosition().longitude, map.getCameraPosition().zoom);
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(cameraPosition);
            map.animateCamera(update, 200, new GoogleMap.CancelableCallback() {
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

        getDealMapItems(Utils.getPoint(selectedMarker.getPosition().latitude, selectedMarker.getPosition().longitude), OFFSET_START, LIMIT_START, mSelectedTag);
    }

    /**
     * The hotel branch converts offset to a 1-based page (offset 0 requests page 1), ignores limit
     * and tag, and sends point in two parameters. The nearby branch forwards offset, limit and tag
     * as given. Both branches read mOffset when the response arrives to decide whether to open the
     * carousel.
     */
    private void getDealMapItems(String point, int offset, int limit, String selectedTag) {
        if (fromDate != null && tillDate != null) {
            enqueueCall(RestService.getWhyNotEndPoint().getCarouselHotelDeals(fromDate, tillDate, amount, offset + 1, point, point), new SDCallback<HotelDealsResponse>() {
                @Override
                public void onResponse(Call<HotelDealsResponse> call, Response<HotelDealsResponse> response) {
                    hideLoader();

                    if (response.body() != null) {
                        ArrayList<DealMapResource> deals = new ArrayList<>();

                        // Converts each hotel item into a DealMapResource so the carousel adapter
                        // handles both sources the same way.
                        for (WhyNotDealResource resource : response.body().getEmbedded().getItem()) {
                            deals.add(new DealMapResource(resource));
                        }

                        initAdapter(deals, (mOffset == 0));
                    }
                }

                @Override
                public void onFailure(Call<HotelDealsResponse> call, Throwable t) {
                    hideLoader();
                }
            });
        } else {
            enqueueCall(RestService.getNearbyEndPoint().getCarouselNearbyDeals(point, offset, limit, selectedTag),
                    new SDCallback<MapItemsResource>() {
                        @Override
                        public void onResponse(Call<MapItemsResource> call, Response<MapItemsResource> response) {
                            hideLoader();

                            if (response.body() != null) {
                                initAdapter(response.body().getDeals(), (mOffset == 0));
                            }
                        }

                        @Override
                        public void onFailure(Call<MapItemsResource> call, Throwable t) {
                            hideLoader();
                        }
                    });
        }
    }

    private void zoomToMarkers() {
        zoomToMarkers(false);
    }

    /**
     * With setupMarkers true, every marker is removed and the filtered ones are redrawn. With
     * false, only the distance order is rebuilt. At most the five nearest markers are framed, and
     * the view is widened symmetrically around the center.
     */
    private void zoomToMarkers(boolean setupMarkers) {
        if (!canZoomToMarkers())
            return;

        setupMarkersMap(setupMarkers);

        List<MapMarkerPointer> pointers = new ArrayList<>(mapMarkerPointerTreeMap.values());

        if (pointers.isEmpty())
            return;

        // Iteration over the tree map runs nearest first, so this keeps the five closest markers.
        if (pointers.size() > 5) {
            pointers = pointers.subList(0, 5);
        }

        // Building a latlng bounds object containing all the points to zoom to
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (MapMarkerPointer mapMarkerPointer : pointers) {
            builder.include(new LatLng(
                    mapMarkerPointer.getCoordinate().getLatitude(),
                    mapMarkerPointer.getCoordinate().getLongitude()
            ));
        }

        // The bounds of the closest markers
        LatLngBounds bounds = builder.build();

        // The center of this map
        LatLng centerLatLng = getLatLng();

        // Largest latitude difference between the center of the map and the bounds
        double deltaLat = Math.max(
                Math.abs(bounds.southwest.latitude - centerLatLng.latitude),
                Math.abs(bounds.northeast.latitude - centerLatLng.latitude)
        );

        // The same for the longitude
        double deltaLng = Math.max(
                Math.abs(bounds.southwest.longitude - centerLatLng.longitude),
                Math.abs(bounds.northeast.longitude - centerLatLng.longitude)
        );

        // Bounds mirrored around the center so the camera stays centered
        LatLngBounds.Builder centeredBuilder = new LatLngBounds.Builder();
        // Example: center (52.00, 4.00) and bounds (51.99, 3.98)-(52.01, 4.03) give deltaLat 0.01
        // and deltaLng 0.03, so the mirrored bounds are (51.99, 3.97)-(52.01, 4.03), which stay
        // centered on 4.00.
        centeredBuilder.include(centerLatLng);
        centeredBuilder.include(new LatLng(centerLatLng.latitude + deltaLat, centerLatLng.longitude + deltaLng));
        centeredBuilder.include(new LatLng(centerLatLng.latitude - deltaLat, centerLatLng.longitude - deltaLng));

        LatLngBounds centeredBounds = centeredBuilder.build();

        // Checked again after the bounds are built, because dp2px needs an activity and the camera
        // needs the map.
        if (getActivity() == null || map == null) {
            return;
        }

        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(centeredBounds, Utils.dp2px(getActivity(), PADDING_48DP));

        // The loader is hidden only when the animation is cancelled.
        map.animateCamera(cu, ANIMATION_DURATION, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onCancel() {
                hideLoader();
            }
        });
    }

    /**
     * Returns before touching the tree map while no response has arrived, so zoomToMarkers then
     * sees the previous entries or none. Otherwise, distances are recomputed from the current
     * center on every call.
     */
    private void setupMarkersMap(boolean setupMarkers) {
        if (mapMarkerPointers == null) {
            return;
        }

        mapMarkerPointerTreeMap.clear();
        Location centeredLocation = getCenteredLocation();

        if (setupMarkers && map != null) {
            map.clear();
        }

        // Duplicates in the filtered list are drawn once per entry when redrawing, but keep a
        // single entry in the tree map because it is keyed by distance.
        ArrayList<MapMarkerPointer> mapDealList = getMapDealList(mSelectedTag);

        for (MapMarkerPointer mapMarkerPointer : mapDealList) {
            if (setupMarkers) {
                addMarkerOnMap(mapMarkerPointer);
            }

            Location location = new Location("");

            location.setLongitude(mapMarkerPointer.getCoordinate().getLongitude());
            location.setLatitude(mapMarkerPointer.getCoordinate().getLatitude());

            mapMarkerPointerTreeMap.put(centeredLocation.distanceTo(location), mapMarkerPointer);
        }
    }

    private Location getCenteredLocation() {
        Location centerLocation = new Location("");
        centerLocation.setLatitude(mLatitude);
        centerLocation.setLongitude(mLongitude);

        return centerLocation;
    }

    private void addMarkerOnMap(MapMarkerPointer mapMarkerPointer) {
        if (map != null)
            map.addMarker(createMarkerOption(mapMarkerPointer));
    }

    public MarkerOptions createMarkerOption(MapMarkerPointer mapMarkerPointer) {
        LatLng location = new LatLng(mapMarkerPointer.getCoordinate().getLatitude(), mapMarkerPointer.getCoordinate().getLongitude());
        BitmapDescriptor markerResource = MapMarkerProvider.INSTANCE.getBitMapMarker(mapMarkerPointer);

        MarkerOptions markerOption = new MarkerOptions().position(location).icon(markerResource);

        return markerOption;
    }

    /**
     * The parameter shadows the field of the same name. A first tag of "deal" returns the shared
     * pointer list itself, not a copy. Otherwise, the loop runs tag by tag, so a marker that
     * matches two tags appears twice, grouped by tag order.
     */
    public ArrayList<MapMarkerPointer> getMapDealList(String mSelectedTag) {
        String[] tagNames = mSelectedTag.split(",");

        if (tagNames.length > 0 && "deal".equals(tagNames[0])) {
            return mapMarkerPointers;
        }

        ArrayList<MapMarkerPointer> result = new ArrayList<>();

        for (String tag : tagNames) {
            for (MapMarkerPointer marker : mapMarkerPointers) {
                if (marker.getTagNames().contains(tag)) {
                    result.add(marker);
                }
            }
        }

        return result;
    }

    /**
     * Nulling the adapter makes the next initAdapter build a fresh one. The list itself is
     * detached from the adapter when the slide-down animation ends.
     */
    public void closeDealCarousel() {
        mCurrentPosition = 0;

        // If the carousel is visible, start the slide down animation to hide it again.
        if (binding != null && binding.recyclerView.getVisibility() == View.VISIBLE) {
            binding.marker.setVisibility(View.INVISIBLE);
            binding.recyclerView.startAnimation(mAnimSlideDown);
        }

        // Make sure to destroy the adapter.
        mDealsMapItemAdapter = null;
    }

    /**
     * The adapter, horizontal layout manager and snap helper are created only when no adapter
     * exists. The snap helper is attached only when no fling listener is set, because attaching a
     * second one raises an IllegalStateException.
     */
    private void initAdapter(ArrayList<DealMapResource> deals, boolean isFirstTime) {
        if (mDealsMapItemAdapter == null) {
            mDealsMapItemAdapter = new DealsMapItemAdapter(getActivity());
            binding.recyclerView.setAdapter(mDealsMapItemAdapter);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            if (binding.recyclerView.getOnFlingListener() == null)
                new PagerSnapHelper().attachToRecyclerView(binding.recyclerView);
        }

        mDealsMapItemAdapter.setDeals(deals);
        mDealMapResources = mDealsMapItemAdapter.getData();

        // The scroll listener is created once and reused across openings. Removing it before
        // adding it again prevents it from being registered twice.
        if (onScrollListener == null) {
            onScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    int position = getCurrentItem();

                    if (position >= 0) {
                        // Example: with mOffset 0, settling on or passing position 1 loads the
                        // next page. loadMoreData then raises mOffset to 1, so the next trigger is
                        // position 11.
                        if (position == ((mOffset * LIMIT_TRESHOLD) + 1)) {
                            loadMoreData(selectedMarker);
                        }
                        // Only a settled scroll moves the camera, so a fling does not start one
                        // camera animation per item.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            mCurrentPosition = position;
                            binding.marker.setVisibility(View.INVISIBLE);

                            if (position < mDealMapResources.size()) {
                                moveCameraPosition(mDealMapResources.get(position));
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            };
        }

        // If this is the first time data was populated on the adapter, slide up the carousel.
        if (isFirstTime) {
            binding.recyclerView.removeOnScrollListener(onScrollListener);
            binding.recyclerView.addOnScrollListener(onScrollListener);
            binding.mapOverlay.setVisibility(View.VISIBLE);
            if (listener != null)
                listener.onOptionBarVisibility(false);

            binding.recyclerView.setVisibility(View.VISIBLE);

            // Horizontal padding centers a 296 dp item. On a 360 dp wide screen, (360 - 296) / 2
            // gives 32 dp on each side.
            DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;

            int itemWidth = Utils.dp2px(getActivity(), (int) ((dpWidth - 296) / 2));

            binding.recyclerView.setPadding(itemWidth, 8, itemWidth, 8);

            binding.recyclerView.startAnimation(mAnimSlideUp);
            binding.marker.setVisibility(View.INVISIBLE);

            if (mCurrentPosition < mDealMapResources.size()) {
                moveCameraPosition(mDealMapResources.get(mCurrentPosition));
            }
        }
    }

    /**
     * Returns the first visible item position, or -1 while no layout manager is set.
     * moveCameraPosition is only reached for a non-negative result.
     */
    private int getCurrentItem() {
        LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) binding.recyclerView.getLayoutManager());

        return linearLayoutManager != null ? linearLayoutManager.findFirstVisibleItemPosition() : -1;
    }

    /**
     * Looks up the deal's marker to get its bitmap, then projects a point near the marker image's
     * top edge from the screen onto the map. The latitude gap between that point and the camera
     * target is subtracted from the deal's latitude, so the deal lands under the image rather than
     * at the center. Example: target 52.000 and projected 51.995 give a gap of -0.005, so a deal
     * at 52.100 is given a target of 52.105. Longitude and zoom stay unchanged.
     */
    public void moveCameraPosition(DealMapResource mapResource) {
        if (getActivity() == null || map == null)
            return;

        double latitude = mapResource.getLatitude();
        double longitude = mapResource.getLongitude();

        MapMarkerPointer mapMarkerPointer = ArrayListExtensionKt.getMarker(mapMarkerPointers, mapResource.getMarkerKey());

        Bitmap marker = MapMarkerProvider.INSTANCE.getBitMapIcon(mapMarkerPointer);

        int[] nums = new int[2];
        binding.marker.getLocationOnScreen(nums);

        LatLng markerPosition;
        if (Application.isTablet()) {
            markerPosition = map.getProjection().fromScreenLocation(
                    new Point(nums[0], nums[1] - Utils.dp2px(getActivity(), MARGIN_TABLET)));
        } else {
            markerPosition = map.getProjection().fromScreenLocation(
                    new Point(nums[0], nums[1] - Utils.dp2px(getActivity(), MARGIN_MOBILE)));
        }

        LatLng currentLatLng = map.getCameraPosition().target;

        double newLatitude = markerPosition.latitude - currentLatLng.latitude;

        LatLng latLng = new LatLng(latitude - newLatitude, longitude);

        CameraPosition currentCameraPosition = map.getCameraPosition();

        CameraPosition position = new CameraPosition.Builder()
                .target(latLng)
                .zoom(currentCameraPosition.zoom)
                .build();

        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(position);
        map.animateCamera(cameraUpdate, 500, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                // The bitmap fades in only if the carousel is still open when the pan ends, so a
                // close during the animation leaves the image hidden.
                if (marker != null && binding.recyclerView.getVisibility() == View.VISIBLE) {
                    binding.marker.setImageBitmap(marker);
                    binding.marker.startAnimation(mAnimFadeIn);
                    binding.marker.setVisibility(View.VISIBLE);
                }

                hideLoader();
            }

            @Override
            public void onCancel() {
                hideLoader();
            }
        });
    }

    /**
     * Incrementing mOffset before the request means the response is not treated as a first load,
     * so the carousel does not slide up again. marker must be non-null.
     */
    public void loadMoreData(Marker marker) {
        mOffset++;
        getDealMapItems(Utils.getPoint(marker.getPosition().latitude, marker.getPosition().longitude), mOffset, LOADMORE_TRESHOLD_MOBILE, mSelectedTag);
    }

    public CameraPosition getInitialCameraPosition() {
        return new CameraPosition.Builder()
                .target(getLatLng())
                .zoom(DEFAULT_ZOOM_LEVEL)
                .build();
    }

    /**
     * Builds a camera position at the given point with the given zoom. getDealMapItems passes the
     * current zoom so that a marker tap only pans.
     */
    public CameraPosition goToLocation(double latitude, double longitude, Float zoomLevel) {
        LatLng latLng = new LatLng(latitude, longitude);

        return new CameraPosition.Builder()
                .target(latLng)
                .zoom(zoomLevel)
                .build();
    }

    /**
     * Reads the live zoom while a map exists and falls back to the stored value otherwise.
     */
    private float getCameraZoom() {
        return map != null ? map.getCameraPosition().zoom : mCameraZoom;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public LatLng getLatLng() {
        return new LatLng(getLatitude(), getLongitude());
    }

    /**
     * Skipped when no margin was passed or no search bar is attached. Phones only get the button's
     * top margin. On tablets, the button sits 32 px from the left edge. If it would overlap the
     * centered search bar, the bar is pushed right of it, then recentered after two seconds with
     * an animated layout change. The button label hides after two seconds in every case.
     */
    public void setupLocationNearbyButton() {
        if (searchBarParams == 0 || searchBarView == null) {
            return;
        }

        binding.viewLocationButtonInclude.tvLocationLabel.setText(getTranslation("12134.App_ButtonInMyArea"));

        if (!Application.isTablet()) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.viewLocationButtonInclude.myLocation.getLayoutParams();
            params.setMargins(params.leftMargin, searchBarParams, params.rightMargin, params.bottomMargin);
            binding.viewLocationButtonInclude.myLocation.setLayoutParams(params);
        } else {
            int searchBarHorizontalMargin = calculateSearchbarHorizontalMargin();
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.viewLocationButtonInclude.myLocation.getLayoutParams();
            params.setMargins(32, params.topMargin, params.rightMargin, params.bottomMargin);
            binding.viewLocationButtonInclude.myLocation.setLayoutParams(params);

            if (binding.viewLocationButtonInclude.myLocation.getMeasuredWidth() + 32 > searchBarHorizontalMargin) {
                ViewGroup.MarginLayoutParams searchBarLayoutParams = (ViewGroup.MarginLayoutParams) searchBarView.getLayoutParams();
                searchBarLayoutParams.setMargins(searchBarHorizontalMargin + binding.viewLocationButtonInclude.myLocation.getMeasuredWidth(),
                        searchBarLayoutParams.topMargin, 48, searchBarLayoutParams.bottomMargin);
                searchBarView.setLayoutParams(searchBarLayoutParams);
            }

            searchBarView.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
            searchBarView.postDelayed(() -> {
                int _searchBarHorizontalMargin = calculateSearchbarHorizontalMargin();
                ViewGroup.MarginLayoutParams searchBarLayoutParams = (ViewGroup.MarginLayoutParams) searchBarView.getLayoutParams();
                searchBarLayoutParams.setMargins(_searchBarHorizontalMargin, searchBarLayoutParams.topMargin, _searchBarHorizontalMargin, searchBarLayoutParams.bottomMargin);
                searchBarView.setLayoutParams(searchBarLayoutParams);
            }, Constants.TWO_SEC_IN_MS);
        }

        binding.viewLocationButtonInclude.tvLocationLabel.postDelayed(() -> {
            if (binding != null) {
                binding.viewLocationButtonInclude.tvLocationLabel.setVisibility(View.GONE);
            }
        }, Constants.TWO_SEC_IN_MS);
    }

    /**
     * Side margin in pixels that centers a 960 px wide bar. Example: a screen 2560 px wide gives
     * 1280 - 480 = 800. Screens narrower than 960 px give a negative value, and the result is 0
     * without a context.
     */
    int calculateSearchbarHorizontalMargin() {
        return getContext() != null
                ? getContext().getResources().getDisplayMetrics().widthPixels / 2 - 480
                : 0;
    }

    /**
     * Requires a live view, unlike changeInspirationsImageHeight, which checks for one.
     */
    public void hideInspirationsImage() {
        binding.inspirationHolder.setVisibility(View.INVISIBLE);
    }

    /**
     * The height becomes the main view's height minus that height times the offset. Example: a
     * 1000 px main view at offset 0.4 gives 1000 - 400 = 600 px. The 0.4 passed by the post-layout
     * call is swapped for the last recorded offset once one exists, so re-showing the image keeps
     * its scrolled height.
     */
    public void changeInspirationsImageHeight(Float scrollOffset) {
        if (binding == null) {
            return;
        }

        if (scrollOffset == 0.4f && previousScrollOffset != -1.0f) {
            scrollOffset = previousScrollOffset;
        }

        ViewGroup.LayoutParams inspirationImageViewParams = binding.inspirationsImageView.getLayoutParams();

        int inspirationsMaxHeight = binding.mainView.getHeight();
        inspirationImageViewParams.height = inspirationsMaxHeight - (int) (inspirationsMaxHeight * scrollOffset);

        binding.inspirationsImageView.setLayoutParams(inspirationImageViewParams);
        binding.inspirationsImageView.invalidate();

        previousScrollOffset = scrollOffset;
    }

    @Override
    public void onFavoritesListChanged() {
        // Set flag to reload the adapter on resume to regenerate saved button data
        shouldReloadCarouselOnResume = true;
    }

    @Override
    public void onFavoritesDealListChanged() {
        // Set flag to reload the adapter on resume to regenerate saved button data
        shouldReloadCarouselOnResume = true;
    }

    @Override
    public void onFavoritesBadgeChanged(Badge badge) {

    }
}
