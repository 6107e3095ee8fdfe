/*
 * Gson model of one category: order, unique, name, image, nested gift boxes and a temporary flag.
 */
package app.nl.galralix.features.giftbox.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class Category {
    /**
     * Private setters mean callers cannot assign these; values arrive through Gson
     * deserialization.
     */
    @SerializedName("order")
    var order = 0
        private set

    @SerializedName("unique")
    val unique = ""

    @SerializedName("name")
    val name = ""

    @SerializedName("image")
    val image = ""

    @SerializedName("gift-boxes")
    val giftboxes = ArrayList<Giftbox>()

    @SerializedName("temporary")
    var temporary = false
        private set
}
