/*
 * Fills one search result row from a SearchDeal and makes the whole row report taps. The row shows
 * the title, the company as caption, the city, the original and current prices, and an image
 * loaded through ImageLoader. View lookups happen once, when the holder is constructed, and are
 * reused on every bind as RecyclerView recycles the holder.
 */
package app.nl.galralix.features.search.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.extension.fillText
import app.nl.galralix.features.search.models.search.SearchDeal
import app.nl.galralix.utils.imageLoader.ImageLoader
import app.nl.galralix.view.interfaces.OnItemClickListener

class ResultViewHolder(private val context: Context, itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private val rootContainer =
        itemView.findViewById<ConstraintLayout>(R.id.search_result_container)
    private val resultImageView =
        itemView.findViewById<ImageView>(R.id.search_result_imageview)
    private val resultTitleTextView =
        itemView.findViewById<TextView>(R.id.search_result_info_title)
    private val resultCaptionTextView =
        itemView.findViewById<TextView>(R.id.search_result_info_caption)
    private val resultCityTextView =
        itemView.findViewById<TextView>(R.id.search_result_info_city)
    private val resultOriginalPriceTextView =
        itemView.findViewById<TextView>(R.id.search_result_original_price)
    private val resultPriceTextView =
        itemView.findViewById<TextView>(R.id.search_result_price)

    fun bind(resultItem: SearchDeal?, listener: OnItemClickListener<Any>?) {
        // A null item returns without touching any view, so a recycled holder keeps whatever the
        // previous deal put there.
        resultItem?.let { item ->
            with(item) {
                resultTitleTextView.text = item.title
                resultCaptionTextView.text = item.company
                resultCityTextView.fillText(item.city)
                // When prices is null, both price views are left as they were; otherwise the price
                // object decides what each text view shows.
                item.prices?.configureFromPrice(resultOriginalPriceTextView)
                item.prices?.configureCurrentPrice(resultPriceTextView)
                // The image is loaded without fitting or rounding, and the rounded-corner drawable
                // is shown as the placeholder.
                ImageLoader.loadImage(
                    url = item.image,
                    into = resultImageView,
                    placeholder = R.drawable.round_corner_image,
                    shouldFit = false,
                    isRound = false
                )
                // A null listener makes taps do nothing; position is passed as 0, so the clicked
                // deal must be read from the item argument.
                rootContainer.setOnClickListener {
                    listener?.onItemClick(it, 0, item)
                }
            }
        }

    }
}
