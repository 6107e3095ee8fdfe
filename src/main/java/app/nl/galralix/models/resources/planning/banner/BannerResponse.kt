/*
 * Holds the parsed banner payload; both getters fall back to an empty list when the JSON array is
 * missing or null.
 */
package app.nl.galralix.models.resources.planning.banner

import com.google.gson.annotations.SerializedName

data class BannerResponse(
    @SerializedName("headers") private val _headerBanners: ArrayList<HeaderBanner>? = arrayListOf(),
    @SerializedName("cards") private val _cardBanners: ArrayList<CardBanner>? = arrayListOf()
) {

    val headerBanners: ArrayList<HeaderBanner>
        get() = _headerBanners ?: arrayListOf()

    // Drops cards without a type, and interactive cards without an identifier.
    val cardBanners: ArrayList<CardBanner>
        get() = (_cardBanners ?: arrayListOf()).apply {
            // Filters the stored list in place, so later reads see it already filtered; && binds
            // tighter than || here.
            removeAll { it.type == null || it.type == CardBanner.Type.INTERACTIVE && it.identifier == null }
        }
}
