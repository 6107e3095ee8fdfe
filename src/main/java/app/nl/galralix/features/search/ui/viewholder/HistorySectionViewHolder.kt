/*
 * Shows a titled section of past searches. The title comes from the response, and the search
 * history goes into an inner RecyclerView backed by one HistoryItemAdapter per holder. The outer
 * item listener is passed straight to that adapter, so clicks on history items reach the same
 * listener used by the other sections.
 */
package app.nl.galralix.features.search.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.extension.setTextOrHide
import app.nl.galralix.features.search.models.search.HistoryResponse
import app.nl.galralix.features.search.ui.adapter.HistoryItemAdapter
import app.nl.galralix.view.interfaces.OnItemClickListener

class HistorySectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleTextView = itemView.findViewById<AppCompatTextView>(R.id.title)
    private val recyclerView = itemView.findViewById<RecyclerView>(R.id.section_recyclerview)
    private val historyAdapter = HistoryItemAdapter()

    fun bind(history: HistoryResponse, listener: OnItemClickListener<Any>?) {
        titleTextView.setTextOrHide(history.title)

        // The inner list is reconfigured on every bind. Nested scrolling is turned off so that
        // only the outer list scrolls.
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            isNestedScrollingEnabled = false
            adapter = historyAdapter
        }

        historyAdapter.run {
            setOnClickListener(listener)
            submitList(history.searchHistory)
        }
    }
}
