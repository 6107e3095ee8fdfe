/*
 * Parses the button's optional background_color and label. The public getters replace a missing
 * value with a default DynamicBannerColor or DynamicBannerLabel, so callers always get a non-null
 * object.
 */
package app.nl.galralix.features.dynamicbanner.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerButtonPresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerColorPresentable

/**
 *
 * Defines the look of the banner's button.
 *
 */
data class DynamicBannerButton(

        @SerializedName("background_color") private val _backgroundColor: DynamicBannerColor? = null,

        @SerializedName("label") private val _label: DynamicBannerLabel? = null

) : Serializable, DynamicBannerButtonPresentable {

    override val backgroundColor: DynamicBannerColorPresentable
        get() = _backgroundColor ?: DynamicBannerColor()

    override val label: DynamicBannerLabel
        get() = _label ?: DynamicBannerLabel()

}
