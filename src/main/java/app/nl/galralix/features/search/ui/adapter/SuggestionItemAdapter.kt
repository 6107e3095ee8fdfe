/*
 * Lists search suggestions through ListAdapter, diffing them by their match value. Each row is
 * bound with the current search term and the click listener stored here. Both are read at bind
 * time, so setting either one affects only rows bound afterwards.
 */
package app.nl.galralix.features.search.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import app.nl.galralix.R
import app.nl.galralix.features.search.models.tweakwise.Suggestion
import app.nl.galralix.view.interfaces.OnItemClickListener

class SuggestionItemAdapter : ListAdapter<Suggestion, SuggestionViewHolder>(SuggestionDiffCallback) {

    private var listener: OnItemClickListener<Any>? = null
    private var searchTerm: String? = null

    fun setOnClickListener(listener: OnItemClickListener<Any>?) {
        this.listener = listener
    }

    fun addSearchTerm(searchTerm: String?) {
        // A null term is ignored and the previous one is kept; nothing is notified, so visible
        // rows show a new term only once they are rebound.
        if (searchTerm != null) {
            this.searchTerm = searchTerm
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_search_suggestion, parent, false)

        return SuggestionViewHolder(context, view)
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item, searchTerm, listener)
    }

    fun clear() {
        // ListAdapter treats null as an empty list; the stored search term and listener are kept
        // for later lists.
        submitList(null)
    }

    object SuggestionDiffCallback : DiffUtil.ItemCallback<Suggestion>() {
        override fun areItemsTheSame(oldItem: Suggestion, newItem: Suggestion): Boolean {
            // Suggestions with an equal match count as the same row, and areContentsTheSame then
            // decides whether that row is rebound.
            return oldItem.match == newItem.match
        }

        override fun areContentsTheSame(oldItem: Suggestion, newItem: Suggestion): Boolean {
            // Whether a matched row is rebound depends on Suggestion's own equals.
            return oldItem == newItem
        }
    }

}
