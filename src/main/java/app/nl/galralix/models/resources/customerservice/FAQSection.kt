/*
 * Holds one labelled FAQ section with its items, and reads a null label or item list back as an
 * empty string or empty list.
 */
package app.nl.galralix.models.resources.customerservice

import app.nl.galralix.models.resources.BaseResource
import com.google.gson.annotations.SerializedName

data class FAQSection(
    @SerializedName("label")
    private val _label: String? = "",
    @SerializedName("items")
    private val _items: ArrayList<FAQItem>? = ArrayList()
): BaseResource() {
    val label get() = _label ?: ""
    val items get() = _items ?: arrayListOf()
}
