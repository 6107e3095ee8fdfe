/*
 * Models a company address with nullable Gson-mapped fields that default to empty strings. The
 * getters turn any null into an empty string, so callers never handle null.
 */
package app.nl.galralix.models.resources.customerservice

import app.nl.galralix.models.resources.BaseResource

import com.google.gson.annotations.SerializedName

/**
 * @CompanyInfoAddress, is a model used for companies.
 * @_street - String
 * @_postalCode - String
 * @_city - String
 * @_country - String
 * @_countryShortCode - String
 */
data class CompanyInfoAddresss (
        @SerializedName("street") private val _street: String? = "",
        @SerializedName("postal_code") private val _postalCode: String? = "",
        @SerializedName("city") private val _city: String? = "",
        @SerializedName("country") private val _country: String? = "",
        @SerializedName("country_short_code") private val _countryShortCode: String? = ""

): BaseResource() {

    val street: String get() = _street ?: ""
    val postalCode: String get() = _postalCode ?: ""
    val city: String get() = _city ?: ""
    val country: String get() = _country ?: ""
    val countryShortCode: String get() = _countryShortCode ?: ""
    /**
     * Always joined with one space, so an empty postal code and city give " ". For example, postal
     * code "1000" and city "Springfield" give "1000 Springfield".
     */
    val postalCodeAndCity: String get() = postalCode + " " + city
}
