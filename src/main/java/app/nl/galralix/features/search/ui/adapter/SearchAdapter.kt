/*
 * Drives the search screen as a RecyclerView whose rows are whole sections. Each SearchSection
 * subtype maps to a view-type constant, and that constant selects a layout, or a ComposeView, and
 * a holder in onCreateViewHolder. onBindViewHolder then hands the section's payload and the shared
 * click listener to the matching holder. setSections replaces the whole list and redraws
 * everything, so there is no per-item diffing. A new SearchSection subtype needs a constant and a
 * branch in all three methods, and getItemViewType's when expression will not compile until it has
 * its branch.
 */
package app.nl.galralix.features.search.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter
import app.nl.galralix.features.planning.viewholders.DealViewHolder
import app.nl.galralix.features.search.common.SearchSection
import app.nl.galralix.features.search.ui.viewholder.EmptyStateSectionViewHolder
import app.nl.galralix.features.search.ui.viewholder.ExperiencesSectionViewHolder
import app.nl.galralix.features.search.ui.viewholder.HistorySectionViewHolder
import app.nl.galralix.features.search.ui.viewholder.PopularPhrasesSectionViewHolder
import app.nl.galralix.features.search.ui.viewholder.SearchResultSectionViewHolder
import app.nl.galralix.features.search.ui.viewholder.SuggestionsSectionViewHolder
import app.nl.galralix.models.resources.planning.tag.SearchDealsConfiguration
import app.nl.galralix.view.interfaces.OnItemClickListener

import java.util.ArrayList

/**
 * onClickListener is a var, but holders that are already bound keep the listener they were given
 * until they are rebound; configuration reaches only the search result section holder.
 */
class SearchAdapter(
    var onClickListener: OnItemClickListener<Any>? = null,
    val configuration: SearchDealsConfiguration? = null
) : SDCustomRecyclerViewAdapter<RecyclerView.ViewHolder>() {

    /**
     * The values only need to be distinct: getItemViewType returns them, onCreateViewHolder
     * matches them, and RecyclerView pools holders separately for each value.
     */
    companion object {
        private const val TYPE_SEARCH_RESULT_SECTION = 0
        private const val TYPE_HISTORY_SECTION = 1
        private const val TYPE_EXPERIENCES_SECTION = 2
        private const val TYPE_SUGGESTIONS_SECTION = 3
        private const val TYPE_PLANNING_SECTION = 4
        private const val TYPE_EMPTY_STATE_SECTION = 5
        private const val TYPE_POPULAR_PHRASES_SECTION = 6
    }

    /**
     * Holds the list passed to setSections by reference, not a copy, so later changes the caller
     * makes to that list show up on the next bind without any notification.
     */
    private var sections: ArrayList<SearchSection> = arrayListOf()

    fun setSections(sectionList: ArrayList<SearchSection>) {
        sections = sectionList
        // Every section is rebound and relaid out, which is how any change to the section list
        // reaches the screen.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // For example, sections [HistoryItems, Suggestions] give type 1 at position 0 and type 3
        // at position 1.
        return when (sections[position]) {
            is SearchSection.SearchResults -> TYPE_SEARCH_RESULT_SECTION
            is SearchSection.HistoryItems -> TYPE_HISTORY_SECTION
            is SearchSection.Experiences -> TYPE_EXPERIENCES_SECTION
            is SearchSection.Suggestions -> TYPE_SUGGESTIONS_SECTION
            is SearchSection.Planning -> TYPE_PLANNING_SECTION
            is SearchSection.EmptyState -> TYPE_EMPTY_STATE_SECTION
            is SearchSection.PopularPhrases -> TYPE_POPULAR_PHRASES_SECTION
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the else fallback uses this view; each named type below inflates its own layout.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.view_search_recyclerview,
            parent, false
        )

        return when (viewType) {
            TYPE_SEARCH_RESULT_SECTION -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_search_section_recyclerview, parent, false)
                SearchResultSectionViewHolder(view, configuration)
            }
            TYPE_HISTORY_SECTION -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_search_section_history, parent, false)
                HistorySectionViewHolder(view)
            }
            TYPE_EXPERIENCES_SECTION -> {
                // Experiences get a ComposeView built in code instead of an inflated layout.
                val view = ComposeView(parent.context)
                ExperiencesSectionViewHolder(view)
            }
            TYPE_SUGGESTIONS_SECTION -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_section_suggestions, parent, false)
                SuggestionsSectionViewHolder(view)
            }
            TYPE_PLANNING_SECTION -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_deal_search, parent, false)
                // Planning sections reuse the planning feature's DealViewHolder with a
                // search-specific deal layout.
                DealViewHolder(view)
            }
            TYPE_EMPTY_STATE_SECTION -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_search_empty_state, parent, false)
                EmptyStateSectionViewHolder(view)
            }
            TYPE_POPULAR_PHRASES_SECTION -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_search_popular_phrases, parent, false)
                // This is the only holder that also receives the context.
                PopularPhrasesSectionViewHolder(parent.context, view)
            }
            else -> {
                // Reached only for a viewType outside the seven constants, which getItemViewType
                // never returns; it yields a history holder over the generic search layout.
                HistorySectionViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Each branch re-casts sections[position] after the type check and binds only if the
        // holder has the expected class; if the classes don't match, the holder is left as it was.
        when (sections[position]) {
            is SearchSection.EmptyState -> {
                if (viewHolder is EmptyStateSectionViewHolder) {
                    viewHolder.bind((sections[position] as SearchSection.EmptyState).query)
                }
            }
            is SearchSection.Experiences -> {
                if (viewHolder is ExperiencesSectionViewHolder) {
                    viewHolder.bind(
                        (sections[position] as SearchSection.Experiences).experiences,
                        onClickListener
                    )
                }
            }
            is SearchSection.HistoryItems -> {
                if (viewHolder is HistorySectionViewHolder) {
                    viewHolder.bind(
                        (sections[position] as SearchSection.HistoryItems).history,
                        onClickListener
                    )
                }
            }
            is SearchSection.Suggestions -> {
                if (viewHolder is SuggestionsSectionViewHolder) {
                    // Suggestions in this adapter are always bound with an empty search term.
                    viewHolder.bind(
                        (sections[position] as SearchSection.Suggestions).suggestions,
                        "",
                        onClickListener
                    )
                }
            }
            is SearchSection.SearchResults -> {
                if (viewHolder is SearchResultSectionViewHolder) {
                    // This adapter always asks the result section to offer more deals.
                    viewHolder.bind(
                        (sections[position] as SearchSection.SearchResults).deals,
                        onClickListener,
                        showMoreDeals = true
                    )
                }
            }
            is SearchSection.Planning -> {
                if (viewHolder is DealViewHolder) {
                    // The planning holder receives only the deal, with no click listener from this
                    // adapter.
                    viewHolder.bind((sections[position] as SearchSection.Planning).planningDeal)
                }
            }
            is SearchSection.PopularPhrases -> {
                if (viewHolder is PopularPhrasesSectionViewHolder) {
                    viewHolder.bind(
                        (sections[position] as SearchSection.PopularPhrases).popularPhrasesResponse,
                        onClickListener
                    )
                }
            }
        }

    }

    override fun getItemCount(): Int = sections.size

}
