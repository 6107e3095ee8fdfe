/*
 * Holds the FAQ data as a list of icons and a list of sections, and each getter gives a new empty
 * list in place of null.
 */
package app.nl.galralix.models.resources.customerservice

import app.nl.galralix.models.resources.BaseResource
import app.nl.galralix.models.resources.IdentifiableIcon
import com.google.gson.annotations.SerializedName

data class FAQResource(
    @SerializedName("icons")
    private val _icons: ArrayList<IdentifiableIcon>? = ArrayList(),
    @SerializedName("sections")
    private val _sections: ArrayList<FAQSection>? = ArrayList()
): BaseResource() {
    val icons get() = _icons ?: arrayListOf()
    val sections get() = _sections ?: arrayListOf()
}
