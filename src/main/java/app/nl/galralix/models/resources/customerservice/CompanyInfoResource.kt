/*
 * Top-level company model filled by Gson. Each nested part falls back to a new default object when
 * null, so chains such as address.city never hit null. The flag is looked up from the address's
 * country short code.
 */
package app.nl.galralix.models.resources.customerservice

import app.nl.galralix.models.resources.BaseResource
import app.nl.galralix.utils.localehandler.constants.LocaleConstant

import com.google.gson.annotations.SerializedName

/**
 * @CompanyInfoResource, is a model used for companies.
 * @_companyName - String
 * @_address - CompanyInfoAddress
 * @_phoneNumber - String
 * @_identification - CompanyInfoIdentification
 * @_pointer - CompanyInfoPointer
 */

data class CompanyInfoResource(
        @SerializedName("company_name") private val _companyName: String? = "",
        @SerializedName("address") private val _address: CompanyInfoAddresss? = CompanyInfoAddresss(),
        @SerializedName("phone_number") private val _phoneNumber: String? = "",
        @SerializedName("identification") private val _identification: CompanyInfoIdentification? = CompanyInfoIdentification(),
        @SerializedName("pointer") private val _pointer: CompanyInfoPointer? = CompanyInfoPointer()

):BaseResource(){

    val companyName: String get() = _companyName ?: ""
    /**
     * Each read of a null field builds a new default instance, so two reads do not return the same
     * object.
     */
    val address: CompanyInfoAddresss get() = _address ?: CompanyInfoAddresss()
    val phoneNumber: String get() = _phoneNumber ?: ""
    val identification: CompanyInfoIdentification get() = _identification ?: CompanyInfoIdentification()
    val pointer: CompanyInfoPointer get() = _pointer ?: CompanyInfoPointer()
    /**
     * Recomputed on each access. A missing address passes an empty short code to the lookup.
     */
    val flag: Int? get() = LocaleConstant.getFlagForShortCode(address.countryShortCode)
}
