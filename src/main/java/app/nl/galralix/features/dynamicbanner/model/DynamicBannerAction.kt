/*
 * Gson fills the optional link from the JSON key link. The public link turns a missing value into
 * an empty string, so readers never get null.
 */
package app.nl.galralix.features.dynamicbanner.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerActionPresentable

/**
 *
 * Defines the link of the banner's action.
 *
 */
data class DynamicBannerAction(

        @SerializedName("link") private val _link: String? = null

) : Serializable, DynamicBannerActionPresentable {

    override val link: String
        get() = _link ?: ""

}
