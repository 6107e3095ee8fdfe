/*
 * Holds deal analytics fields from JSON. Every getter falls back to an empty string when its field
 * is null, except category, which passes null through.
 */
package app.nl.galralix.models.resources

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DealDetailAnalytics(
    @SerializedName("id")
    private val _id: String? = "",
    @SerializedName("type")
    private val _type: String? = "",
    @SerializedName("category")
    private val _category: String? = "",
    @SerializedName("company_name")
    private val _companyName: String? = "",
    @SerializedName("deal_name")
    private val _dealName: String? = ""
) : Serializable {

    val id: String
        get() = _id ?: ""

    val type: String
        get() = _type ?: ""

    val category: String? // NULLABLE
        get() = _category

    val companyName: String
        get() = _companyName ?: ""

    val dealName: String
        get() = _dealName ?: ""
}
