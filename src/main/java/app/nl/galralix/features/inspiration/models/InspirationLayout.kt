/*
 * Holds how an inspiration section is laid out on desktop and mobile and how further items load,
 * as read from JSON by Gson.
 */
package app.nl.galralix.features.inspiration.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Raw fields stay nullable because an explicit JSON null still lands in them; the public getters
 * below supply the fallback values.
 */
data class InspirationLayout (
    @SerializedName("desktop")
    private val _desktop: String? = null,
    @SerializedName("mobile")
    private val _mobile: String? = null,
    @SerializedName("load_more")
    private val _loadMore: String? = null
): Serializable {

    val desktop: String get() = _desktop ?: "list"
    val mobile: String get() = _mobile ?: "carousel"
    val loadMore: String get() = _loadMore ?: ""

    companion object {
        const val CAROUSEL = "carousel"

        const val LIST = "list"

        const val LOAD_MORE_AUTO = "auto"
        const val LOAD_MORE_BUTTON = "button"
    }

}
