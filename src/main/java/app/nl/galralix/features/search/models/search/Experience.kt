/*
 * Experience entry read by Gson in which every field may be missing; the getters turn each missing
 * value into an empty string.
 */
package app.nl.galralix.features.search.models.search

import app.nl.galralix.interfaces.EmoticonButton

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Experience(
    @SerializedName("label")
    val _label: String? = null,
    @SerializedName("unicode_icon")
    val _unicode_icon: String? = null,
    @SerializedName("url")
    val _url: String? = null
) : Serializable, EmoticonButton {

    override val label: String
        get() = _label ?: ""

    /**
     * A missing icon becomes "", so callers should test for
     * empty.
     */
    override val unicodeIcon: String
        get() = _unicode_icon ?: ""

    val url: String
        get() = _url ?: ""

    /**
     * The identifier is the label, so experiences with the same label, or with no label at all,
     * share one identifier.
     */
    override val identifier: String
        get() = label

}
