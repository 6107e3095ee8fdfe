/*
 * A salutation choice read from JSON and shown as a list row: only the key appears, as the first
 * label, while the icons and the other labels are hidden or empty.
 */
package app.nl.galralix.models.resources

import android.view.View
import app.nl.galralix.models.resources.login.MemberResource
import app.nl.galralix.view.bottomsheet.listener.ListItem

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SalutationOption(@SerializedName("key") private val _key: String? = "",
					   @SerializedName("value") private val _value: MemberResource.Salutation? = MemberResource.Salutation.OTHER) : Serializable, ListItem<SalutationOption> {

	val key: String
		get() = _key ?: ""

	val value: MemberResource.Salutation
		get() = _value ?: MemberResource.Salutation.OTHER

	override fun getDisclosureIconVisibility(): Int = View.GONE

	override fun getIconResource(): Int = 0

	override fun getIconVisibility(): Int = View.GONE

	override fun getLabelThree(): String = ""

	override fun getLabelTwo(): String = ""

	override fun getLabelOne(): String = key

	/**
	 * Hides any label whose text is empty, so the blank second and third labels, and an empty key,
	 * take up no space.
	 */
	override fun getLabelVisibility(label: String): Int {
		return if (label.isEmpty()) View.GONE else View.VISIBLE
	}
}
