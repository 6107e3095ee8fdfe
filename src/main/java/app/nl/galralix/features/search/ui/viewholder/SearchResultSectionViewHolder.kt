/*
 * Shows a list of search-result deals with a "load more" button below it. bind first sets the
 * button's translated label and click handler. For empty results it then hides both the list and
 * the button. Otherwise it fills the inner list through one ResultItemAdapter and shows the button
 * only when showMoreDeals is true.
 */
package app.nl.galralix.features.search.ui.viewholder

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import app.nl.galralix.features.search.models.search.SearchDeal
import app.nl.galralix.features.search.ui.adapter.ResultItemAdapter
import app.nl.galralix.models.resources.planning.tag.SearchDealsConfiguration
import app.nl.galralix.utils.localehandler.LocaleHandler
import app.nl.galralix.view.interfaces.OnItemClickListener

class SearchResultSectionViewHolder(
    itemView: View,
    val configuration: SearchDealsConfiguration?
) : RecyclerView.ViewHolder(itemView) {

    private val resultList = itemView.findViewById<RecyclerView>(R.id.section_recyclerview)
    private val showMoreDealsButton: Button = itemView.findViewById(R.id.btn_show_more_deals)

    private val resultItemAdapter = ResultItemAdapter()

    fun bind(results: List<SearchDeal>, listener: OnItemClickListener<Any>?, showMoreDeals: Boolean) {
        // The button is set up before the empty check, so its label and listener are current even
        // while it is hidden.
        setupLoadMoreButton(listener)

        // An empty result list hides the button as well, whatever showMoreDeals says.
        if (results.isEmpty()) {
            resultList.gone()
            showMoreDealsButton.gone()
        } else {
            // The inner list is reconfigured on every non-empty bind. Nested scrolling is turned
            // off so that the outer list handles scrolling.
            with(resultList) {
                layoutManager = LinearLayoutManager(context)
                itemAnimator = DefaultItemAnimator()
                isNestedScrollingEnabled = false
                adapter = resultItemAdapter
            }

            resultItemAdapter.run {
                setOnClickListener(listener)
                clear()
                submitList(results)
            }

            // The list is made visible again because an earlier empty bind may have hidden it.
            resultList.visible()

            when {
                showMoreDeals -> showMoreDealsButton.visible()
                else -> showMoreDealsButton.gone()
            }
        }
    }

    private fun setupLoadMoreButton(listener: OnItemClickListener<Any>?) {
        showMoreDealsButton.run {
            text = LocaleHandler.getInstance().getTranslation("13580.App_LoadMoreButtonSearchTweakwise")
            setOnClickListener {
                // The button serves as both the view and the payload, with position 0. The payload
                // lets the listener tell this click apart from result item clicks.
                listener?.onItemClick(showMoreDealsButton, 0, showMoreDealsButton)
            }
        }
    }
}
