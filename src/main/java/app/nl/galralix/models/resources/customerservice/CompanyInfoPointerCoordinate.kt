package app.nl.galralix.models.resources.customerservice

import app.nl.galralix.models.resources.BaseResource

import com.google.gson.annotations.SerializedName

/**
 * @CompanyInfoPointerCoordinate, is a model used for companies.
 * @_latitude - double
 * @_longitude - double
 */
data class CompanyInfoPointerCoordinate(
        @SerializedName("latitude") private val _latitude: Double? = 0.0,
        @SerializedName("longitude") private val _longitude: Double? = 0.0

): BaseResource() {

    /**
     * Null values read as 0.0, which cannot be told apart from a real point at 0.0, 0.0.
     */
    val latitude: Double get() = _latitude ?: 0.0
    val longitude: Double get() = _longitude ?: 0.0

}
