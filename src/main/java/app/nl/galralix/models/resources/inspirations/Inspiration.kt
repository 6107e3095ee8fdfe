package app.nl.galralix.models.resources.inspirations

import app.nl.galralix.features.dynamicbanner.model.DynamicBanner
import app.nl.galralix.features.inspiration.models.banner.InspirationBannerGroup
import app.nl.galralix.features.inspiration.models.enumeration.Enumeration
import app.nl.galralix.features.inspiration.models.imagebanner.ImageBanner
import app.nl.galralix.features.inspiration.models.textwithimage.TextWithImage
import app.nl.galralix.features.inspiration.models.textwithvideo.TextWithVideo
import app.nl.galralix.features.inspiration.models.usps.USPGroup
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson model for an inspiration page. Each field is a nullable private backing value because the
 * JSON may omit a key or send null. The getters below turn null into an empty default, so callers
 * need no null checks.
 */
data class Inspiration(
    @SerializedName("city_slug")
    private val _citySlug: String? = null,
    @SerializedName("with_search_bar")
    private val _withSearchBar: Boolean? = null,
    @SerializedName("header")
    private val _header: InspirationHeader? = null,
    @SerializedName("text")
    private val _text: InspirationText? = null,
    @SerializedName("share_link")
    private val _shareLink: String? = null,
    @SerializedName("categories")
    private val _categories: ArrayList<InspirationCategory>? = null,
    @SerializedName("texts")
    private val _texts: InspirationTexts? = null,
    @SerializedName("banners")
    private val _banners: ArrayList<InspirationBannerGroup>? = null,
    @SerializedName("usps")
    private val _usps: ArrayList<USPGroup>? = null,
    @SerializedName("enumerations")
    private val _enumerations: ArrayList<Enumeration>? = null,
    @SerializedName("text_with_images")
    private val _textWithImages: ArrayList<TextWithImage>? = null,
    @SerializedName("text_with_videos")
    private val _textWithVideos: ArrayList<TextWithVideo>? = null,
    @SerializedName("image_banners")
    private val _imageBanners: ArrayList<ImageBanner>? = null,
    @SerializedName("dynamic_banners")
    private val _dynamicBanners: ArrayList<DynamicBanner>? = null,
) : Serializable {
    val citySlug: String?
        get() = _citySlug

    val withSearchBar: Boolean
        get() = _withSearchBar ?: false

    val header: InspirationHeader
        get() = _header ?: InspirationHeader()

    val text: InspirationText
        get() = _text ?: InspirationText()

    val shareLink: String
        get() = _shareLink ?: ""

    /**
     * When the key is absent, every call returns a new empty list, so items added to it are not
     * kept.
     */
    val categories: ArrayList<InspirationCategory>
        get() = _categories ?: ArrayList()

    val texts: InspirationTexts
        get() = _texts ?: InspirationTexts()

    val banners: ArrayList<InspirationBannerGroup>
        get() = _banners ?: ArrayList()

    val usps: ArrayList<USPGroup>
        get() = _usps ?: ArrayList()

    /**
     * Unlike the other lists, this one passes null through, so callers must handle both a missing
     * key and an empty list.
     */
    val enumerations: ArrayList<Enumeration>?
        get() = _enumerations

    val textWithImages: ArrayList<TextWithImage>
        get() = _textWithImages ?: ArrayList()

    val textWithVideo: ArrayList<TextWithVideo>
        get() = _textWithVideos ?: ArrayList()

    val dynamicBanners: ArrayList<DynamicBanner>
        get() = _dynamicBanners ?: ArrayList()

    val imageBanners: ArrayList<ImageBanner>
        get() = _imageBanners ?: ArrayList()
}
