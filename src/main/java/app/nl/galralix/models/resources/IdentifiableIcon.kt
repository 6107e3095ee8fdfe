/*
 * Pairs an identifier with an icon; the getters turn missing values into an empty string or a
 * default Icon.
 */
package app.nl.galralix.models.resources

import com.google.gson.annotations.SerializedName

/**
 * Models an icon with an identifier.
 */
data class IdentifiableIcon(

        @SerializedName("id")
        private val _id: String? = "",

        @SerializedName("icon")
        private val _icon: Icon? = Icon()

) : BaseResource() {

    val id: String
        get() = _id ?: ""

    val icon: Icon
        get() = _icon ?: Icon()
}
