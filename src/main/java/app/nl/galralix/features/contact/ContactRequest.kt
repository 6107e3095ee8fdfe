/*
 * Holds the four contact form fields, which Gson serializes under snake_case keys; the fields are
 * private, so they can only be read through the getters below.
 */
package app.nl.galralix.features.contact

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to an empty string, but a caller can still pass null, so each getter returns
 * a nullable String.
 */
class ContactRequest(
    @SerializedName("contact_category")
    private val contactCategory: String? = "",

    @SerializedName("contact_question")
    private val contactQuestion: String? = "",

    @SerializedName("contact_phone_number")
    private val contactPhoneNumber: String? = "",

    @SerializedName("contact_email")
    private val contactEmail: String? = ""
) {

    public fun getContactCategory(): String? {
        return contactCategory
    }

    public fun getContactQuestion(): String? {
        return contactQuestion
    }

    public fun getContactPhoneNumber(): String? {
        return contactPhoneNumber
    }

    public fun getContactEmail(): String? {
        return contactEmail
    }

}
