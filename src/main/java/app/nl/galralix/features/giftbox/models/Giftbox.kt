/*
 * Gson model of one gift box with unique, name and an image field exposed as imageURL.
 */
package app.nl.galralix.features.giftbox.models

import com.google.gson.annotations.SerializedName

class Giftbox {

    @SerializedName("unique")
    val unique = ""

    @SerializedName("name")
    val name = ""

    @SerializedName("image")
    val imageURL = ""
}
