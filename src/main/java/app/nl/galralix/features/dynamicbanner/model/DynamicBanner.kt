/*
 * Holds a banner that Gson parses from its JSON keys and exposes it as a DynamicBannerPresentable.
 * Public getters replace missing values: a missing index becomes 0, a missing type becomes an
 * empty string, and a missing title, image, button or action becomes a default object. Only
 * subtitle stays nullable.
 */
package app.nl.galralix.features.dynamicbanner.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerInputPresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerPresentable

data class DynamicBanner(
        @SerializedName("index") private val _index: Int?,
        @SerializedName("type") private val _type: Type?,
        @SerializedName("title") private val _title: DynamicBannerTitle?,
        @SerializedName("subtitle") private val _subtitle: DynamicBannerTitle? = null,
        @SerializedName("image") private val _image: DynamicBannerImages?,
        @SerializedName("button") private val _button: DynamicBannerButton?,
        @SerializedName("action") private val _action: DynamicBannerAction?
) : Serializable, DynamicBannerPresentable {

    val index: Int
        get() = _index ?: 0

    override val type: String
        get() = _type?.value ?: ""

    /**
     * Unlike type, which gives an empty string when missing, this falls back to Type.HOTELS, so a
     * banner without a type counts as a hotel banner.
     */
    val bannerType: Type
        get() = _type ?: Type.HOTELS

    override val title: DynamicBannerTitle
        get() = _title ?: DynamicBannerTitle()

    override val subtitle: DynamicBannerTitle?
        get() = _subtitle

    override val image: DynamicBannerImages
        get() = _image ?: DynamicBannerImages()

    override val button: DynamicBannerButton
        get() = _button ?: DynamicBannerButton()

    override val action: DynamicBannerAction
        get() = _action ?: DynamicBannerAction()

    /**
     * A new empty list is built on every read, so anything added to it is lost on the next access.
     */
    override val inputs: ArrayList<DynamicBannerInputPresentable>
        get() = arrayListOf<DynamicBannerInputPresentable>()

    override var onStartSearch: (() -> Unit)? = null

    override var selectedInput: DynamicBannerInputPresentable? = null

}
