/*
 * Models a company's detail record as Gson reads it from JSON, with every raw field private and
 * nullable behind a public getter. Most getters replace a missing value with an empty string,
 * false, an empty list or an empty Marker, but reviewStats, website and video stay nullable. Image
 * and video paths become full URLs only when read. The class and its nested types are
 * Serializable, so the whole record can be passed as one object.
 */
package app.nl.galralix.features.companyDetails.model

import app.nl.galralix.models.resources.location.Location
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.spontaan.models.mapDeals.DealItemReview

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CompanyDetailsResponse(
    @SerializedName("unique") private val _unique: String? = null,
    @SerializedName("slug") private val _slug: String? = null,
    @SerializedName("name") private val _name: String? = null,
    @SerializedName("images") private val _images: ArrayList<String>? = null,
    @SerializedName("city") private val _city: String? = null,
    @SerializedName("review_stats") private val _reviewStats: DealItemReview? = null,
    @SerializedName("is_active") private val _isActive : Boolean? = null,
    @SerializedName("website") private val _website : String? = null,
    @SerializedName("description") private val _descriptionHTML : String? = null,
    @SerializedName("video") private val _video : Video? = null,
    @SerializedName("locations") private val _locations : ArrayList<Location>? = null,
    @SerializedName("marker") private val _marker : Marker? = null,
    @SerializedName("opening_hours") private val _openingHours : ArrayList<OpeningHour>? = null,
) : Serializable {
    val unique get() = _unique ?: ""
    val slug get() = _slug ?: ""
    val name get() = _name ?: ""
    // Image paths are relative to the image host
    val images get() = _images?.mapTo(ArrayList()) {"https://images.app-cdn.example$it"} ?: arrayListOf()
    val city get() = _city ?: ""
    val reviewStats get() = _reviewStats
    val isActive get() = _isActive ?: false
    val website get() = _website
    val description get() = _descriptionHTML ?: ""
    val video get() = _video
    val locations get() = _locations ?: arrayListOf()
    /**
     * The fallback Marker has a null icon and a null color.
     */
    val marker get() = _marker ?: Marker()
    val openingHours get() = _openingHours ?: arrayListOf()
    /**
     * Copies only the latitude and longitude of each location into a new android.location.Location
     * with an empty provider name. The list is rebuilt on every read and is empty when there are
     * no locations.
     */
    val centeredLocations get() = locations.mapTo(ArrayList()) {
        location ->  android.location.Location("").apply {
            latitude = location.latitude
            longitude = location.longitude
        }
    }

    data class Video(
        @SerializedName("url") private val _url: String? = null,
        @SerializedName("url_mobile") private val _urlMobile: String? = null,
        @SerializedName("url_img") private val _urlImg: String? = null,
    ) : Serializable {
        /**
         * Each path gets RestService's CDN base URL in front at read time. A null path stays null
         * and does not become the bare base URL.
         */
        val url get() = _url?.let { "${RestService.getCDN_BASE_URL()}$_url" }
        val urlMobile get() = _urlMobile?.let { "${RestService.getCDN_BASE_URL()}$_urlMobile" }
        val urlImg get() = _urlImg?.let { "${RestService.getCDN_BASE_URL()}$_urlImg" }
    }
    data class Marker(
        @SerializedName("icon") private val _icon: String? = null,
        @SerializedName("color") private val _color: String? = null,
    ) : Serializable {
        val icon get() = _icon
        val color get() = _color
    }
    data class OpeningHour(
        @SerializedName("day") private val _day: String? = null,
        @SerializedName("label") private val _label: String? = null,
    ) : Serializable {
        val day get() = _day ?: ""
        val label get() = _label ?: ""
    }
}
