/*
 * Holds a new password and its repetition under snake_case Gson keys, and is also
 * Java-serializable.
 */
package app.nl.galralix.models.requests

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ForcePasswordRequest(
    @SerializedName("new_password")
    val newPassword: String,
    @SerializedName("repeat_new_password")
    val repeatNewPassword: String
) : Serializable
