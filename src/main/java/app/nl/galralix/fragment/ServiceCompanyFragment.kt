/*
 * Shows a list of company details and a map with one azure marker per company, with the camera
 * centred on their average coordinate. The list is not kept in fragment arguments. newInstance
 * stores it in the process-wide Data holder before the fragment is built, and every read goes
 * through companyInfoList, which falls back to an empty list. onCreateView reuses or adds a
 * SupportMapFragment and asks it for the map. onMapReady keeps the map, applies the raw style and
 * registers for the loaded event. Only then does onMapLoaded lock the map's controls, add markers
 * and move the camera.
 */
package app.nl.galralix.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.data.adapters.CompanyInfoAdapter
import app.nl.galralix.databinding.FragmentServiceCompanyBinding
import app.nl.galralix.models.resources.customerservice.CompanyInfoPointerCoordinate
import app.nl.galralix.models.resources.customerservice.CompanyInfoResource
import app.nl.galralix.view.ListView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ServiceCompanyFragment : SDBaseFragment(), OnMapReadyCallback, GoogleMap.OnMapLoadedCallback {

    private lateinit var binding: FragmentServiceCompanyBinding

    /**
     * Null until onMapReady runs; every use goes through ?., so calls made before then do nothing.
     */
    private var map: GoogleMap? = null

    private var frameLayout: FrameLayout? = null

    private var listView: ListView? = null

    /**
     * Reads Data on every access, so it always reflects the latest newInstance call; when the list
     * is null a fresh empty list is returned and not stored.
     */
    private val companyInfoList get() =
        Data.companyInfoList ?: arrayListOf()

    /**
     * One holder shared by every instance of this fragment, so a second newInstance call replaces
     * the list that an existing instance will read on its next resume.
     */
    private object Data {
        var companyInfoList: ArrayList<CompanyInfoResource>? = null

        fun clear() {
            companyInfoList = null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentServiceCompanyBinding.inflate(inflater, container, false)
        initializeViews()

        val options: GoogleMapOptions = GoogleMapOptions()
        options.zoomControlsEnabled(true)

        // Looks up an existing child first because after recreation the child fragment manager
        // restores the map fragment itself. Adding another would stack two maps in the container,
        // and the options are used only for a new one.
        val mapFragment = childFragmentManager.findFragmentById(R.id.framelayout_location_container) as? SupportMapFragment
            ?: SupportMapFragment.newInstance(options).also {
                childFragmentManager.beginTransaction()
                    .add(R.id.framelayout_location_container, it as Fragment)
                    .commit()
            }
        // The result is delivered later through onMapReady, so map stays null until then.
        mapFragment.getMapAsync(this)

        return binding.root
    }

    private fun initializeViews() {
        frameLayout = binding.framelayoutLocationContainer
        listView = binding.listview
    }

    override fun onResume() {
        super.onResume()
        // A new adapter is built on each resume, so the list shows whatever Data holds at that
        // moment.
        setupCompanyInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Kept across a configuration change so the recreated fragment reads the same list;
        // otherwise cleared, so a later instance created without newInstance sees an empty list.
        if (activity?.isChangingConfigurations != true) {
            Data.clear()
        }
    }

    private fun setupCompanyInfo() {
        val companyInfoAdapter = CompanyInfoAdapter(companyInfoList,
                context)
        listView?.adapter = companyInfoAdapter
    }

    override fun onMapLoaded() {
        // Once loaded, the map is made static: zoom buttons, panning and compass are switched off.
        map?.uiSettings?.setZoomControlsEnabled(false)
        map?.uiSettings?.setScrollGesturesEnabled(false)
        map?.uiSettings?.setCompassEnabled(false)

        val size: Int = companyInfoList.size
        var latitude = 0.0
        var longitude = 0.0

        for (companyInfo in companyInfoList) {
            // Coordinates are summed for a plain arithmetic mean; companies at (52.0, 4.0) and
            // (51.0, 6.0) give a centre of (51.5, 5.0).
            val coordinate: CompanyInfoPointerCoordinate = companyInfo.pointer.coordinate

            latitude += coordinate.latitude
            longitude += coordinate.longitude

            val latLng = LatLng(coordinate.latitude, coordinate.longitude)
            val markerOptions: MarkerOptions = MarkerOptions()
                    .position(latLng)
                    .title(companyInfo.companyName)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))

            map?.addMarker(markerOptions)
        }

        // With an empty list no markers are added, and returning here avoids dividing by zero,
        // which would give a NaN position.
        if (size == 0) return

        // Centre the camera on the average position of all companies
        val latLng = LatLng(latitude / size, longitude / size)
        val cameraPosition: CameraPosition = CameraPosition.Builder()
                .target(latLng)
                .zoom(5f)
                .build()

        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
        map?.moveCamera(cameraUpdate)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        activity?.let {
            try {
                // loadRawResourceStyle throws NotFoundException when the style resource is
                // missing; it is logged and the map keeps its default style. The whole step is
                // skipped when the fragment has no activity.
                map?.setMapStyle(MapStyleOptions.loadRawResourceStyle(it, R.raw.sd_map))
            } catch (Ex: Resources.NotFoundException) {
                Ex.message?.let { message -> FirebaseCrashlytics.getInstance().log(message) }
            }
        }
        // Registering here means onMapLoaded can only run after map has been assigned.
        map?.setOnMapLoadedCallback(this)
    }

    companion object {
        fun newInstance(companyInfoList: ArrayList<CompanyInfoResource>?): ServiceCompanyFragment {
            // Set before construction, so it is not restored from saved state if the process is
            // recreated.
            Data.companyInfoList = companyInfoList
            return ServiceCompanyFragment()
        }
    }
}
