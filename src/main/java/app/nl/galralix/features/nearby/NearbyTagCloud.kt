/*
 * Holds one tag-cloud entry read from JSON and turns it into a category button for display.
 * Nullable fields are read through non-null getters that fall back to an empty string or a new
 * default object. toCategoryButton builds the button from the identifier and label, an icon from
 * getIconType, and the active and default color sets. Each color falls back to an SDColor value
 * when its hex is missing.
 */
package app.nl.galralix.features.nearby

import android.content.Context
import app.nl.galralix.R
import app.nl.galralix.extension.getEmoji
import app.nl.galralix.extension.toColor
import app.nl.galralix.features.filters.model.CategoryButton
import app.nl.galralix.features.tagcloud.TagCloudViewType
import app.nl.galralix.models.resources.planning.tag.TagCloudColorType
import app.nl.galralix.models.resources.planning.tag.TagCloudIcon as TagCloudIconModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.galralix.color.SDColor
import nl.galralix.sdelements.component.category.model.CategoryButtonPresentable
import nl.galralix.sdelements.component.icon.IconType

data class NearbyTagCloud(
    @SerializedName("identifier")
    val _identifier: String?,
    @SerializedName("label")
    val _label: String?,
    @SerializedName("view")
    val _view: String?,
    @SerializedName("colors")
    private val _colors: TagCloudColorType? = TagCloudColorType(),
    @SerializedName("icon")
    private val _icon: TagCloudIconModel? = TagCloudIconModel()
): TagCloudIcon, Serializable {

    /**
     * Each getter builds a fresh empty default object on every access while the stored field is
     * null.
     */
    val identifier: String
        get() = _identifier ?: ""

    val label: String
        get() = _label ?: ""

    val view: String
        get() = _view ?: ""

    val colors: TagCloudColorType
        get() = _colors ?: TagCloudColorType()

    val icon: TagCloudIconModel
        get() = _icon ?: TagCloudIconModel()


    /**
     * Identifier and label come from the null-safe getters, so a missing JSON value reaches the
     * button as an empty string.
     */
    fun toCategoryButton(context: Context): CategoryButtonPresentable = CategoryButton(
        null,
        false,
        getIconType(context),
        identifier,
        true,
        label,
        getActiveColors(),
        getDefaultColors()
    )

    // Slider drawable when a key is set, otherwise emoji, then image, then a star drawable.
    private fun getIconType(context: Context): IconType {
        val key = icon.key
        return when {
            // With key "pizza", the drawable "ic_slider_pizza" is looked up, and ic_deal_all is
            // used if none exists; the tint is the default text color, or brand.
            key != null -> IconType.DrawableIcon(getTagCloudIcon(context, key, "ic_slider_%s"), color = colors.default?.text?.hex?.toColor() ?: SDColor.brand)
            else -> icon.unicode?.getEmoji()?.let { IconType.Emoticon(emoji = it) }
                ?: icon.image?.let { IconType.ImageUrl(url = it.default) }
                ?: IconType.DrawableIcon(R.drawable.ic_star_on, color = colors.default?.text?.hex?.toColor() ?: SDColor.brand)
        }
    }

    /**
     * Border and text both take the active text color, and the icon takes the active icon color;
     * each falls back to brand separately.
     */
    private fun getActiveColors() = CategoryButton.Colors(
        icon = colors.active?.icon?.hex?.toColor() ?: SDColor.brand,
        border = colors.active?.text?.hex?.toColor() ?: SDColor.brand,
        text = colors.active?.text?.hex?.toColor() ?: SDColor.brand,

        )

    /**
     * Only the INSPIRATION view colors an idle button's border and text with the active icon
     * color; other views use the active border color and inactive text.
     */
    private fun getDefaultColors() = CategoryButton.Colors(
        icon = SDColor.buttonInactive,
        border = if (view == TagCloudViewType.INSPIRATION.type) colors.active?.icon?.hex?.toColor() ?: SDColor.brand else colors.active?.border?.hex?.toColor(SDColor.componentBorderColor) ?: SDColor.componentBorderColor,
        text = if (view == TagCloudViewType.INSPIRATION.type) colors.active?.icon?.hex?.toColor() ?: SDColor.brand else SDColor.buttonInactive
    )
}
