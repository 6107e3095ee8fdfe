/*
 * Shows one search history entry as a text label and reports taps on it through the optional
 * listener, passing the History object itself as the clicked item.
 */
package app.nl.galralix.features.search.ui.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.features.search.models.search.History
import app.nl.galralix.view.interfaces.OnItemClickListener

class HistoryViewHolder(private val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val historyLabelTextView =
        itemView.findViewById<TextView>(R.id.search_history_label)

    fun bind(history: History, listener: OnItemClickListener<Any>?) {
        historyLabelTextView.text = history.inputValue
        historyLabelTextView.setOnClickListener {
            // Position is always passed as 0, so a listener must identify the entry from the item
            // argument rather than the position.
            listener?.onItemClick(it, 0, history)
        }
    }

}
