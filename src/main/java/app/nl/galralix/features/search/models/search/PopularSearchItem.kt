/*
 * Model for one popular-search pill, read from JSON by Gson into private nullable fields. Public
 * PillPresentable getters replace a missing label or query with an empty string and a missing
 * background or text color with a default ColorResponse. Only the highlighted border and the icon
 * can be null.
 */
package app.nl.galralix.features.search.models.search

import app.nl.galralix.interfaces.PillPresentable
import app.nl.galralix.models.Icon
import app.nl.galralix.models.resources.ColorResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PopularSearchItem(
    @SerializedName("query") private val _query: String? = null,
    @SerializedName("label") private val _label: String? = null,
    @SerializedName("background_color") private val _backgroundColorResponse: ColorResponse? = null,
    @SerializedName("highlighted_border_color") private val _highlightedBorderColorResponse: ColorResponse? = null,
    @SerializedName("text_color") private val _text_colorResponse: ColorResponse? = null,
) : Serializable,
    PillPresentable {

    val query: String
        get() = _query.orEmpty()

    override val label: String
        get() = _label.orEmpty()

    override val backgroundColorResponse: ColorResponse
        get() = _backgroundColorResponse ?: ColorResponse()

    /**
     * This color has no default, so callers can tell a missing highlighted border apart from a
     * default one.
     */
    override val highlightedBorderColorResponse: ColorResponse?
        get() = _highlightedBorderColorResponse

    override val textColorResponse: ColorResponse
        get() = _text_colorResponse ?: ColorResponse()

    /**
     * No icon is read from the JSON, so this pill never reports one.
     */
    override val icon: Icon?
        get() = null
}
