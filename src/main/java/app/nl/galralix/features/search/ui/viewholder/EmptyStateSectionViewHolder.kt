/*
 * Fills an empty-state title with a translated message in which the user's query takes the place
 * of the ":search" placeholder.
 */
package app.nl.galralix.features.search.ui.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.utils.localehandler.LocaleHandler

class EmptyStateSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleTextView = itemView.findViewById<TextView>(R.id.tv_empty_state_title)

    fun bind(query: String) {
        titleTextView.run {
            // Every ":search" match is replaced, and escapeReplacement makes a "$" or "\" in the
            // query appear literally.
            this.text = LocaleHandler.getInstance().getTranslation("17307.App_SearchTweakwiseEmptyStateWithInput")
                .replace(":search".toRegex(), Regex.escapeReplacement(query))
        }
    }
}
