/*
 * Shows restaurant deals as markers on an embedded map, built from the search criteria the
 * fragment is created with, and opens a swipeable carousel of deals when a marker is tapped. Each
 * new view adds a child map fragment; its onMapReady and onMapLoaded callbacks set the isMapReady
 * and isMapLoaded flags, and onMapLoaded starts the marker load. Marker lists arrive through the
 * MapMarkerViewModel LiveData, whose observer redraws all markers and fits the camera, which
 * zoomToMarkers does only when both flags are set. A marker tap fetches carousel deals and fills
 * the RecyclerView; the camera then follows each swiped deal, and further pages are fetched near
 * the end of the list. onDestroyView clears the map, adapter and flags, so a new view repeats the
 * ready and loaded sequence.
 */
package app.nl.galralix.spontaan.fragment

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.animation.LayoutTransition
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.Application
import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.data.adapters.DealsMapItemAdapter
import app.nl.galralix.databinding.FragmentRestaurantWithDrawerBinding
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.invisible
import app.nl.galralix.extension.visible
import app.nl.galralix.features.restaurant.viewmodel.RestaurantCarouselDealsViewModel
import app.nl.galralix.interfaces.NearbyActionListener
import app.nl.galralix.models.resources.DealMapResource
import app.nl.galralix.models.resources.MapMarkerPointer
import app.nl.galralix.models.resources.MapMarkerViewModel
import app.nl.galralix.models.resources.searchbar.RestaurantSearchBarResponse
import app.nl.galralix.services.LocationService
import app.nl.galralix.spontaan.enums.LocationCalculation
import app.nl.galralix.spontaan.enums.LocationPoint
import app.nl.galralix.spontaan.models.LocationCalculationData
import app.nl.galralix.utils.MapMarkerProvider
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.constant.Constants
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.math.abs
import kotlin.math.max

/**
 * Acts as both map callbacks itself: prepareMapFragment hands this to getMapAsync, and onMapReady
 * registers this for the loaded callback.
 */
class RestaurantDealsMapFragment : SDBaseFragment(), OnMapReadyCallback, OnMapLoadedCallback {

    companion object {
        private const val SEARCHBAR = "SEARCHBAR_OBJECT_RESTAURANT"
        private const val LOCATION_BUTTON_PARAMS = "LOCATION_BUTTON_PARAMS"
        private const val DEFAULT_ZOOM_LEVEL = 14f
        private const val ANIMATION_DURATION = 500
        /**
         * Padding in dp, converted with Utils.dp2px, kept around the marker bounds in
         * zoomToMarkers.
         */
        private const val PADDING_48DP = 60
        /**
         * Negative dp offsets subtracted from the marker view's screen y in moveCamera, so the
         * sampled point lies lower on screen; MARGIN_MOBILE applies only after the first movement
         * on a phone.
         */
        private const val MARGIN_MOBILE = -44
        private const val MARGIN_TABLET = -20
        /**
         * These two location button margins, and the 480 in calculateSearchbarHorizontalMargin,
         * are applied as pixel values as they stand, without dp conversion.
         */
        private const val LOCATION_BUTTON_MARGIN_RIGHT = 48
        private const val LOCATION_BUTTON_MARGIN_LEFT = 32

        /**
         * Only the search bar and the top margin go into the arguments Bundle; the listener and
         * the search bar view are plain field assignments, so an instance the system recreates
         * from its arguments has both null, and each use below checks for null.
         */
        fun newInstance(
            myLocationButtonTopMargin: Int,
            listener: NearbyActionListener,
            searchBarView: ConstraintLayout,
            searchBar: RestaurantSearchBarResponse.SearchBar
        ): RestaurantDealsMapFragment {
            val fragment = RestaurantDealsMapFragment()
            val args = Bundle()
            args.putSerializable(SEARCHBAR, searchBar)
            args.putInt(LOCATION_BUTTON_PARAMS, myLocationButtonTopMargin)
            fragment.nearbyActionListener = listener
            fragment.searchBarView = searchBarView
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentRestaurantWithDrawerBinding
    private var restaurantDealsMapAdapter: DealsMapItemAdapter? = null
    private var searchbar: RestaurantSearchBarResponse.SearchBar? = null
    private var selectedMarker: MapMarkerPointer? = null
    /**
     * Held so setRecyclerViewOnScrollListener can remove the previous carousel's listener before
     * adding a new one.
     */
    private var dealsScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Set at the end of onMapReady, while isMapLoaded is set in onMapLoaded; both are cleared in
     * onDestroyView, and zoomToMarkers runs only when both are true.
     */
    private var isMapReady: Boolean = false
    private var isMapLoaded: Boolean = false
    private var nearbyActionListener: NearbyActionListener? = null
    private var googleMap: GoogleMap? = null
    private var locationService: LocationService? = null
    /**
     * True from the start on tablets; on phones false until the first moveCamera, which then
     * samples the marker view with no vertical offset. updateSearchbar sets it back to false.
     */
    private var madeInitialMovement: Boolean = Application.isTablet()
    private var myLocationButtonTopMargin = 0
    private lateinit var animationSlideUp: Animation
    private lateinit var animationSlideDown: Animation
    private lateinit var animationFadeIn: Animation
    private var searchBarView: ConstraintLayout? = null
    /**
     * Passed unchanged, possibly null, to getCarouselDeals when a marker is tapped.
     */
    var currentLocationGeoPoint: String? = null

    private var mapMarkerViewModel: MapMarkerViewModel? = null
    private lateinit var restaurantCarouselDealsViewModel: RestaurantCarouselDealsViewModel

    // Check if recyclerview is currently visible, so the detailed sheet is shown
    @Suppress("unused")
    fun isMapDealCarouselVisible() = binding.recyclerView.visibility == View.VISIBLE

    // Check if drawer is currently visible
    @Suppress("unused")
    fun isOverlayVisible() = binding.mapOverlay.visibility == View.VISIBLE

    /**
     * Runs before onCreateView, so the view models, search bar, location service and animations
     * exist before the view and the map are set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context?.let {
            // Both view models are scoped to this fragment, so their data outlives a destroyed
            // view for as long as the fragment lives.
            mapMarkerViewModel = ViewModelProvider(this).get(MapMarkerViewModel::class.java)
            restaurantCarouselDealsViewModel = ViewModelProvider(this).get(RestaurantCarouselDealsViewModel::class.java)
        } ?: run {
            // Without a context the view models are not created; the failure is recorded and a
            // back press is dispatched instead.
            FirebaseCrashlytics.getInstance().recordException(Exception("Failed to instantiate ViewModels in RestaurantDealsMapFragment"))
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Only a value that casts to SearchBar is kept; anything else leaves searchbar null, and
        // the back press below follows.
        arguments?.let { args ->

            (args.getSerializable(SEARCHBAR)
                    as? RestaurantSearchBarResponse.SearchBar)?.let {
                searchbar = it
            }

            myLocationButtonTopMargin = args.getInt(LOCATION_BUTTON_PARAMS)
        }

        // Finish onCreate if we have no SearchBar
        searchbar ?: activity?.onBackPressedDispatcher?.onBackPressed()

        // Read in onMapReady to decide whether the my-location layer can be turned on before the
        // runtime permission check.
        locationService = LocationService(activity)

        // Prepare animations
        createAnimations()
    }

    /**
     * binding is inflated first because setOnClickListeners, setupLocationNearbyButton and the
     * other setup steps all read it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentRestaurantWithDrawerBinding.inflate(inflater, container, false)

        setOnClickListeners()
        // Adds a new map fragment on every view creation; its onMapReady arrives later,
        // asynchronously.
        prepareMapFragment()
        setupLocationNearbyButton()
        // Add map marker observer; onDestroyView removes it, so each new view adds it again
        observeMarkers()

        // Measuring with unspecified specs gives the views measured sizes before the first layout
        // pass.
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        return binding.root
    }

    /**
     * Removing the loaded callback, the my-location layer and all markers, and resetting both
     * flags, keeps canZoomToMarkers false until the next map reports ready and loaded again.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Only remove observers if fragment is currently active
        val activity = activity
        if (activity != null) {
            // removeObservers with the activity as owner removes every observer registered on
            // mapMarkers with that owner, not only the one added by observeMarkers.
            mapMarkerViewModel?.mapMarkers?.removeObservers(activity)
        }

        binding.recyclerView.adapter = null
        restaurantDealsMapAdapter = null

        googleMap?.apply {
            setOnMapLoadedCallback(null)
            isMyLocationEnabled = false
            clear()
        }

        googleMap = null
        isMapLoaded = false
        isMapReady = false
    }

    private fun setOnClickListeners() {
        // The overlay is shown while the carousel is open; tapping it closes the carousel through
        // onOverlayClicked.
        binding.mapOverlay.setOnClickListener {
            onOverlayClicked()
        }
    }

    /**
     * Called once from onCreate; the same Animation objects serve every later view, and their
     * listeners read binding, so they act on the current view.
     */
    private fun createAnimations() {
        animationSlideUp = AnimationUtils.loadAnimation(activity, R.anim.view_slide_up_fast)
        animationSlideDown = AnimationUtils.loadAnimation(activity, R.anim.view_slide_down_fast)
        animationFadeIn = AnimationUtils.loadAnimation(activity, R.anim.view_fade_in)
        animationFadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                binding.mapMarkerView.visible()
            }
            override fun onAnimationEnd(p0: Animation?) { }
            override fun onAnimationRepeat(p0: Animation?) { }
        })

        animationSlideDown.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                // The overlay is hidden and the option bar shown when the slide-down starts, not
                // when it ends.
                hideMapOverlay()
                nearbyActionListener?.onOptionBarVisibility(true)
            }
            override fun onAnimationEnd(p0: Animation?) { }
            override fun onAnimationRepeat(p0: Animation?) { }
        })
    }

    /**
     * Replaces the criteria and reloads markers; the observer then redraws the map. Resetting
     * madeInitialMovement makes the next phone camera move use zero offset again.
     */
    fun updateSearchbar(updatedSearchbar: RestaurantSearchBarResponse.SearchBar) {
        searchbar = updatedSearchbar
        madeInitialMovement = false
        loadMarkers()
    }

    /**
     * Only numPeople and date are compared; a change in any other field, such as fromDate alone,
     * leaves the stored search bar as it was and reloads nothing. With no stored search bar
     * nothing happens.
     */
    fun updateSearchbarFilters(newSearchbar: RestaurantSearchBarResponse.SearchBar) {
        searchbar?.apply {
            // Some search params do trigger an update
            val hasUpdatedFilters =
                this.numPeople != newSearchbar.numPeople
                        || this.date != newSearchbar.date

            if (hasUpdatedFilters) {
                updateSearchbar(newSearchbar)
            }
        }
    }

    /**
     * Once the map has loaded it fits the markers; before that it jumps without animation to the
     * search centre at zoom 14, and it does nothing while googleMap is null.
     */
    fun setupInitialMapRegion() {
        if (isMapLoaded) {
            zoomToMarkers()
        } else {
            googleMap?.moveCamera(
                CameraUpdateFactory
                    .newLatLngZoom(getLatLng(), DEFAULT_ZOOM_LEVEL)
            )
        }
    }

    /**
     * Used for the map options before any map exists; without a search bar it targets (0, 0).
     */
    fun getInitialCameraPosition(): CameraPosition =
        CameraPosition.Builder()
            .target(getLatLng())
            .zoom(DEFAULT_ZOOM_LEVEL)
            .build()

    override fun onMapReady(nullableMap: GoogleMap) {
        // The map is stored before the context check, so onDestroyView can still clean it up when
        // the fragment has lost its context.
        googleMap = nullableMap

        // Return if we have no Context, map should not exist anymore
        val context = context ?: return

        nullableMap.apply {
            // The style load and the my-location calls share one try, so a failure in either is
            // only logged and the rest of the setup still runs.
            try {
                setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(context, R.raw.sd_map)
                )

                // Check user granted permissions
                if (locationService?.hasLocationPermissions == true) {
                    isMyLocationEnabled = true
                    // The built-in my-location button stays off; the layout's own myLocation
                    // button calls the listener instead.
                    uiSettings.isMyLocationButtonEnabled = false
                }
            } catch (e: Exception) {
                e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
            }

            // If either permission is missing this requests both and returns; the grant arrives
            // through onRequestPermissionsResult.
            checkLocationPermission {
                onLocationPermissionGranted()
            }

            // Only zoom when loaded
            setOnMapLoadedCallback(this@RestaurantDealsMapFragment)

            // Load settings
            uiSettings?.apply {
                isZoomControlsEnabled = false
                isScrollGesturesEnabled = true
                isCompassEnabled = false
            }

            // Make marker listener
            setOnMarkerClickListener { marker ->
                onMarkerClicked(marker)
                // The bottom sheet is collapsed on every marker tap, also when the marker key has
                // no match.
                nearbyActionListener?.onBottomSheetBehaviourChanged(BottomSheetBehavior.STATE_COLLAPSED)

                // Returning true consumes the tap, so the map's default marker handling, centring
                // it and showing its info window, does not run.
                return@setOnMarkerClickListener true
            }
        }

        // Set last, after all listeners are attached. The early return for a missing context
        // leaves it false, so zoomToMarkers never runs on that map.
        isMapReady = true
    }

    /**
     * Only builds a position; the caller passes it to animateCamera.
     */
    private fun goToLocation(lat: Double, lng: Double, zoom: Float): CameraPosition {
        val location = LatLng(lat, lng)
        return CameraPosition.Builder().target(location).zoom(zoom).build()
    }

    /**
     * The marker title holds the markerKey set in addMarkerOnMap, which getMaker looks up. An
     * unknown key or a missing search bar does nothing further. The result is always true, and the
     * click listener ignores it.
     */
    private fun onMarkerClicked(marker: Marker): Boolean {
        // Handle Marker here based on the title, the tag which would be the id in the Marker
        marker.title?.let { clickedMarkerTitle ->
            mapMarkerViewModel?.getMaker(clickedMarkerTitle)?.let {

                // Returns before selectedMarker is set, the loader shown or deals fetched.
                val searchbar = searchbar ?: return true
                selectedMarker = it

                // Show spinner
                showLoader()

                // Preform animated camera movement
                googleMap?.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        goToLocation(
                            it.coordinate.latitude,
                            it.coordinate.longitude,
                            googleMap?.cameraPosition?.zoom ?: DEFAULT_ZOOM_LEVEL
                        )
                    ),
                    200,
                    object : GoogleMap.CancelableCallback {
                        override fun onFinish() {
                            hideLoader()
                        }

                        override fun onCancel() {
                            hideLoader()
                        }
                    })

                // Deals are fetched for the tapped marker's geoPoint with the current search
                // filters. The callback hides the loader and fills the carousel from
                // restaurantCarouselDealsViewModel.deals, so hideLoader runs both when the 200 ms
                // camera move ends and when the deals arrive.
                restaurantCarouselDealsViewModel.getCarouselDeals(
                    it.geoPoint,
                    searchbar.fromDate,
                    searchbar.tillDate,
                    searchbar.date,
                    searchbar.numPeople,
                    searchbar.inclusive,
                    currentLocationGeoPoint
                ) {
                    hideLoader()
                    fillDealsCarousel()
                }
            }
        }

        return true
    }

    /**
     * Creates the adapter on first use and caches it; onImageCloseClicked and onDestroyView set
     * the cache to null so the next call builds a new one, while onOverlayClicked keeps it.
     */
    private fun getDealsMapItemAdapter(context: Context): DealsMapItemAdapter {

        return restaurantDealsMapAdapter ?: DealsMapItemAdapter(context).also {
            restaurantDealsMapAdapter = it
        }
    }

    /**
     * Returns without doing anything if the fragment has no activity. Each call builds a new
     * layout manager and snap helper for the same RecyclerView and replaces its deals.
     */
    private fun fillDealsCarousel() {
        val context: Context = activity ?: return
        val adapter = getDealsMapItemAdapter(context)

        adapter.isRestaurantDealMap = true
        adapter.clearMarkers()

        binding.apply {
            showMapOverlay()
            // The location button is inactive while the carousel is open; onOverlayClicked and
            // onImageCloseClicked restore it.
            viewLocationButtonInclude.myLocation.setOnClickListener(null)

            // Prepare RecyclerView
            val manager = LinearLayoutManager(context)
            manager.orientation = RecyclerView.HORIZONTAL

            recyclerView.apply {
                layoutManager = manager
                this.adapter = adapter
                // attachToRecyclerView throws an IllegalStateException if the RecyclerView already
                // has an OnFlingListener, which the snap helper from an earlier opening would have
                // set, so it is cleared first.
                onFlingListener = null
                visible()
            }

            // The pager snap helper settles each fling on a single card.
            val helper = PagerSnapHelper()
            helper.attachToRecyclerView(binding.recyclerView)

            // Fill adapter
            adapter.setDeals(restaurantCarouselDealsViewModel.deals)

            // Hides the option bar; the slide-down listener and onOverlayClicked show it again.
            nearbyActionListener?.onOptionBarVisibility(false)

            // Only call 'Utils.dp2px()' at a usable time
            // Context is readable now
            applyRecyclerviewOffset {
                mapMarkerView.invisible()
                restaurantCarouselDealsViewModel.deals.firstOrNull()?.let {
                    moveCamera(it)
                }
            }

            // Check for next page
            setRecyclerViewOnScrollListener()
        }
    }

    /**
     * initialScroll is a local captured by this listener, so each new carousel starts with it
     * true. RecyclerView reports a scroll with zero deltas after a layout, and skipping the camera
     * move on that first report avoids repeating the move to the first deal made in
     * fillDealsCarousel.
     */
    private fun setRecyclerViewOnScrollListener() {
        var initialScroll = true

        // Each reopened carousel replaces the listener of the one before.
        dealsScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        dealsScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Every scroll hides the centre marker image; moveCamera shows it again when its
                // animation finishes.
                binding.mapMarkerView.invisible()

                // LayoutManager is not our Linear
                if (recyclerView.layoutManager !is LinearLayoutManager) return

                val adapter = restaurantDealsMapAdapter ?: return

                val manager = recyclerView.layoutManager as LinearLayoutManager

                // Both positions are RecyclerView.NO_POSITION (-1) when no item is visible; the
                // takeIf below returns early for that and for any position past the last deal.
                val pos = manager.findFirstVisibleItemPosition()
                val lastVisibleItem = manager.findLastVisibleItemPosition()
                // Paging starts when the last visible position reaches the second-to-last item:
                // with 10 items lastItem is 8, so positions 8 and 9 call getNextPageIfAvailable,
                // on each scroll event while that holds. New deals go straight into the adapter.
                val lastItem = adapter.itemCount - 2

                // Object does not exist
                val deals = restaurantCarouselDealsViewModel.deals.takeIf {
                    pos >= 0 && pos <= it.lastIndex
                } ?: return

                val deal = deals[pos]

                if (!initialScroll) {
                    // Move Google maps
                    if (pos < restaurantCarouselDealsViewModel.deals.size) {
                        moveCamera(deal)
                    }
                }

                // Get next page
                if (lastVisibleItem >= lastItem) {
                    restaurantCarouselDealsViewModel.getNextPageIfAvailable {
                        adapter.addDeals(it)
                    }
                }

                // Cleared after the first event, so later scrolls move the camera to the deal at
                // the first visible position.
                initialScroll = false
            }
        }.also { binding.recyclerView.addOnScrollListener(it) }
    }

    /**
     * Sets equal left and right padding from the screen width in dp. Example: 1080 px at density
     * 2.625 is about 411 dp; (411 - 296) / 2 gives 57 dp, which dp2px turns into pixels for both
     * sides. Without an activity neither the padding, the animation nor the callback runs.
     */
    private fun applyRecyclerviewOffset(callback: () -> Unit) {
        activity?.apply {
            val metrics = resources.displayMetrics
            val rec = metrics.widthPixels / metrics.density
            val padding = Utils.dp2px(this, ((rec - 296) / 2).toInt())

            binding.recyclerView.setPadding(padding, 0, padding, 0)
            binding.recyclerView.startAnimation(animationSlideUp)

            callback()
        }
    }

    private fun showMapOverlay() = binding.mapOverlay.visible()

    private fun hideMapOverlay() = binding.mapOverlay.gone()

    /**
     * Moves the camera so the deal appears at the screen spot of mapMarkerView instead of the map
     * centre, keeping the current zoom. It returns without effect when the map, the context or the
     * deal's marker is missing. When the animation finishes the marker's bitmap is put into
     * mapMarkerView and faded in; a cancelled animation only hides the loader.
     */
    fun moveCamera(dealMapResource: DealMapResource) {
        val googleMap = googleMap ?: return
        val context = context ?: return

        val newLatitude = dealMapResource.latitude
        val newLongitude = dealMapResource.longitude

        mapMarkerViewModel?.getMaker(dealMapResource.getMarkerKey())?.let {
            val markerBitmap = MapMarkerProvider.getBitMapIcon(it)

            showLoader()

            val coordinate = IntArray(2)
            binding.mapMarkerView.getLocationOnScreen(coordinate)

            // The view's top-left screen point, minus the converted margin in y, is turned into a
            // LatLng; a negative margin moves the sampled point below that corner, and on a
            // phone's first move the margin is 0.
            val mapPin: LatLng =
                if (Application.isTablet()) {
                    googleMap.projection.fromScreenLocation(
                        Point(
                            coordinate[0],
                            coordinate[1] - Utils.dp2px(
                                context,
                                MARGIN_TABLET
                            ) // The margin between LatLng endpoints (0, 0) of Google location and a desired position of the store marker
                        )
                    )
                } else {
                    googleMap.projection.fromScreenLocation(
                        Point(
                            coordinate[0],
                            coordinate[1] - Utils.dp2px(
                                context,
                                if (madeInitialMovement) MARGIN_MOBILE else 0
                            ) // The margin between LatLng endpoints (0, 0) of Google location and a desired position of the store marker
                        )
                    )
                }

            // Set before the animation runs, so even a cancelled move makes later phone moves use
            // MARGIN_MOBILE.
            madeInitialMovement = true
            val target = googleMap.cameraPosition.target
            // Only latitude is corrected; longitude is the deal's own. Example: camera target
            // latitude 52.000, sampled point 51.990, deal at 52.100: the new target is 52.100 -
            // (51.990 - 52.000) = 52.110, which places the deal 0.010 below centre, where the
            // sampled point was.
            val directedTarget = LatLng(newLatitude - (mapPin.latitude - target.latitude), newLongitude)
            val cameraPosition = CameraPosition.Builder()
                .target(directedTarget)
                .zoom(googleMap.cameraPosition.zoom)
                .build()

            googleMap.animateCamera(
                CameraUpdateFactory.newCameraPosition(cameraPosition),
                ANIMATION_DURATION,
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        binding.mapMarkerView.setImageBitmap(markerBitmap)
                        binding.mapMarkerView.startAnimation(animationFadeIn)
                        binding.mapMarkerView.visible()
                        hideLoader()
                    }

                    override fun onCancel() {
                        hideLoader()
                    }
                })
        }
    }

    /**
     * Called after the map has rendered; with isMapLoaded set, the marker load that follows can
     * end in a bounds zoom, which needs a laid-out map.
     */
    override fun onMapLoaded() {
        isMapLoaded = true
        loadMarkers()
    }

    /**
     * Both fine and coarse permission must be granted for the callback to run now; otherwise both
     * are requested with request code 652, matched in onRequestPermissionsResult, and the callback
     * is not kept.
     */
    private fun checkLocationPermission(onPermissionGranted: () -> Unit) {
        val activity = activity ?: return
        val fineLocationPermission = ContextCompat.checkSelfPermission(activity, ACCESS_FINE_LOCATION) == PERMISSION_GRANTED
        val coarseLocationPermission = ContextCompat.checkSelfPermission(activity, ACCESS_COARSE_LOCATION) == PERMISSION_GRANTED

        if (fineLocationPermission && coarseLocationPermission) {
            onPermissionGranted()
        } else {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION),
                652
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            652 -> {
                // Only the first result is checked, which belongs to ACCESS_FINE_LOCATION as the
                // first permission requested; an empty array, as from a cancelled request, grants
                // nothing.
                if (grantResults.isNotEmpty() && grantResults[0] == PERMISSION_GRANTED) {
                    onLocationPermissionGranted()
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Does nothing while googleMap is null; onMapReady also reaches it through
     * checkLocationPermission once the map exists.
     */
    private fun onLocationPermissionGranted() {
        googleMap?.apply {
            isMyLocationEnabled = true
            uiSettings?.isMyLocationButtonEnabled = false
        }
    }

    /**
     * Returns quietly without a search bar or valid coordinates. The callback hides the loader and
     * fits the camera; the mapMarkers observer also calls zoomToMarkers on each new list.
     */
    private fun loadMarkers() {

        // Check if we have a possible marker list
        val searchbar = searchbar ?: return

        if (!searchbar.hasValidCoordinates) {
            return
        }

        showLoader()
        mapMarkerViewModel?.loadMakers(
            searchbar.geoPoint,
            searchbar.fromDate,
            searchbar.tillDate,
            searchbar.date,
            searchbar.numPeople,
            searchbar.inclusive
        ) {
            hideLoader()
            zoomToMarkers()
        }
    }

    /**
     * The activity is the lifecycle owner, so the observer outlives this view until onDestroyView
     * removes it. Each emission clears every marker on the map and draws the full list, so a new
     * list replaces the old one rather than adding to it. Without an activity no observer is
     * added.
     */
    private fun observeMarkers() {
        val activity = activity ?: return

        mapMarkerViewModel?.mapMarkers?.observe(activity) {
            googleMap?.clear()
            it.forEach { marker ->
                addMarkerOnMap(marker)
            }
            zoomToMarkers()
        }
    }

    private fun zoomToDefault(callback: (() -> Unit)? = null) {
        googleMap?.animateCamera(
            CameraUpdateFactory.zoomTo(DEFAULT_ZOOM_LEVEL),
            200,
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    hideLoader()
                    callback?.invoke()
                }

                override fun onCancel() {
                    hideLoader()
                }
            })
    }

    /**
     * Fits the camera to a box centred on the search point that holds up to the first five markers
     * in list order, so the search point stays in the middle. It returns before the map is ready
     * and loaded, since newLatLngBounds with padding needs a map that has been laid out, and also
     * when there are no markers. The callback runs only when the animation finishes; a cancel
     * hides the loader.
     */
    fun zoomToMarkers(callback: (() -> Unit)? = null) {
        if (!canZoomToMarkers()) {
            // Map is not ready yet
            return
        }

        val activity = activity
        val googleMap = googleMap
        if (activity == null || googleMap == null) {
            return
        }

        // Make exception for trying to zoom in on unavailable makers
        val markers = mapMarkerViewModel?.mapMarkers?.value ?: return
        if (markers.isEmpty()) {
            return
        }

        // Check if we have more than 5 makers, if so only take the first 5 makers
        val closestLocations = if (markers.size > 5) {
            markers.subList(0, 5)
        } else {
            markers
        }

        // Get max latitude and longitude
        val builder = LatLngBounds.Builder()
        closestLocations.forEach {
            builder.include(
                LatLng(
                    it.coordinate.latitude,
                    it.coordinate.longitude
                )
            )
        }

        val bounds = builder.build()

        // Each axis gets its own delta from getCoordinate: the search point (52.00, 4.00) with
        // marker bounds from (51.98, 3.95) to (52.01, 4.03) gives 0.02 for latitude and 0.05 for
        // longitude.
        val currentLatLng = getLatLng()
        val locationCalculationData = LocationCalculationData(currentLatLng, bounds, LocationPoint.LONGITUDE)
        val longitudeCoordinate = getCoordinate(locationCalculationData)
        val latitudeCoordinate = getCoordinate(locationCalculationData.setLocationPoint(LocationPoint.LATITUDE))

        // The final box holds the search point and the ADD and SUBSTRACT points from getLocation;
        // with the deltas above those are (52.02, 4.05) and (51.98, 3.95), a box centred on
        // (52.00, 4.00).
        val northEast = LatLngBounds.Builder()
        northEast.include(currentLatLng)
        northEast.include(getLocation(locationCalculationData.setDeltaLatitude(latitudeCoordinate).setDeltaLongitude(longitudeCoordinate).setLocationCalculation(LocationCalculation.ADD)))
        northEast.include(getLocation(locationCalculationData.setLocationCalculation(LocationCalculation.SUBSTRACT)))

        val finalBounds = northEast.build()
        // The padding is PADDING_48DP in dp, converted to pixels.
        val cu = CameraUpdateFactory.newLatLngBounds(finalBounds, Utils.dp2px(activity, PADDING_48DP))

        googleMap.animateCamera(cu, ANIMATION_DURATION, object : GoogleMap.CancelableCallback {
            override fun onFinish() {
                callback?.invoke()
            }

            override fun onCancel() {
                hideLoader()
            }
        })
    }

    /**
     * Adds or subtracts both deltas from the current location; a missing location or any other
     * calculation value gives (0, 0).
     */
    private fun getLocation(calculationData: LocationCalculationData): LatLng {
        val currentLocation = calculationData.currentLocation ?: return LatLng(0.0, 0.0)
        return when (calculationData.locationCalculation) {
            LocationCalculation.ADD -> LatLng(
                    currentLocation.latitude + calculationData.deltaLatitude,
                    currentLocation.longitude + calculationData.deltaLongitude
                )
            LocationCalculation.SUBSTRACT -> LatLng(
                    currentLocation.latitude - calculationData.deltaLatitude,
                    currentLocation.longitude - calculationData.deltaLongitude
                )
            else -> LatLng(0.0, 0.0)
        }
    }

    /**
     * For the chosen axis, returns the larger distance from the current location to the bounds'
     * south-west or north-east edge, never negative; a missing location or bounds gives 0. Example
     * for latitude: current 52.00 with edges 51.97 and 52.04 gives max(0.03, 0.04) = 0.04.
     */
    private fun getCoordinate(calculationData: LocationCalculationData): Double {
        val currentLocation = calculationData.currentLocation
        val bounds = calculationData.bounds

        return if (currentLocation == null || bounds == null) {
            0.0
        } else {
            max(
                abs(
                    (if (calculationData.locationPoint == LocationPoint.LATITUDE) {
                        bounds.southwest.latitude
                    } else {
                        bounds.southwest.longitude
                    }) - (if (calculationData.locationPoint == LocationPoint.LATITUDE) {
                        currentLocation.latitude
                    } else {
                        currentLocation.longitude
                    })
                ),
                abs(
                    (if (calculationData.locationPoint == LocationPoint.LATITUDE) {
                        bounds.northeast.latitude
                    } else {
                        bounds.northeast.longitude
                    }) - (if (calculationData.locationPoint == LocationPoint.LATITUDE) {
                        currentLocation.latitude
                    } else {
                        currentLocation.longitude
                    })
                )
            )
        }
    }

    /**
     * Falls back to 0.0 for each coordinate without a search bar, which puts the map at (0, 0).
     */
    private fun getLatLng(): LatLng {
        val latitude = searchbar?.latitude ?: 0.0
        val longitude = searchbar?.longitude ?: 0.0

        return LatLng(latitude, longitude)
    }

    /**
     * The flags come from onMapReady and onMapLoaded; googleMap has to be present too, as
     * onDestroyView sets it to null.
     */
    private fun canZoomToMarkers(): Boolean = isMapReady && isMapLoaded && googleMap != null

    /**
     * The marker title carries markerKey, which onMarkerClicked reads back from marker.title to
     * find the MapMarkerPointer. Nothing is added while googleMap is null.
     */
    private fun addMarkerOnMap(mapMarkerPointer: MapMarkerPointer) {
        // Make marker
        val latLng = LatLng(mapMarkerPointer.coordinate.latitude, mapMarkerPointer.coordinate.longitude)
        val markerImage = MapMarkerProvider.getBitMapMarker(mapMarkerPointer)
        val markerObject = MarkerOptions()
            .position(latLng)
            .title(mapMarkerPointer.markerKey)
            .icon(markerImage)

        googleMap?.addMarker(markerObject)
    }

    /**
     * Closes the carousel at once, without animation, but keeps the adapter, whose markers are
     * cleared; onImageCloseClicked drops it instead.
     */
    fun onOverlayClicked() {
        hideMapOverlay()
        binding.recyclerView.gone()
        binding.mapMarkerView.gone()
        nearbyActionListener?.onOptionBarVisibility(true)
        restaurantDealsMapAdapter?.clearMarkers()
        setOnMyLocationButtonClicked()
    }

    /**
     * The slide-down start listener hides the overlay and shows the option bar. Dropping the
     * adapter makes the next open build a fresh one. The location button is restored.
     */
    fun onImageCloseClicked() {
        hideMapOverlay()
        binding.mapMarkerView.invisible()
        binding.recyclerView.invisible()
        binding.recyclerView.startAnimation(animationSlideDown)
        binding.recyclerView.adapter = null
        restaurantDealsMapAdapter = null
        setOnMyLocationButtonClicked()
    }

    /**
     * The initial camera from the search point is set in the options, so the map opens there
     * before onMapReady. replace swaps out any map fragment from a previous view in the same
     * container, and commit applies it asynchronously.
     */
    private fun prepareMapFragment() {

        val options = GoogleMapOptions()
        options.camera(getInitialCameraPosition())

        val mapFragment = SupportMapFragment.newInstance(options)
        mapFragment.getMapAsync(this)
        childFragmentManager.beginTransaction()
            .replace(R.id.framelayout_location_container, mapFragment)
            .commit()
    }

    /**
     * The label text comes from getTranslation with its key, and the label is gone after
     * TWO_SEC_IN_MS while the button stays.
     */
    private fun setupLocationNearbyButton() {
        binding.viewLocationButtonInclude.tvLocationLabel.text = getTranslation("12134.App_ButtonInMyArea")
        if (Application.isTablet()) {
            setupLocationNearbyButtonForTablet()
        }
        else {
            setupLocationNearbyButtonForMobile()
        }
        binding.viewLocationButtonInclude.tvLocationLabel.postDelayed({
            binding.viewLocationButtonInclude.tvLocationLabel.gone()
        }, Constants.TWO_SEC_IN_MS.toLong())
        setOnMyLocationButtonClicked()
    }

    /**
     * Also called from onOverlayClicked and onImageCloseClicked to restore the listener that
     * fillDealsCarousel removes.
     */
    private fun setOnMyLocationButtonClicked() {
        binding.viewLocationButtonInclude.myLocation.setOnClickListener {
            nearbyActionListener?.onCurrentLocationButtonClick()
        }
    }

    /**
     * Only the top margin changes, to the value read from the arguments; the cast assumes
     * MarginLayoutParams, and nothing happens without layout params.
     */
    private fun setupLocationNearbyButtonForMobile() {
        val params = binding.viewLocationButtonInclude.myLocation.layoutParams ?: return
        (params as ViewGroup.MarginLayoutParams).setMargins(
            params.leftMargin,
            myLocationButtonTopMargin,
            params.rightMargin,
            params.bottomMargin
        )
        binding.viewLocationButtonInclude.myLocation.layoutParams = params
    }

    /**
     * Example: a 1600 px wide screen gives a margin of 320. If the button's measured width plus 32
     * exceeds 320, the search bar's left margin becomes 320 plus that width and its right margin
     * 48, keeping it beside the button. After TWO_SEC_IN_MS both search bar margins become the
     * recalculated value. Without a search bar view nothing is changed.
     */
    private fun setupLocationNearbyButtonForTablet() {
        val halfOfSearchBarMargin = calculateSearchbarHorizontalMargin()
        val locationButton = binding.viewLocationButtonInclude.myLocation
        val locationButtonParams = locationButton.layoutParams as ViewGroup.MarginLayoutParams
        val searchBar = searchBarView ?: return

        locationButtonParams.setMargins(
            LOCATION_BUTTON_MARGIN_LEFT,
            locationButtonParams.topMargin,
            locationButtonParams.rightMargin,
            locationButtonParams.bottomMargin
        )
        locationButton.layoutParams = locationButtonParams

        if (locationButton.measuredWidth + LOCATION_BUTTON_MARGIN_LEFT > halfOfSearchBarMargin) {
            val searchBarParams = searchBar.layoutParams as ViewGroup.MarginLayoutParams
            searchBarParams.setMargins(
                halfOfSearchBarMargin + locationButton.measuredWidth,
                searchBarParams.topMargin,
                LOCATION_BUTTON_MARGIN_RIGHT,
                searchBarParams.bottomMargin
            )
            searchBar.layoutParams = searchBarParams
        }

        // The CHANGING transition animates the margin change made in the delayed block.
        searchBar.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        searchBar.postDelayed({
            val newSearchBarMargin = calculateSearchbarHorizontalMargin()
            val searchBarParams = searchBar.layoutParams as ViewGroup.MarginLayoutParams
            searchBarParams.setMargins(
                newSearchBarMargin,
                searchBarParams.topMargin,
                newSearchBarMargin,
                searchBarParams.bottomMargin
            )
            searchBar.layoutParams = searchBarParams
        }, Constants.TWO_SEC_IN_MS.toLong())
    }

    /**
     * Half the screen width in pixels minus 480: 1600 px gives 320, 800 px gives -80. Without a
     * context it is 0.
     */
    private fun calculateSearchbarHorizontalMargin(): Int {
        val parentFragment = context ?: return 0
        val displayMetrics = parentFragment.resources.displayMetrics
        val parentFragmentWidth = displayMetrics.widthPixels
        return (parentFragmentWidth / 2) - 480
    }
}
