package app.nl.galralix.features.language

import android.view.View
import app.nl.galralix.view.bottomsheet.listener.ListItem
import java.io.Serializable

data class Language(val locale: String,
        val label: String,
        val flag: Flag): Serializable, ListItem<Language> {

    override val labelOne: String
        get() = label

    override val labelTwo: String
        get() = ""

    override val labelThree: String
        get() = ""

    /**
     * Empty labels are GONE so they take no space; labelTwo and labelThree are always empty, so
     * only labelOne shows.
     */
    override fun getLabelVisibility(label: String): Int {
        return if(label.isEmpty()) View.GONE else View.VISIBLE
    }

    override val iconResource: Int
        get() = flag.iconResource

    override val iconVisibility: Int
        get() = View.VISIBLE

    override val disclosureIconVisibility: Int
        get() = View.GONE
}
