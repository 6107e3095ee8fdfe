/*
 * Backs a flat list of search deals with ListAdapter, which diffs each submitted list against the
 * previous one using ResultDiffCallback, then inflates and binds ResultViewHolder rows. The click
 * listener is held here and handed to each holder at bind time, so changing it affects only rows
 * bound afterwards.
 */
package app.nl.galralix.features.search.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import app.nl.galralix.R
import app.nl.galralix.features.search.models.search.SearchDeal
import app.nl.galralix.view.interfaces.OnItemClickListener

class ResultItemAdapter : ListAdapter<SearchDeal, ResultViewHolder>(ResultDiffCallback) {

    private var listener: OnItemClickListener<Any>? = null

    fun setOnClickListener(listener: OnItemClickListener<Any>?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_search_result_item, parent, false)

        return ResultViewHolder(context, view)
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    fun clear() {
        // ListAdapter treats a null list as empty, so every row is removed.
        submitList(null)
    }

    object ResultDiffCallback : DiffUtil.ItemCallback<SearchDeal>() {
        override fun areItemsTheSame(oldItem: SearchDeal, newItem: SearchDeal): Boolean {
            // Rows count as the same deal when dealUnique matches, so a changed deal is updated in
            // place rather than removed and reinserted.
            return oldItem.dealUnique == newItem.dealUnique
        }

        override fun areContentsTheSame(oldItem: SearchDeal, newItem: SearchDeal): Boolean {
            // Whether a matched row is rebound depends on SearchDeal's own equals.
            return oldItem == newItem
        }
    }

}
