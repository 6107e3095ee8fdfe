/*
 * Holds one Gson-parsed inspiration category and reads its nullable JSON fields through getters
 * that fall back to 0, an empty string, false, an empty list or a default object. Unlike the other
 * fields, deals and pagination can change after parsing: addDeals appends to the stored list and
 * pagination has a setter.
 */
package app.nl.galralix.models.resources.inspirations

import app.nl.galralix.features.inspiration.models.InspirationLayout
import app.nl.galralix.models.resources.planning.PlanningDeal
import com.google.gson.annotations.SerializedName

data class InspirationCategory(
    @SerializedName("index")
    private val _index: Int? = null,
    @SerializedName("slug")
    private val _slug: String? = null,
    @SerializedName("layout")
    private val _layout: InspirationLayout? = null,
    @SerializedName("unicode_icon")
    private val _unicodeIcon: String? = null,
    @SerializedName("label")
    private val _label: String? = null,
    @SerializedName("button_is_visible")
    private val _buttonIsVisible: Boolean? = null,
    @SerializedName("deals")
    private val _deals: ArrayList<PlanningDeal>? = java.util.ArrayList(),
    @SerializedName("pagination")
    private var _pagination: InspirationPagination? = null,
    @SerializedName("share_link")
    private val _shareLink: String? = null,
) : java.io.Serializable {
    val index: Int
        get() = _index ?: 0

    val slug: String
        get() = _slug ?: ""

    val layout: InspirationLayout
        get() = _layout ?: InspirationLayout()

    val unicodeIcon: String
        get() = _unicodeIcon ?: ""

    val label: String
        get() = _label ?: ""

    val buttonIsVisible: Boolean
        get() = _buttonIsVisible ?: false

    val deals: ArrayList<PlanningDeal>
        get() = _deals ?: java.util.ArrayList()

    /**
     * Appends to the same list that deals returns. If the JSON set deals to null, the call does
     * nothing and deals keeps returning a new empty list.
     */
    fun addDeals(deals: ArrayList<PlanningDeal>) {
        _deals?.addAll(deals)
    }

    /**
     * Until a value is set, each read builds a new default instance; after a set, reads return the
     * stored value.
     */
    var pagination: InspirationPagination
        get() = _pagination ?: InspirationPagination()
        set(value) {
            _pagination = value
        }

    val shareLink: String
        get() = _shareLink ?: ""
}
