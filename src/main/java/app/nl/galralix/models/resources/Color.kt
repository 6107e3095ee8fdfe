/*
 * Holds a colour's hex text and alpha read from JSON; null hex becomes empty and null alpha
 * becomes 100.
 */
package app.nl.galralix.models.resources

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Color (@SerializedName("hex") private val _hex: String? = "", @SerializedName("alpha") private val _alpha: Int? = 0) : Serializable {

	val hex: String
		get() = _hex ?: ""

	val alpha: Int
		get() = _alpha ?: 100
}
