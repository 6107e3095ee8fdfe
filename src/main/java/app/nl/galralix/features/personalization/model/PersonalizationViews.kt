/*
 * One personalization view parsed by Gson: a name and its section strings, defaulting to an empty
 * string or list.
 */
package app.nl.galralix.features.personalization.model

import com.google.gson.annotations.SerializedName

data class PersonalizationViews(
    @SerializedName("name")
    private val _name: String? = null,

    @SerializedName("sections")
    private val _sections: ArrayList<String>? = null,
) {
    val name: String
        get() = _name ?: ""

    val sections: ArrayList<String>
        get() = _sections ?: arrayListOf()
}
