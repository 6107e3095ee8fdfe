/*
 * Holds a Gson-parsed attribute whose getters turn a missing name or values field into an empty
 * string or list.
 */
package app.nl.galralix.features.search.models.tweakwise

import com.google.gson.annotations.SerializedName

data class Attribute(
	@SerializedName("name") private val _name: String? = null,
	@SerializedName("values") private val _values: ArrayList<String>? = null
) {
	val name: String
		get() { return _name ?: "" }

	val values: ArrayList<String>
		get() { return _values ?: arrayListOf() }
}
