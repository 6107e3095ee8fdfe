/*
 * Feeds a RecyclerView with gift box categories, one row per list entry, each showing a name and a
 * remote image. Row views are inflated in onCreateViewHolder and filled in ViewHolder.bind.
 * Tapping a row's image passes that row's Category to the listener supplied by the caller.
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
import app.nl.galralix.features.giftbox.models.Category
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.imageLoader.ImageLoader
import java.util.ArrayList

class GiftboxCategoryGridViewAdapter(
        private val categoryList: ArrayList<Category>,
        private val listener: CategorySelectedListener<Category>) : RecyclerView.Adapter<GiftboxCategoryGridViewAdapter.ViewHolder>() {

    /**
     * Taken from the parent of each new row in onCreateViewHolder, so it is only set once the
     * first holder has been created.
     */
    private lateinit var context: Context


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gift_box_row_layout, parent, false), context, listener)
    }

    override fun getItemCount(): Int {
        // The list is read live on each call, so changes to the caller's ArrayList need a notify
        // call on the adapter to appear.
        return categoryList.count()
    }

    override fun onBindViewHolder(holder: GiftboxCategoryGridViewAdapter.ViewHolder, position: Int) {
        holder.bind(categoryList[position])
    }

    class ViewHolder(
            itemView: View,
            val context: Context,
            val listener: CategorySelectedListener<Category>
    ) : RecyclerView.ViewHolder(itemView) {

        private val category_description_textview: TextView = itemView.findViewById(R.id.gift_box_category_description_textView)
        private val category_image_view: ImageView = itemView.findViewById(R.id.gift_box_category_imageView)
        /**
         * Resolves the same view ID as category_image_view, so the click target is the image and
         * not the whole row.
         */
        private val main_view = itemView.findViewById<ImageView>(R.id.gift_box_category_imageView)


        fun bind(category: Category) {
            category_description_textview.text = category.name
            // The category's image field is turned into a full URL by RestService before loading.
            // The square placeholder shows until the image loads.
            val imageURL: String =  RestService.createImagesUrl(category.image)
            ImageLoader.loadImage(
                    imageURL,
                    category_image_view,
                    R.drawable.placeholder_square,
                    false,
                    false)

            // The listener is re-set on every bind, so a recycled holder always reports the
            // category it currently shows.
            main_view.setOnClickListener {
                listener.onCategorySelected(category)
            }
        }

    }
}
