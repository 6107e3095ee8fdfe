/*
 * Holds a banner's leading and trailing icons as read from JSON by Gson.
 */
package app.nl.galralix.models.resources.planning.banner

import app.nl.galralix.models.Icon
import com.google.gson.annotations.SerializedName

data class BannerIcons (

    @SerializedName("leading")
    private val _leading : Icon? = Icon(),

    @SerializedName("trailing")
    private val _trailing : Icon? = Icon()

) {

    /**
     * Both getters return the fields unchanged, so either may be null.
     */
    val leading get() = _leading
    val trailing get() = _trailing
}
