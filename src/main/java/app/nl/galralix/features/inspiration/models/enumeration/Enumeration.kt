/*
 * Gson-mapped enumeration block: an index, a title label, a background color and a grid of item
 * rows, exposed through EnumerationPresentable. Nullable private fields receive the JSON keys, and
 * the public getters substitute defaults so that only the label can read as null.
 */
package app.nl.galralix.features.inspiration.models.enumeration

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList
import nl.galralix.sdelements.component.enumeration.model.EnumerationColorPresentable
import nl.galralix.sdelements.component.enumeration.model.EnumerationItemPresentable
import nl.galralix.sdelements.component.enumeration.model.EnumerationLabelPresentable
import nl.galralix.sdelements.component.enumeration.model.EnumerationPresentable

data class Enumeration (
    @SerializedName("index")
    private val _index: Int?,
    @SerializedName("title")
    private val _label: EnumerationLabel?,
    @SerializedName("background_color")
    private val _backgroundColor: EnumerationColor?,
    @SerializedName("rows")
    private val _rows: ArrayList<ArrayList<EnumerationItem>>?
) : EnumerationPresentable, Serializable
{
    // A missing "index" reads as 0.
    val index: Int
        get() = _index ?: 0

    override val label: EnumerationLabelPresentable?
        get() = _label

    override val backgroundColor: EnumerationColorPresentable
        get() = _backgroundColor ?: EnumerationColor()

    // Because of generic erasure, the cast checks only that _rows is an ArrayList. It holds
    // because EnumerationItem implements EnumerationItemPresentable. A missing "rows" key yields a
    // new empty list on each read.
    @Suppress("UNCHECKED_CAST")
    override val rows: ArrayList<ArrayList<EnumerationItemPresentable>>
        get() = _rows as? ArrayList<ArrayList<EnumerationItemPresentable>> ?: arrayListOf()
}
