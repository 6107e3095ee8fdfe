/*
 * Groups a titled list of contact items read by Gson. The id and items getters give an empty
 * string or a new empty list when a field is null.
 */
package app.nl.galralix.models.resources.customerservice

import app.nl.galralix.features.menu.models.MenuTitle
import app.nl.galralix.models.resources.BaseResource
import com.google.gson.annotations.SerializedName

data class ContactResource(
    @SerializedName("id")
    private val _id: String? = "",
    @SerializedName("title")
    private val _title: MenuTitle? = null,
    @SerializedName("items")
    private val _items: ArrayList<ContactItem>? = ArrayList()
): BaseResource() {
    val id get() = _id ?: ""
    val title get() = _title
    val items get() = _items ?: arrayListOf()
}
