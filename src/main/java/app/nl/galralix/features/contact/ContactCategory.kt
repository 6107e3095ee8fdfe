/*
 * Gson-mapped contact category that serves as a list row: the serialized value fills the first
 * label, the other two labels stay empty, and the row shows a disclosure arrow but no icon.
 */
package app.nl.galralix.features.contact

import android.view.View
import app.nl.galralix.view.bottomsheet.listener.ListItem
import com.google.gson.annotations.SerializedName

data class ContactCategory(
        @SerializedName("category_value")
        val _value: String? = "",
        @SerializedName("category_label")
        val _label: String? = ""
) : ListItem<ContactCategory> {
    override fun getLabelOne(): String = getValue()
    override fun getLabelTwo(): String = ""

    override fun getLabelThree(): String = ""

    /**
     * Empty labels are set to GONE, so the always-blank second and third labels take up no space.
     */
    override fun getLabelVisibility(label: String): Int =
        if (label.isEmpty()) View.GONE else View.VISIBLE

    override fun getIconResource(): Int = 0

    override fun getDisclosureIconVisibility(): Int = View.VISIBLE

    override fun getIconVisibility(): Int = View.GONE

    // Null-safe accessors for the raw fields
    fun getValue(): String = _value ?: ""
    fun getLabel(): String = _label ?: ""
}
