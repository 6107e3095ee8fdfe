/*
 * Gson model of a gift box PDF response with a success flag, content type, disposition and content
 * string.
 */
package app.nl.galralix.features.giftbox.models

import com.google.gson.annotations.SerializedName

class GiftBoxContent {

    @SerializedName("success")
    var success: Boolean = false
        private set

    @SerializedName("Content-Type")
    val content_type = ""

    @SerializedName("Content-disposition")
    val content_disposition = ""

    @SerializedName("content")
    val content = ""
}
