/*
 * Describes one header banner parsed by Gson, with getters that replace null fields by defaults.
 * Its visible_under_tags string is turned into Tag objects through tags, and each read of tags
 * builds a new list.
 */
package app.nl.galralix.models.resources.planning.banner

import app.nl.galralix.models.resources.PlanningItem
import app.nl.galralix.models.resources.planning.tag.Tag
import com.google.gson.annotations.SerializedName

data class HeaderBanner(
    @SerializedName("type") private val _type: Type?,
    @SerializedName("link") private val _link: String? = "",
    @SerializedName("background") private val _background: BannerBackground? = BannerBackground(),
    @SerializedName("label") private val _label: BannerLabel? = BannerLabel(),
    @SerializedName("icons") private val _icons: BannerIcons? = BannerIcons(),
    @SerializedName("visible_under_tags") private val _visibleUnderTags: String? = ""
) : PlanningItem {

    enum class Type(val value: String) {
        @SerializedName("custom-large") CUSTOM_LARGE("custom-large"),
        @SerializedName("custom") CUSTOM("custom")
    }

    /**
     * A missing or unrecognised type falls back to CUSTOM.
     */
    val type: Type
        get() = _type ?: Type.CUSTOM

    val link: String
        get() = _link ?: ""

    val background: BannerBackground
        get() = _background ?: BannerBackground()

    val label: BannerLabel
        get() = _label ?: BannerLabel()

    val icons: BannerIcons
        get() = _icons ?: BannerIcons()

    private val visibleUnderTags: String
        get() = _visibleUnderTags ?: ""

    // One tag per comma-separated entry of visible_under_tags.
    val tags: ArrayList<Tag>
        get() = arrayListOf<Tag>().apply {
            // Entries are not trimmed, so "a, b" yields tags "a" and " b"; a missing value still
            // yields one tag, because splitting the fallback gives a single element.
            for (string in visibleUnderTags.split(","))
                add(Tag(string))
        }

    override fun getCampaignUnique(): String = ""
}
