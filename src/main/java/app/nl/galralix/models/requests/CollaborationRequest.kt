/*
 * Holds collaboration contact details for Gson. Each field maps to a contact_-prefixed JSON key,
 * starts as an empty string, and stays mutable and nullable.
 */
package app.nl.galralix.models.requests

import com.google.gson.annotations.SerializedName

data class CollaborationRequest(
    @SerializedName("contact_person")
    var contactPerson: String? = "",
    @SerializedName("contact_company_name")
    var companyName: String? = "",
    @SerializedName("contact_company_location")
    var companyLocation: String? = "",
    @SerializedName("contact_phone_number")
    var companyPhoneNumber: String? = "",
    @SerializedName("contact_email")
    var companyEmail: String? = "",
    @SerializedName("contact_website")
    var companyWebsite: String? = ""
)
