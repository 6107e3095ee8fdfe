/*
 * Serializable language entry that fills the bottom sheet ListItem contract: only the label is
 * shown as text, and the flag's icon is always visible.
 */
package app.nl.galralix.features.language

import android.view.View
import app.nl.galralix.view.bottomsheet.listener.ListItem
import java.io.Serializable

data class Language(val locale: String,
        val label: String,
        val flag: Flag): Serializable, ListItem<Language> {

    override fun getLabelOne(): String = label

    override fun getLabelTwo(): String = ""

    override fun getLabelThree(): String = ""

    override fun getLabelVisibility(label: String): Int {
        // Labels two and three are always empty, so they resolve to GONE.
        return if(label.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun getIconResource(): Int = flag.iconResource

    override fun getIconVisibility(): Int = View.VISIBLE

    override fun getDisclosureIconVisibility(): Int = View.GONE
}
