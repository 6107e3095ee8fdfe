/*
 * Binds one deal image URL to the image view of a pager page, loading it through ImageLoader.
 */
package app.nl.galralix.features.companyDetails.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.databinding.FragmentDealImageViewpager2Binding
import app.nl.galralix.utils.imageLoader.ImageLoader

class DealImageViewHolder(
    private val binding: FragmentDealImageViewpager2Binding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(imageUrl: String) {
        // post queues the load on the view's message queue, so it runs after the current layout
        // pass.
        binding.imageDeal.post {
            ImageLoader.loadResizedImage(
                imageUrl,
                binding.imageDeal,
                false,
                true
            )
        }
    }
}
