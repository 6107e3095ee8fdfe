/*
 * Holds a map marker read by Gson, which accepts either of two JSON names for the coordinate and
 * the tags, and gives non-null defaults for every field. Its category icon is found by building a
 * drawable name from the icon key, falling back to the food icon. For the map, that drawable is
 * drawn into a bitmap descriptor, cached in a shared map keyed by icon key and colour.
 */
package app.nl.galralix.models.resources

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.core.content.res.ResourcesCompat

import app.nl.galralix.R
import app.nl.galralix.models.resources.planning.tag.Tag

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.gson.annotations.SerializedName

data class NearbyMarkerPointer (
    @SerializedName(value = "coordinate", alternate = ["geo_point"])
    private val _coordinate: Coordinate? = Coordinate(),
    @SerializedName("icon")
    private val _icon: NearbyIcon? = NearbyIcon(),
    @SerializedName(value = "tags", alternate = ["tag_cloud"])
    private val _tags: ArrayList<Tag>? = arrayListOf(),
    @SerializedName("marker_key")
    private val _markerKey: String? = ""
) {

    val coordinate: Coordinate
        get() = _coordinate ?: Coordinate()

    val icon: NearbyIcon
        get() = _icon ?: NearbyIcon()

    val tags: ArrayList<Tag>
        get() = _tags ?: ArrayList()

    val tagNames: List<String>
        get() = tags.map { it.name }

    val markerKey: String
        get() = _markerKey ?: ""

    fun getIcon(context: Context): Int {
        // The resource is looked up by name at runtime, so icon key bar looks for ic_category_bar;
        // getIdentifier returns 0 when no such drawable exists.
        var id = context.resources.getIdentifier(String.format("ic_category_%s", icon.key), "drawable", context.applicationInfo.packageName)
        if (id == 0) {
            id = R.drawable.ic_category_food
        }
        return id
    }

    //<editor-fold desc="Icon Cache">
    companion object {
        /**
         * Shared by all instances in the process; this code never removes entries.
         */
        var cachedIcons = HashMap<String, BitmapDescriptor?>()
    }

    /**
     * For example, key food and colour red give food_red.
     */
    private val iconKey: String
        get() = icon.key + "_" + icon.color

    fun getIconDrawable(context: Context): BitmapDescriptor? {
        // A null entry, whether absent or stored after a failed load, causes a new attempt on
        // every call.
        if (cachedIcons[iconKey] == null) {
            val iconBitMapDescriptor = getIconBitMapDescriptor(context)
            cachedIcons[iconKey] = iconBitMapDescriptor
        }
        return cachedIcons[iconKey]
    }
    //</editor-fold>

    private fun getIconBitMapDescriptor(context: Context): BitmapDescriptor? {
        var resId = context.resources.getIdentifier(String.format("ic_category_%s", icon.key), "drawable", context.applicationInfo.packageName)
        if (resId == 0) {
            resId = R.drawable.ic_category_food
        }
        val vectorDrawable = ResourcesCompat.getDrawable(context.resources, resId, null)
        if (vectorDrawable != null) {
            // The bitmap takes the drawable's intrinsic size, and the bounds fill the whole
            // canvas, so the icon is drawn unscaled.
            val bitmap = Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
            vectorDrawable.draw(canvas)
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }
        // Null reaches both the cache and the caller when the drawable cannot be loaded.
        return null
    }
}
