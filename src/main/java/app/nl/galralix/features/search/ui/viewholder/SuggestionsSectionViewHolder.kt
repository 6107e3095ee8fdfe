/*
 * Fills one search-results row with its suggestions. When the list has items, it sets up the row's
 * inner RecyclerView, passes the click listener, search term and new items to the row's own
 * SuggestionItemAdapter, and shows the list. When the list is empty, it hides the list instead.
 */
package app.nl.galralix.features.search.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import app.nl.galralix.features.search.models.tweakwise.Suggestion
import app.nl.galralix.features.search.ui.adapter.SuggestionItemAdapter
import app.nl.galralix.view.interfaces.OnItemClickListener

class SuggestionsSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val suggestionsList: RecyclerView = itemView.findViewById(R.id.section_recyclerview)
    private val suggestionItemAdapter = SuggestionItemAdapter()

    fun bind(
        suggestions: List<Suggestion>,
        searchTerm: String?,
        listener: OnItemClickListener<Any>?
    ) {
        // An empty list only hides the inner view. The adapter is left as it was, so the next
        // non-empty bind must replace its contents.
        if (suggestions.isNotEmpty()) {

            with(suggestionsList) {
                layoutManager = LinearLayoutManager(context)
                itemAnimator = DefaultItemAnimator()
                // Turning off nested scrolling keeps the inner list from scrolling on its own, so
                // the outer list takes the gestures.
                isNestedScrollingEnabled = false
                adapter = suggestionItemAdapter
            }

            suggestionItemAdapter.apply {
                // The listener and search term are handed over before the items are cleared and
                // resubmitted, so the new items arrive after both are set.
                this.setOnClickListener(listener)
                this.addSearchTerm(searchTerm)
                this.clear()
                this.submitList(suggestions)
            }

            suggestionsList.visible()
        } else {
            suggestionsList.gone()
        }
    }

}
