/*
 * Holds the current, new and repeated password for Gson. The fields are private, so Kotlin callers
 * can only construct it.
 */
package app.nl.galralix.models.requests

import com.google.gson.annotations.SerializedName

data class PasswordUpdateRequest(
    @SerializedName("current_password")
    private val currentPassword: String? = "",
    @SerializedName("new_password")
    private val newPassword: String? = "",
    @SerializedName("repeat_new_password")
    private val repeatNewPassword: String? = ""
)
