package app.nl.galralix.features.map.view

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle

import androidx.core.content.ContextCompat

import app.nl.galralix.R
import app.nl.galralix.features.companyDetails.model.CompanyDetailsResponse
import app.nl.galralix.models.resources.MapPointersResource
import app.nl.galralix.models.resources.location.Location
import app.nl.galralix.utils.Utils
import app.nl.galralix.view.SDMapView

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Puts deal locations on a map view and frames the camera on them and on the given centred
 * locations once the map has loaded.
 */
class GoogleMapView(private val binding: SDMapView) {

    fun bind(
        activity: Activity,
        locations: ArrayList<Location>,
        marker: CompanyDetailsResponse.Marker,
        centeredLocations: ArrayList<android.location.Location>
    ) = binding.run {
        // The map view draws nothing until its lifecycle calls are forwarded. An empty Bundle
        // means no earlier map state is restored.
        onCreate(Bundle())

        onResume()

        getMapAsync({
            val mapPointers = mutableListOf<MapPointersResource>()

            // Every location gets the same icon, and each is also recorded so the camera can be
            // framed on it later.
            locations.forEach { location ->
                val latLng = LatLng(location.latitude, location.longitude)

                if (marker.icon != null)
                    it.addMarker(
                        MarkerOptions()
                            .position(latLng)
                            .icon(getDealCategoryIcon(activity, marker.icon))
                    )
                else
                    it.addMarker(MarkerOptions().position(latLng))
                mapPointers.add(MapPointersResource("all", latLng))
            }

            // If the style resource is missing, the map keeps its default style and only a log
            // entry is written.
            try {
                it.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        activity, R.raw.sd_map
                    )
                )
            } catch (e: Resources.NotFoundException) {
                FirebaseCrashlytics.getInstance().log(e.message!!)
            }

            val map = it
            map.uiSettings.apply {
                isZoomControlsEnabled = false
                isScrollGesturesEnabled = true
                isCompassEnabled = false
                isAllGesturesEnabled = true
                isMyLocationButtonEnabled = false
                isMapToolbarEnabled = false
            }
            // Camera framing waits for map load because newLatLngBounds with padding throws until
            // the map has been laid out.
            it.setOnMapLoadedCallback{
                val builder = LatLngBounds.Builder()
                val paddingInPixels = 16
                mapPointers.forEach { resource ->
                    builder.include(LatLng(resource.latitude!!, resource.longitude!!))
                }

                centeredLocations.forEach { centeredLocation ->
                    builder.include(LatLng(centeredLocation.latitude, centeredLocation.longitude))
                }

                // build() throws on an empty builder, so at least one location or centred location
                // must be supplied.
                val bounds = builder.build()
                activity.resources?.let {
                    // A single location (or none) gives bounds too small to frame usefully. The
                    // camera centres on the first centred location at zoom 12 instead, or on the
                    // first location if there is none.
                    if (mapPointers.size > 1) {
                        // The 16 is passed through Utils.dp2px before it is used as the bounds
                        // padding.
                        val cu: CameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, Utils.dp2px(activity, paddingInPixels))
                        map.animateCamera(cu, 100, null)
                    } else {
                        val center = CameraUpdateFactory.newCameraPosition(
                            CameraPosition.Builder().target(
                                LatLng(
                                    centeredLocations.firstOrNull()?.latitude
                                        ?: mapPointers.firstOrNull()?.latitude ?: 0.0,
                                    centeredLocations.firstOrNull()?.longitude
                                        ?: mapPointers.firstOrNull()?.longitude ?: 0.0
                                )
                            ).zoom(12f).build()
                        )
                        map.animateCamera(center)
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Turns a category name into a marker icon. For example, "food" looks up the drawable
         * ic_category_food. A null icon is formatted as "ic_category_null".
         */
        fun getDealCategoryIcon(
            context: Context?,
            icon: String?
        ): BitmapDescriptor {
            if (context != null) {
                val resources = context.resources
                val resourceId: Int = resources.getIdentifier(
                    String.format("ic_category_%s", icon), "drawable",
                    context.applicationInfo.packageName
                )
                // An unknown name resolves to id 0 and falls back to the food icon.
                val vectorDrawable =
                    ContextCompat.getDrawable(
                        context,
                        if ((resourceId == 0)) R.drawable.ic_category_food else resourceId
                    )
                // The drawable is rasterised at its intrinsic size because BitmapDescriptorFactory
                // cannot load vector drawables directly.
                val bitmap: Bitmap = Bitmap.createBitmap(
                    vectorDrawable!!.intrinsicWidth,
                    vectorDrawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas: Canvas = Canvas(bitmap)
                vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
                vectorDrawable.draw(canvas)

                return BitmapDescriptorFactory.fromBitmap(bitmap)
            } else {
                // With no context, no resource lookup is possible, so the generic marker resource
                // is used.
                return BitmapDescriptorFactory.fromResource(R.drawable.ic_category_marker)
            }
        }
    }
}
