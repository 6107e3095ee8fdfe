/*
 * Renders one search suggestion row: the suggestion text with the part past the typed query in
 * bold, an icon chosen from the suggestion's icon value, and a click handler that hands the
 * suggestion to a listener. bind sets every view it touches on each call, so a reused row keeps
 * nothing from the suggestion it showed before.
 */
package app.nl.galralix.features.search.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import app.nl.galralix.features.search.models.tweakwise.Suggestion
import app.nl.galralix.view.interfaces.OnItemClickListener

class SuggestionViewHolder(private val context: Context, itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private val rootContainer = itemView.findViewById<ConstraintLayout>(R.id.search_suggestion_container)
    private val suggestionIconImageView = itemView.findViewById<ImageView>(R.id.search_suggestion_icon)
    private val suggestionLabelTextView = itemView.findViewById<TextView>(R.id.search_suggestion_label)

    fun bind(suggestion: Suggestion, query: String?, listener: OnItemClickListener<Any>?) {
        val spannableString = SpannableString(suggestion.match)

        // The bold range is chosen by length only; the code does not check that the match starts
        // with the query. For example, query "ams" (3) and match "amsterdam" (9) bolds indices 3
        // to 9, which is "terdam". A null query, or one at least as long as the match, leaves the
        // text plain and keeps the span range valid.
        if (query != null && query.length < suggestion.match.length) {
            spannableString.setSpan(StyleSpan(Typeface.BOLD), query.length, suggestion.match.length, 0)
        }

        suggestionLabelTextView.text = spannableString

        // An icon value outside the three known ones maps to null, which hides the icon below.
        val resourceId = when (suggestion.icon) {
            Suggestion.PredictionIcon.SEARCH.value -> R.drawable.ic_search_white_24dp
            Suggestion.PredictionIcon.STORE.value -> R.drawable.ic_store_white_24dp
            Suggestion.PredictionIcon.LOCATION.value -> R.drawable.ic_round_location_on
            else -> null
        }

        // The drawable is set as the background, not as the image source. Each path sets either
        // visible or gone, so a recycled row never keeps the previous icon's visibility.
        resourceId?.let {
            suggestionIconImageView.run {
                background = ContextCompat.getDrawable(context, it)
                visible()
            }
        } ?: suggestionIconImageView.gone()

        // Position is always 0, and the suggestion object itself is the payload.
        rootContainer.setOnClickListener {
            listener?.onItemClick(it, 0, suggestion)
        }
    }
}
