/*
 * Describes one tag cloud entry read from JSON. Its getters turn null fields into an empty string,
 * false or a new SearchDealsConfiguration, so only badge can come back null. updateBadge is the
 * only member that changes an instance after construction.
 */
package app.nl.galralix.models.resources.planning.tag

import android.content.Context

import app.nl.galralix.features.nearby.TagCloudIcon
import app.nl.galralix.models.resources.planning.badge.Badge

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TagCloud(

    @SerializedName("name")
    private val _name: String? = "",

    @SerializedName("icon")
    private val _icon: String? = "",

    @SerializedName("label")
    private val _label: String? = "",

    @SerializedName("color")
    private val _color: String? = "",

    @SerializedName("badge")
    private var _badge: Badge? = null,

    @SerializedName("show_when_empty")
    private var _showWhenEmpty: Boolean? = false,

    @SerializedName("sort_by")
    private var _sortBy: String? = null,

    @SerializedName("badge_label_based_on_deals_count")
    private var _badgeLabelBasedOnDealsCount: Boolean? = false,

    @SerializedName("search_deals_configuration")
    private var _searchDealsConfiguration: SearchDealsConfiguration? = SearchDealsConfiguration()

) : TagCloudIcon, Serializable {

    val name: String
        get() = _name ?: ""

    val icon: String
        get() = _icon ?: ""

    val label: String
        get() = _label ?: ""

    val color: String
        get() = _color ?: ""

    /**
     * Unlike the other getters this one stays nullable, so callers must handle a missing badge.
     */
    val badge: Badge?
        get() = _badge

    val showWhenEmpty: Boolean
        get() = _showWhenEmpty ?: false

    val sortBy: String
        get() = _sortBy ?: ""


    val badgeLabelBasedOnDealsCount: Boolean
        get() = _badgeLabelBasedOnDealsCount ?: false

    /**
     * The constructor default is non-null, but an explicit JSON null can still leave the field
     * null, which this fallback covers.
     */
    val searchDealsConfiguration: SearchDealsConfiguration
        get() = _searchDealsConfiguration ?: SearchDealsConfiguration()


    /**
     * Replaces the badge in place. Since the badge is part of equals and hashCode, this changes
     * both for the instance.
     */
    fun updateBadge(newBadge: Badge?) {
        _badge = newBadge
    }

}
