/*
 * Shows popular search phrases as clickable pills in a wrapping flexbox, under a title taken from
 * the response. Each bind clears the flexbox and builds one new PillView per item, so a recycled
 * row never keeps stale pills. Clicking a pill sends its query string to the listener.
 */
package app.nl.galralix.features.search.ui.viewholder

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.extension.setTextOrHide
import app.nl.galralix.features.search.models.search.PopularPhrasesResponse
import app.nl.galralix.features.search.models.search.PopularSearchItem
import app.nl.galralix.interfaces.PillPresentable
import app.nl.galralix.view.PillView
import app.nl.galralix.view.interfaces.OnItemClickListener
import com.google.android.flexbox.FlexboxLayout

class PopularPhrasesSectionViewHolder(
    val context: Context,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val flexbox: FlexboxLayout = itemView.findViewById(R.id.flexbox)
    private val tvTitle: AppCompatTextView = itemView.findViewById(R.id.tv_title)

    fun bind(popularPhrases: PopularPhrasesResponse, listener: OnItemClickListener<Any>?) {
        tvTitle.setTextOrHide(popularPhrases.title)

        // Without this, each rebind of a recycled holder would add its pills after the old ones.
        flexbox.removeAllViews()

        popularPhrases.items.forEach {
            addPill(listener, it)
        }
    }

    private fun addPill(listener: OnItemClickListener<Any>?, popularPhrase: PopularSearchItem) {
        flexbox.apply {
            // The labelled reference selects the holder's context property. Inside apply on
            // flexbox, a bare context would resolve to the flexbox's own context.
            val item = PillView<PillPresentable>(this@PopularPhrasesSectionViewHolder.context).apply {
                setPill(popularPhrase)
                setOnClickListener {
                    // The payload is the query string rather than the PopularSearchItem, and
                    // position is always 0.
                    listener?.onItemClick(it, 0, popularPhrase.query)
                }
            }
            addView(item)
        }
    }
}
