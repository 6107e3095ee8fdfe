/*
 * Gson model of a title, a description, two button titles and a nested Alert; keys missing from
 * the JSON keep the empty or default values.
 */
package app.nl.galralix.selectlanguage.models

import com.google.gson.annotations.SerializedName

class SplashScreenResponse {

    @SerializedName("title")
    val title: String = ""

    @SerializedName("description")
    val description: String = ""

    @SerializedName("permission_button")
    val permissionButtonTitle: String = ""

    @SerializedName("not_now_button")
    val notNowButtonTitle: String = ""

    @SerializedName("alert")
    val alert: Alert = Alert()

    constructor() {}
}
