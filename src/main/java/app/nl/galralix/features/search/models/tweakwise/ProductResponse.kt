/*
 * Models a Gson-parsed product page: the item list, the paging properties, and the first deal
 * taken from the items. Missing fields fall back to an empty list or a default Properties, so only
 * firstDeal can be null.
 */
package app.nl.galralix.features.search.models.tweakwise

import app.nl.galralix.features.search.common.getFirstDeal
import app.nl.galralix.features.search.models.search.FirstDeal
import app.nl.galralix.features.search.models.search.SearchDeal
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductResponse(
    @SerializedName("items") private val _items: ArrayList<SearchDeal>? = null,
    @SerializedName("properties") private val _properties: Properties? = null
) : Serializable {

    val items: ArrayList<SearchDeal>
        get() {
            return _items ?: arrayListOf()
        }

    val properties: Properties
        get() {
            return _properties ?: Properties()
        }

    val firstDeal: FirstDeal?
        get() {
            return items.getFirstDeal()
        }

}
