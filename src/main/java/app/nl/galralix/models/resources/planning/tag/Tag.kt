/*
 * Wraps a deserialized tag name and returns it non-null, and defines constant name strings for
 * known tags.
 */
package app.nl.galralix.models.resources.planning.tag

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Tag(
    @SerializedName("name")
    private val _name: String?,
) : Serializable {

    val name: String
        get() = _name ?: ""

    companion object {
        const val ALL_DEALS = "deal"
        const val POPULAR = "popular"
        const val IS_FOR_SALE = "is_for_sale"
        const val IS_NEW_TODAY = "new_today"
        const val FAVORITE = "favorite"
        const val IS_FAVORITABLE = "is_favoritable"
        const val HOTELS = "hotel"
        const val HAS_AVAILABILITY = "has_availability"
        const val SEARCH = "search"
        const val DAY_FULL = "day_full"
    }

}
