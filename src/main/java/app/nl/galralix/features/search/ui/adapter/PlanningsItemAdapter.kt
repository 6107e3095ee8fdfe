/*
 * Feeds planning deals into a RecyclerView through ListAdapter. A list given to submitList is
 * diffed against the current one, and each row is inflated from item_deal and filled by
 * DealViewHolder.bind.
 */
package app.nl.galralix.features.search.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import app.nl.galralix.R
import app.nl.galralix.features.planning.viewholders.DealViewHolder
import app.nl.galralix.models.resources.planning.PlanningDeal

/**
 * The planning deals shown under the search input, one deal card per row.
 */
class PlanningsItemAdapter : ListAdapter<PlanningDeal, DealViewHolder>(PlanningDealDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_deal, parent, false)

        return DealViewHolder(view)
    }

    override fun onBindViewHolder(holder: DealViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    object PlanningDealDiffCallback : DiffUtil.ItemCallback<PlanningDeal>() {
        override fun areItemsTheSame(oldItem: PlanningDeal, newItem: PlanningDeal): Boolean {
            // Rows are matched by the deal's unique, so a deal whose other fields change is
            // updated in place instead of being removed and added.
            return oldItem.unique == newItem.unique
        }

        override fun areContentsTheSame(oldItem: PlanningDeal, newItem: PlanningDeal): Boolean {
            // Relies on PlanningDeal's equals; when it reports a difference, the matched row is
            // bound again.
            return oldItem == newItem
        }
    }
}
