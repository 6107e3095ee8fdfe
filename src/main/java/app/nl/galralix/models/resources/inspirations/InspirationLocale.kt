/*
 * A language option for inspirations, read from JSON and shown as a list row with a flag icon and
 * its label; null fields become empty strings.
 */
package app.nl.galralix.models.resources.inspirations

import android.view.View
import app.nl.galralix.R
import app.nl.galralix.view.bottomsheet.listener.ListItem

import com.google.gson.annotations.SerializedName

data class InspirationLocale(@SerializedName("icon") private val _icon: String? = "",
                             @SerializedName("label") private val _label: String? = "",
                             @SerializedName("locale") private val _locale: String? = "") : ListItem<InspirationLocale> {

    val icon: String
        get() = _icon ?: ""

    val label: String
        get() = _label ?: ""

    val locale: String
        get() = _locale ?: ""

	override fun getDisclosureIconVisibility(): Int = View.GONE

	/**
	 * Maps the icon name to a flag drawable; any other name, including an empty one, falls back to
	 * ic_flag_nl.
	 */
	override fun getIconResource(): Int = when (icon) {
			"en-flag" -> R.drawable.ic_flag_en
			"be-flag" -> R.drawable.ic_flag_nl_be
			"de-flag" -> R.drawable.ic_flag_de
			else -> R.drawable.ic_flag_nl
		}

	override fun getIconVisibility(): Int = View.VISIBLE

	override fun getLabelOne(): String = label

	override fun getLabelThree(): String = ""

	override fun getLabelTwo(): String = ""

	/**
	 * Empty labels are hidden, so only the first label shows, and only when the label text is set.
	 */
	override fun getLabelVisibility(label: String): Int {
		return if (label.isEmpty()) View.GONE else View.VISIBLE
	}
}
