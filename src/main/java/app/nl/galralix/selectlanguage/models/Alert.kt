/*
 * Gson model with an alert's title, message and button texts, plus separate GPS-off texts; keys
 * absent from the JSON leave a field as an empty string.
 */
package app.nl.galralix.selectlanguage.models

import com.google.gson.annotations.SerializedName

class Alert {
    @SerializedName("title")
    val title: String = ""

    @SerializedName("message")
    val message: String = ""

    @SerializedName("ignoreButton")
    val ignoreButtonText: String = ""

    @SerializedName("allowButton")
    val allowButtonText: String = ""

    @SerializedName("gpsOffMessage")
    val gpsOffMesssage: String = ""

    @SerializedName("gpsOffIgnoreButton")
    val gpsIgnoreButtonText: String = ""

    @SerializedName("gpsOffAllowButton")
    val gpsAllowButtonText: String = ""

    constructor() {}
}
