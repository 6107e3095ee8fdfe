/*
 * Feeds a RecyclerView with the gift boxes of one category, reusing the category row layout to
 * show each box's name and remote image. Rows are inflated in onCreateViewHolder and filled in
 * ViewHolder.bind. Tapping a row's image sends that Giftbox to the same CategorySelectedListener
 * interface, typed for Giftbox.
 */
package app.nl.galralix.features.giftbox.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.features.giftbox.interface_.CategorySelectedListener
import app.nl.galralix.features.giftbox.models.Giftbox
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.imageLoader.ImageLoader
import java.util.ArrayList

class GiftboxSelectedCategoryGidViewAdapter(
        private val giftboxList: ArrayList<Giftbox>,
        private val listener: CategorySelectedListener<Giftbox>) : RecyclerView.Adapter<GiftboxSelectedCategoryGidViewAdapter.ViewHolder>() {

    /**
     * Assigned from the parent when each holder is created, and passed into that holder.
     */
    private lateinit var context: Context


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gift_box_row_layout, parent, false), context, listener)
    }

    override fun getItemCount(): Int {
        // Reads the caller's list directly, so the count follows later changes to it once the
        // adapter is notified.
        return giftboxList.count()
    }

    override fun onBindViewHolder(holder: GiftboxSelectedCategoryGidViewAdapter.ViewHolder, position: Int) {
        holder.bind(giftboxList[position])
    }

    class ViewHolder(
            itemView: View,
            val context: Context,
            val listener: CategorySelectedListener<Giftbox>
    ) : RecyclerView.ViewHolder(itemView) {

        private val category_description_textview: TextView = itemView.findViewById(R.id.gift_box_category_description_textView)
        private val category_image_view: ImageView = itemView.findViewById(R.id.gift_box_category_imageView)
        /**
         * Looks up the same image view as category_image_view, so only the image responds to taps.
         */
        private val main_view = itemView.findViewById<ImageView>(R.id.gift_box_category_imageView)


        fun bind(giftbox: Giftbox) {
            category_description_textview.text = giftbox.name
            // The gift box's imageURL is passed through RestService.createImagesUrl before
            // loading, with the square placeholder shown meanwhile.
            val imageURL = RestService.createImagesUrl(giftbox.imageURL)
            ImageLoader.loadImage(
                    imageURL,
                    category_image_view,
                    R.drawable.placeholder_square,
                    false,
                    false)

            // Reassigned on each bind so recycled rows report the gift box they currently display.
            main_view.setOnClickListener {
                listener.onCategorySelected(giftbox)
            }
        }

    }
}
