/*
 * Shows or collapses an empty-results message in a deal list. When shown, the translated text has
 * its ":search" placeholder replaced with the user's query. When collapsed, the row is set to GONE
 * and given zero-size layout params, so it takes no space in the parent list.
 */
package app.nl.galralix.features.search.ui.viewholder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.utils.localehandler.LocaleHandler

class DealListEmptyStateSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val emptyState: ConstraintLayout = itemView.findViewById(R.id.root_empty_state)
    private val emptyLabel: TextView = itemView.findViewById(R.id.tv_empty_state_title)

    fun bind(showSection: Boolean, query: String) {
        if (showSection) {
            // ":search" is compiled as a regex, so every occurrence is replaced. escapeReplacement
            // keeps a "$" or "\" in the query from being read as a group reference.
            emptyLabel.text = LocaleHandler.getInstance().getTranslation("17307.App_SearchTweakwiseEmptyStateWithInput")
                .replace(":search".toRegex(), Regex.escapeReplacement(query))

            showViewHolder()
        } else {
            hideViewHolder()
        }
    }

    private fun showViewHolder() {
        with(emptyState) {
            visibility = View.VISIBLE
            // The params must be reset here because hideViewHolder shrinks them to 0 by 0. Without
            // this, a reused row would stay at zero size.
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun hideViewHolder() {
        with(emptyState) {
            visibility = View.GONE
            layoutParams = RecyclerView.LayoutParams(0, 0)
        }
    }
}
