/*
 * Renders one shared, inflated marker layout into bitmaps for map markers, re-imaging and tinting
 * it for each request. configure must run first; until then both rendering entry points return
 * null. Descriptors are cached by iconKey, so a later request with the same key gets the stored
 * descriptor even if its colour differs. Every render mutates the same view, so calls must not
 * interleave across threads.
 */
package app.nl.galralix.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import app.nl.galralix.R
import app.nl.galralix.extension.getDp
import app.nl.galralix.models.resources.MapMarkerPointer

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

import java.util.HashMap

object MapMarkerProvider {
    private var mapMarkerView: ConstraintLayout? = null
    private val cachedIcons:HashMap<String,BitmapDescriptor> = HashMap()

    private fun setMapMarkerView(value: ConstraintLayout) {
        // Only the first configured view is kept; later configure calls inflate a layout and
        // discard it.
        if (mapMarkerView != null) return
        mapMarkerView = value
    }

    fun configure(inflater: LayoutInflater, viewGroup: ViewGroup?){
        // Cloning the inflater with the application context keeps this singleton from holding an
        // activity context.
        val markerView = inflater.cloneInContext(inflater.context.applicationContext)
            .inflate(R.layout.map_marker_view, viewGroup, false) as ConstraintLayout
        setMapMarkerView(markerView)
    }

    fun getBitMapMarker(markerResource: MapMarkerPointer): BitmapDescriptor? {
        // On a cache miss the icon is rendered and stored, then the map is read again. A null
        // render is not cached, so the next call retries.
        var icon = cachedIcons[markerResource.iconKey]
        if(icon == null) {
            val cacheIcon = createMarkerIcon(markerResource)
            if(cacheIcon != null){
                cacheIcon(markerResource,cacheIcon)
            }
            icon = cachedIcons[markerResource.iconKey]
        }
        return icon
    }

    private fun createMarkerIcon(markerResource: MapMarkerPointer?): BitmapDescriptor? {
        // Returns null when configure has not yet supplied a view.
        return if (markerResource != null && mapMarkerView != null) {
            setIconImage(markerResource)
            setIconColors(markerResource)
            getIconBitMapDescriptorFromView(mapMarkerView!!)
        } else {
            null
        }
    }

    /**
     * Unlike getBitMapMarker, this renders a fresh bitmap on every call and caches nothing.
     */
    fun getBitMapIcon(markerResource: MapMarkerPointer): Bitmap? {
        return if (mapMarkerView != null) {
            setIconImage(markerResource)
            setIconColors(markerResource)
            getBitmap(mapMarkerView!!)
        } else {
            null
        }
    }

    private fun setIconImage(markerResource: MapMarkerPointer) {
        mapMarkerView?.let {
            // Builds the drawable name from the icon key, for example "food" gives
            // ic_category_food_image. getIdentifier returns 0 when no such drawable exists.
            var resourceID = it.resources.getIdentifier(String.format("ic_category_%s_image", markerResource.icon.key), "drawable",
                it.context.applicationInfo.packageName)
            if (resourceID == 0) { // Fallback
                resourceID = R.drawable.ic_category_food_image
            }

            val imageIcon: Drawable? = ResourcesCompat.getDrawable(it.context.resources, resourceID, null)
            imageIcon?.let { icon ->
                val imageView = it.findViewById<View>(R.id.markerIcon) as ImageView
                imageView.setImageDrawable(icon)
            }
        }
    }

    private fun cacheIcon(markerResource: MapMarkerPointer, bitmapDescriptor: BitmapDescriptor){
        cachedIcons[markerResource.iconKey] = bitmapDescriptor
    }

    private fun setIconColors(markerResource: MapMarkerPointer) {
        // parseColor throws IllegalArgumentException for an unparseable string, before the view is
        // touched.
        val color = Color.parseColor(markerResource.icon.color)
        val markerBackground = mapMarkerView?.findViewById<View>(R.id.markerBackground) as ImageView?
        val markerIcon = mapMarkerView?.findViewById<View>(R.id.markerIcon) as ImageView?

        markerBackground?.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
        // SRC_IN keeps each drawable's alpha shape and replaces its colour, so the background and
        // icon get the same tint.
        markerIcon?.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
    }

    private fun getIconBitMapDescriptorFromView(markerView: ConstraintLayout): BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(getBitmap(markerView))
    }

    fun getBitmap(markerView: ConstraintLayout): Bitmap {
        // UNSPECIFIED mode lets the layout take its own preferred size; the width and height
        // resource values act only as hints.
        markerView.measure(
            View.MeasureSpec.makeMeasureSpec(markerView.context.resources.getInteger(R.integer.map_marker_width).getDp(), View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(markerView.context.resources.getInteger(R.integer.map_marker_height).getDp(), View.MeasureSpec.UNSPECIFIED)
        )
        // createBitmap throws if the measured width or height is zero.
        val bitmap = Bitmap.createBitmap(
            markerView.measuredWidth,
            markerView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)

        // layout must come after measure and before draw, or the children are not positioned when
        // drawn.
        markerView.layout(0, 0, markerView.measuredWidth, markerView.measuredHeight)

        markerView.draw(canvas)
        return bitmap
    }
}
