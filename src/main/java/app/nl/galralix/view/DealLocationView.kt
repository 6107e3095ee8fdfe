/*
 * Shows a deal's company locations both as markers on an embedded Google map and as a short,
 * expandable list whose rows open directions through a caller-supplied callback. setup is the
 * single entry point: it creates and resumes the MapView, fills the list adapter, and wires the
 * load-more button. The map is filled asynchronously once it is ready, and the camera is fitted
 * only after the map has loaded. The list adapter is kept in a field so that the load-more handler
 * grows the same adapter that setup filled. The map is paused and destroyed when the view leaves
 * the window.
 */
package app.nl.galralix.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.nl.galralix.R
import app.nl.galralix.base.base_class.SDBase
import app.nl.galralix.databinding.ViewDealLocationBinding
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import app.nl.galralix.features.companyDetails.adapter.LocationItemsAdapter
import app.nl.galralix.models.resources.DealResource
import app.nl.galralix.models.resources.MapPointersResource
import app.nl.galralix.utils.Utils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions

class DealLocationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private val binding = ViewDealLocationBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Created lazily on the first setupLocations call and reused afterwards;
     * onMoreLocationsClicked does nothing while it is null.
     */
    private var locationAdapter: LocationItemsAdapter? = null


    init {
        if (!isInEditMode) {
            // Edit mode is skipped so that the layout preview does not need the translation
            // lookup.
            binding.titleTextView.root.text = SDBase.getTranslation("3909.App_companyLocationsLabel")
            binding.moreLocationsButton.text = SDBase.getTranslation("22351.App_InspirationButtonLoadMore")
        }
    }

    /**
     * The bundle is handed to MapView.onCreate; the callback receives a location's directions
     * string when its list row is tapped.
     */
    fun setup(activity: Activity, dealResource: DealResource, savedInstanceState: Bundle?, callback: (mapUrl: String) -> Unit) {
        setupMap(dealResource, savedInstanceState)
        setupLocations(activity, dealResource, callback)

        binding.moreLocationsButton.setOnClickListener {
            onMoreLocationsClicked(dealResource)
        }
    }

    private fun setupLocations(lifecycleOwner: Activity, dealResource: DealResource, onOpenMapApp: (mapUrl: String) -> Unit) {
        if (locationAdapter == null) {
            locationAdapter = LocationItemsAdapter(lifecycleOwner)
        }

        // Copies the field into a non-null local so the item click lambda below keeps using this
        // same adapter.
        val locationAdapter = this.locationAdapter ?: return

        if (dealResource.hasLocations()) {

            // At most three locations are shown at first, and the load-more button only appears
            // when some are held back; for example, 5 locations show 3 plus the button.
            if (dealResource.getCompanyLocations().size > 3) {
                locationAdapter.setItems(ArrayList(dealResource.getCompanyLocations().subList(0, 3)))
                binding.moreLocationsButton.visible()
            } else {
                locationAdapter.setItems(dealResource.getCompanyLocations())
            }

            binding.locationsListView.adapter = locationAdapter
            binding.locationsListView.setOnItemClickListener { parent, view, position, id ->
                locationAdapter.getItem(position).directions?.let {
                    onOpenMapApp(it)
                }
            }
        }
    }

    private fun onMoreLocationsClicked(dealResource: DealResource) {
        locationAdapter?.let {
            // Each tap reveals three more locations. With 8 locations: 3 shown, then 8 > 6 gives
            // 6, then 8 > 9 is false, so all 8 are shown and the button is hidden.
            if (dealResource.getCompanyLocations().size > it.count + 3) {
                it.setItems(ArrayList(dealResource.getCompanyLocations().subList(0, it.count + 3)))
            } else {
                it.setItems(dealResource.getCompanyLocations())
                binding.moreLocationsButton.gone()
            }
        }
    }

    /**
     * The map that setup creates and resumes is paused and destroyed with the view, which releases
     * its renderer.
     */
    override fun onDetachedFromWindow() {
        binding.mapView.onPause()
        binding.mapView.onDestroy()
        super.onDetachedFromWindow()
    }

    private fun setupMap(dealResource: DealResource, bundle: Bundle?) {
        // Creates and resumes the MapView
        binding.mapView.onCreate(bundle)
        binding.mapView.onResume()

        // Needs to call MapsInitializer before doing any CameraUpdateFactory calls
        MapsInitializer.initialize(context)

        // Updates the location and zoom of the MapView
        binding.mapView.getMapAsync(OnMapReadyCallback { googleMap ->
            //Adding the locations
            if (dealResource.hasLocations()) {
                val centeredLocation = dealResource.centeredLocation

                // Collects each marker's key and position so that the load callback can build
                // camera bounds from them.
                val mapPointersResourceList: ArrayList<MapPointersResource> = ArrayList()
                for (location in dealResource.getCompanyLocations()) {
                    val locationResource = LatLng(location.latitude, location.longitude)
                    // With a category key, a marker with the category icon is added, and a plain
                    // marker is added if that call returns null; the key becomes the pointer's
                    // category. Without a key, a plain marker is added and the category is "all".
                    val categoryKey: String = dealResource.categoryInfo.key?.let {
                        (googleMap.addMarker(MarkerOptions().position(locationResource).icon(dealResource.categoryInfo.getDealCategoryIcon(this.context))) ?: googleMap.addMarker(MarkerOptions().position(locationResource)))
                        it
                    } ?: "all".also {
                        googleMap.addMarker(MarkerOptions().position(locationResource))
                    }
                    val mapPointersResource = MapPointersResource(categoryKey, locationResource)
                    mapPointersResourceList.add(mapPointersResource)

                    //Styling
                    googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.sd_map))
                    googleMap.uiSettings.isZoomControlsEnabled = false
                    googleMap.uiSettings.isScrollGesturesEnabled = true
                    googleMap.uiSettings.isCompassEnabled = false
                    googleMap.uiSettings.isAllGesturesEnabled = true
                    googleMap.uiSettings.isMyLocationButtonEnabled = false
                    googleMap.uiSettings.isMapToolbarEnabled = false

                    //Centering the view of the map
                    googleMap.setOnMapLoadedCallback {
                        // The bounds cover every marker plus the deal's centered location.
                        val builder = LatLngBounds.Builder()
                        for (mapPointer in mapPointersResourceList) {
                            builder.include(LatLng(mapPointer.latitude, mapPointer.longitude))
                        }
                        builder.include(LatLng(centeredLocation.latitude, centeredLocation.longitude))
                        val bounds = builder.build()
                        // Fitting bounds is used only for two or more markers, with 16 dp of
                        // padding. With a single marker, the camera instead targets
                        // defaultLocation at zoom 12, and the computed bounds go unused.
                        if (mapPointersResourceList.size > 1) {
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, Utils.dp2px(context, 16)))
                        } else {
                            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder().target(dealResource.defaultLocation).zoom(12f).build()))

                        }
                    }
                }
            }
        })
    }
}
