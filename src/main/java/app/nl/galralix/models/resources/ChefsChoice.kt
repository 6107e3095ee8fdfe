/*
 * Maps chef's choice JSON through Gson into nullable private fields. Each getter substitutes an
 * empty list, an empty string or a default Prices() when its field is null.
 */
package app.nl.galralix.models.resources

import app.nl.galralix.models.resources.planning.Prices

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChefsChoice(
    @SerializedName("content")
    private val _content: ArrayList<MenuItemResource>?,
    @SerializedName("images")
    private val _images: ArrayList<String>?,
    @SerializedName("title")
    private val _title: String?,
    @SerializedName("text")
    private val _text: String?,
    @SerializedName("prices")
    private val _prices: Prices?
) : Serializable {
    /**
     * A null content yields a fresh ArrayList on every read, so items added to it are not kept.
     */
    val content: ArrayList<MenuItemResource>
        get() = _content ?: ArrayList()

    val images: ArrayList<String>
        get() = _images ?: ArrayList()

    val prices: Prices
        get() = _prices ?: Prices()

    val title: String
        get() = _title ?: ""

    val text: String
        get() = _text ?: ""
}
