/*
 * Key, translation and selected flag read from JSON; selected can be set only inside this class.
 */
package app.nl.galralix.selectlanguage.models

import com.google.gson.annotations.SerializedName

class LocalItem {

	@SerializedName("key")
	val key: String = ""
	@SerializedName("translation")
	val translation: String = ""
	@SerializedName("selected")
	var selected: Boolean = false
		private set
}
