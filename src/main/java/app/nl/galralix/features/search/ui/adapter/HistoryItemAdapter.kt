/*
 * Shows the search history as a list, one row per History inflated from item_search_history. A new
 * list is handed in through ListAdapter's submitList and diffed by HistoryDiffCallback. The
 * listener set by setOnClickListener is passed to each row as it is bound.
 */
package app.nl.galralix.features.search.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import app.nl.galralix.R
import app.nl.galralix.features.search.models.search.History
import app.nl.galralix.view.interfaces.OnItemClickListener

class HistoryItemAdapter : ListAdapter<History, HistoryViewHolder>(HistoryDiffCallback) {

    /**
     * Null until setOnClickListener is called, so rows bound before then get null.
     */
    private var listener: OnItemClickListener<Any>? = null

    fun setOnClickListener(listener: OnItemClickListener<Any>?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_search_history, parent, false)

        return HistoryViewHolder(context, view)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    object HistoryDiffCallback : DiffUtil.ItemCallback<History>() {
        override fun areItemsTheSame(oldItem: History, newItem: History): Boolean {
            // A row is keyed by the pair of query and city, so the same query searched in two
            // cities gives two rows.
            return oldItem.query == newItem.query && oldItem.cityUnique == newItem.cityUnique
        }

        override fun areContentsTheSame(oldItem: History, newItem: History): Boolean {
            // Relies on History's equals; when it reports a difference for a matched row, that row
            // is bound again.
            return oldItem == newItem
        }
    }
}
