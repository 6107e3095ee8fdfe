package app.nl.galralix.models.resources.customerservice

import app.nl.galralix.models.resources.BaseResource

import com.google.gson.annotations.SerializedName

/**
 * @CompanyInfoIdentification, is a model used for companies.
 * @_kvk - String
 * @_btw - String
 */
data class CompanyInfoIdentification (
        @SerializedName("kvk") private val _kvk: String? = "",
        @SerializedName("btw") private val _btw: String? = ""

): BaseResource() {

    /**
     * Null kvk or btw values read as empty strings, never null.
     */
    val kvk: String get() = _kvk ?: ""
    val btw: String get() = _btw ?: ""
}
