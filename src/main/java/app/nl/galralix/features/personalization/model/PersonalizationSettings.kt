/*
 * Holds personalization settings that Gson parses from the "views" and "endpoints" keys. When a
 * key is missing, the getters return an empty list or a default endpoints object.
 */
package app.nl.galralix.features.personalization.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PersonalizationSettings(
    @SerializedName("views")
    private val _views: ArrayList<PersonalizationViews>? = null,

    @SerializedName("endpoints")
    private val _endpoints: PersonalizationEndpoints? = null,
) : Serializable {
    val views: ArrayList<PersonalizationViews>
        get() = _views ?: arrayListOf()

    val endpoints: PersonalizationEndpoints
        get() = _endpoints ?: PersonalizationEndpoints()
}
