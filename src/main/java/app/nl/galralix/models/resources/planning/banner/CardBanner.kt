/*
 * Describes one card banner read from JSON by Gson. Since _type and _identifier have no defaults,
 * the class has no no-arg constructor, so Gson leaves absent fields null and the getters supply
 * fallbacks instead. type and identifier stay nullable so BannerResponse can drop unusable cards,
 * and getLmdUrl builds the final link from the stored link template.
 */
package app.nl.galralix.models.resources.planning.banner

import app.nl.galralix.interfaces.DateFormatHelper
import app.nl.galralix.models.resources.PlanningItem
import com.google.gson.annotations.SerializedName
import java.util.Date

data class CardBanner(
    @SerializedName("type") private val _type: Type?,
    @SerializedName("identifier") private val _identifier: Identifier?,
    @SerializedName("index") private val _index: Int? = 0,
    @SerializedName("background") private val _background: BannerBackground? = BannerBackground(),
    @SerializedName("label") private val _label: BannerLabel? = BannerLabel(),
    @SerializedName("link") private val _link: String? = "",
    @SerializedName("icons") private val _icons: BannerIcons? = BannerIcons(),
    @SerializedName("button") private val _button: BannerButton? = BannerButton()
) : PlanningItem, DateFormatHelper {

    /**
     * An unknown type string parses to null, which BannerResponse then filters out.
     */
    enum class Type(val value: String) {
        @SerializedName("image_with_text")
        IMAGE_WITH_TEXT("image_with_text"),

        @SerializedName("interactive")
        INTERACTIVE("interactive");
    }

    /**
     * Only one identifier is known; any other string parses to null, so an interactive card
     * carrying it gets dropped.
     */
    enum class Identifier(val value: String) {
        @SerializedName("last_minute_dine")
        LAST_MINUTE_DINE("last_minute_dine");
    }

    val type: Type?
        get() = _type

    val identifier: Identifier?
        get() = _identifier

    val index: Int
        get() = _index ?: 0

    val background: BannerBackground
        get() = _background ?: BannerBackground()

    val label: BannerLabel
        get() = _label ?: BannerLabel()

    val link: String
        get() = _link ?: ""

    val icons: BannerIcons
        get() = _icons ?: BannerIcons()

    /**
     * Unlike the other parts, a missing button stays null rather than getting a default.
     */
    val button: BannerButton?
        get() = _button

    override fun getCampaignUnique(): String = ""

    // Fills the ":people" and ":date" placeholders of the link.
    fun getLmdUrl(people: Int, date: Date): String =
        link.replace(":people", people.toString())
            .replace(":date", getYearMonthDayFormat(date))
}
