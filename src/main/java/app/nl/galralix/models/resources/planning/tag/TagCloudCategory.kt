/*
 * Gson-mapped tag category whose nullable backing fields are read through getters that substitute
 * empty strings or default objects, so only badge and the color sets can be null. Colors are
 * chosen by active state, and the icon is classified and resolved to a drawable.
 */
package app.nl.galralix.models.resources.planning.tag

import android.content.Context
import android.graphics.Color
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TagCloudCategory(
        @SerializedName("label")
        private val _label: String? = "",

        @SerializedName("name")
        private val _name: String? = "",

        @SerializedName("colors")
        private val _color: TagCloudColorType? = TagCloudColorType(),

        @SerializedName("type")
        private var _type: TagCloudType? = TagCloudType(),

        @SerializedName("icon")
        private val _icon: TagCloudIcon? = TagCloudIcon(),

        @SerializedName("badge")
        private var _badge: TagCloudBadge? = null
) : Serializable {
    val name: String
        get() = _name ?: ""

    val icon: TagCloudIcon
        get() = _icon ?: TagCloudIcon()

    val label: String
        get() = _label ?: ""

    val badge: TagCloudBadge?
        get() = _badge

    val color: TagCloudColorType
        get() = _color ?: TagCloudColorType()

    val type: TagCloudType
        get() = _type ?: TagCloudType()

    val isFavoriteType: Boolean
        get() = type.name == "favorites"

    /**
     * Uses the active or default color set; a missing set gives 0, which is a fully transparent
     * ARGB int, and Color.parseColor throws on an unparseable string.
     */
    fun getTextColor(isActive: Boolean): Int {
        val selectedColor = if (isActive) color.active else color.default
        selectedColor?.let {
            return Color.parseColor(selectedColor.text.hex)
        }
        return 0
    }

    fun getBorderColor(isActive: Boolean): Int {
        val selectedColor = if (isActive) color.active else color.default
        selectedColor?.let {
            return Color.parseColor(selectedColor.border.hex)
        }
        return 0
    }

    // 0 = drawable resource, 1 = remote image, 2 = unicode emoji
    fun iconType() : Int {
        // Any non-null key wins, even the empty-string default, so a default TagCloudIcon gives 0.
        if (icon.key != null) {
            return 0
        }
        icon.image?.let {
            // Both strings must be non-empty: default "a.png" with active "" falls to unicode,
            // giving 2 if it is non-null; a null image skips unicode and ends at 0.
            if (it.default.isNotEmpty() && it.active.isNotEmpty()) {
                return 1
            } else {
                icon.unicode?.let {
                    return 2
                }
            }
        }
        return 0
    }

    /**
     * Looks up drawable ic_slider_<key> in the app package; getIdentifier returns 0 if none
     * exists, and a null key formats as "null".
     */
    fun getIconIdentifier(context: Context): Int {
        return context.resources.getIdentifier(String.format("ic_slider_%s", icon.key), "drawable",
            context.applicationInfo.packageName)
    }
}
