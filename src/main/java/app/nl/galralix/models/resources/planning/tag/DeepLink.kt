/*
 * Wraps a deserialized "url" field and returns it as a non-null string, which is empty when the
 * value is null.
 */
package app.nl.galralix.models.resources.planning.tag

import app.nl.galralix.models.resources.SDBaseResource

import com.google.gson.annotations.SerializedName

data class DeepLink(
    @SerializedName("url")
    private var _url: String? = "",
) : SDBaseResource() {

    val url: String
        get() = _url ?: ""

}
