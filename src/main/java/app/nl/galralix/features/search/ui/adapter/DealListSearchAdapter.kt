/*
 * Shows search results as two RecyclerView rows: an empty-state row and an experiences row, each a
 * section view holder rather than one row per item. Section data lives in a LinkedHashMap in the
 * companion object, so insertion order puts EmptyState at position 0 and Experience at position 1,
 * and every instance of the adapter shares that map. Callers push data through updateSectionData
 * or clearList. Binding then reads the first Boolean of the EmptyState list to decide what each
 * row shows.
 */
package app.nl.galralix.features.search.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter
import app.nl.galralix.features.search.common.DealListSearchSection
import app.nl.galralix.features.search.models.search.Experience
import app.nl.galralix.features.search.ui.viewholder.DealListEmptyStateSectionViewHolder
import app.nl.galralix.features.search.ui.viewholder.DealListExperiencesSectionViewHolder
import app.nl.galralix.view.interfaces.OnItemClickListener

class DealListSearchAdapter(
    var onClickListener: OnItemClickListener<Any>? = null,
) : SDCustomRecyclerViewAdapter<RecyclerView.ViewHolder>() {
    /**
     * Once updateForceShowExperience sets this, it stays true for this adapter instance, because
     * nothing here sets it back to false.
     */
    private var forceShowExperience: Boolean = false
    /**
     * Only the empty-state row uses this, at bind time; setting it sends no notify, so the new
     * value appears on the next rebind.
     */
    private var query: String? = null

    fun updateQuery(query: String? = null) {
        this.query = query
    }

    fun updateSectionData(section: DealListSearchSection, data: List<Any>) {
        // Lists are compared by equality, so an equal list causes no redraw; otherwise only the
        // row at this key's position in the map is rebound.
        if (dataset[section] != data) {
            dataset[section] = data
            notifyItemChanged(dataset.keys.indexOf(section))
        }
    }

    private fun updateData(section: DealListSearchSection, data: List<Any>) {
        dataset[section] = data
        notifyDataSetChanged()
    }

    fun updateForceShowExperience() {
        forceShowExperience = true
    }

    /**
     * Each named section gets an empty list and a full data-set refresh.
     */
    fun clearList(vararg sections: DealListSearchSection) {
        sections.forEach {
            updateData(it, mutableListOf())
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions follow the map's key order: 0 is the empty state and 1 is the experiences row.
        return when (dataset.keys.toTypedArray()[position]) {
            is DealListSearchSection.EmptyState -> TYPE_EMPTY_STATE_SECTION
            is DealListSearchSection.Experience -> TYPE_EXPERIENCES_SECTION
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The section layout is inflated for every view type, but the empty-state type uses its
        // own layout instead.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_search_section_recyclerview, parent, false)
        return when (viewType) {
            TYPE_EMPTY_STATE_SECTION -> {
                val emptyView =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_search_empty_state, parent, false)
                DealListEmptyStateSectionViewHolder(
                    itemView = emptyView,
                )
            }

            TYPE_EXPERIENCES_SECTION -> {
                DealListExperiencesSectionViewHolder(
                    itemView = view,
                )
            }


            else -> DealListEmptyStateSectionViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DealListEmptyStateSectionViewHolder -> {
                // A null query is passed on as an empty string.
                holder.bind(showSection = showEmptyState(), query ?: "")
            }

            is DealListExperiencesSectionViewHolder -> {
                holder.bind(
                    dataset[DealListSearchSection.Experience] as List<Experience>,
                    showExperience(),
                    onClickListener
                )
            }
        }
    }

    private fun showEmptyState(): Boolean {
        // The EmptyState list needs at least one element; reading index 0 of an empty list throws
        // IndexOutOfBoundsException.
        val dataset = dataset[DealListSearchSection.EmptyState] as List<Boolean>
        return dataset[0]
    }

    // Experiences follow the empty state flag unless they are forced to show
    private fun showExperience(): Boolean {
        val dataset = dataset[DealListSearchSection.EmptyState] as List<Boolean>
        return dataset[0] || forceShowExperience
    }

    /**
     * This counts sections, not items, so it is 2 with the default map.
     */
    override fun getItemCount() = dataset.size

    companion object {
        private const val TYPE_EMPTY_STATE_SECTION = 5
        private const val TYPE_EXPERIENCES_SECTION = 2

        /**
         * This adapter never removes keys; it only replaces their lists, so the row count and
         * positions stay fixed.
         */
        private var dataset: LinkedHashMap<DealListSearchSection, List<Any>> = linkedMapOf(
            DealListSearchSection.EmptyState to listOf(),
            DealListSearchSection.Experience to listOf(),
        )
    }
}
