/*
 * Wraps one map coordinate. A null coordinate in the JSON yields a fresh default coordinate with
 * latitude and longitude of 0.0.
 */
package app.nl.galralix.models.resources.customerservice

import app.nl.galralix.models.resources.BaseResource

import com.google.gson.annotations.SerializedName

/**
 * @CompanyInfoPointer, is a model used for companies.
 * @_coordinate - CompanyInfoPointerCoordinate
 */
data class CompanyInfoPointer(
        @SerializedName("coordinate") private val _coordinate: CompanyInfoPointerCoordinate? = CompanyInfoPointerCoordinate()

): BaseResource() {

    val coordinate: CompanyInfoPointerCoordinate get() = _coordinate ?: CompanyInfoPointerCoordinate()
}
