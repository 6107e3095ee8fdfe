/*
 * A read-only search bar row with a list of suggested experiences below it. bind() fills the label
 * from the query and rebuilds the adapter's sections. It takes the experiences from the shared
 * TweakWiseFlowManager state and ends by choosing whether the list is shown. Taps on the row and
 * on the clear button go to the given SearchResultListener.
 */
package app.nl.galralix.features.planning.viewholders

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import app.nl.galralix.features.search.TweakWiseFlowManager
import app.nl.galralix.features.search.common.DealListSearchSection
import app.nl.galralix.features.search.common.SearchResultListener
import app.nl.galralix.features.search.models.search.Query
import app.nl.galralix.features.search.ui.adapter.DealListSearchAdapter
import app.nl.galralix.models.resources.planning.tag.SearchDealsConfiguration

class SearchSectionViewHolder(context: Context, itemView: View) : SDViewHolder(itemView) {

    private val label = itemView.findViewById<AppCompatTextView>(R.id.search_label)
    private val clearButton = itemView.findViewById<ImageView>(R.id.search_clear_btn)
    private val recyclerViewExperience =
        itemView.findViewById<RecyclerView>(R.id.recyclerview_experience)
    private val experienceAdapter = DealListSearchAdapter()

    fun bind(
        configuration: SearchDealsConfiguration,
        searchQuery: Query?,
        isEmpty: Boolean?,
        onItemClickListener: SearchResultListener<Any>?,
    ) {
        // This is read from shared state on every bind, not passed in by the caller.
        val experienceList = TweakWiseFlowManager.experienceList
        // A missing query is treated as an empty string from here on.
        val queryText = searchQuery?.label ?: ""

        setupLabel(configuration, queryText)
        setupExperienceList()

        // Clearing empties the label, which also hides this button, then notifies the listener and
        // hides the list.
        clearButton.setOnClickListener {
            setLabelText("")
            onItemClickListener?.clearSearchResults()
            recyclerViewExperience.gone()
        }

        // A tap anywhere on the row reports the search configuration at position 0.
        itemView.setOnClickListener {
            onItemClickListener?.onItemClick(it, 0, configuration)
        }

        // The list starts hidden on each bind, and the checks at the end decide whether it becomes
        // visible again.
        recyclerViewExperience.gone()
        experienceAdapter.apply {
            onClickListener = onItemClickListener
            clearList(DealListSearchSection.EmptyState)
            updateQuery(queryText)

            // The experience section is filled only when the search returned nothing and there are
            // experiences to suggest.
            if (experienceList.isNotEmpty() && isEmpty == true) {
                updateSectionData(DealListSearchSection.Experience, experienceList)
            } else {
                recyclerViewExperience.gone()
            }

            // The empty state section gets one flag, true only for a non-empty query with no
            // results. For example, query "x" with isEmpty true gives [true], while an empty query
            // gives [false].
            updateSectionData(
                DealListSearchSection.EmptyState,
                listOf(isEmpty == true && queryText.isNotEmpty())
            )
        }

        // The list is shown only for a non-empty query with a non-empty experience list, and it is
        // scrolled back to the top.
        if (queryText.isNotEmpty()) {
            if (experienceList.isNotEmpty()) {
                recyclerViewExperience.visible()
            } else {
                recyclerViewExperience.gone()
            }
            recyclerViewExperience.scrollToPosition(0)
        } else {
            recyclerViewExperience.gone()
        }
    }

    /**
     * Runs on every bind, so the layout manager and adapter are assigned again each time.
     */
    private fun setupExperienceList() {
        recyclerViewExperience.apply {
            layoutManager = LinearLayoutManager(context)
            setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            itemAnimator = DefaultItemAnimator()
            adapter = experienceAdapter
        }
    }

    private fun setupLabel(searchConfiguration: SearchDealsConfiguration, queryText: String) {
        label.apply {
            hint = searchConfiguration.placeholder
            // With no key listener the label cannot be edited, so it only displays the query and
            // its placeholder hint.
            keyListener = null
        }

        setLabelText(queryText)
    }

    private fun setLabelText(query: String?) {
        label.apply {
            text = query
        }
    
        // An empty string hides the clear button, and any other text shows it.
        clearButton.visibility = if (query?.isEmpty() == true) View.GONE else View.VISIBLE
    }
}
