/*
 * Binds a pagination entry to a load-more button: it sets the translated label, makes the button
 * visible and passes the entry's pagination to the caller's callback on click.
 */
package app.nl.galralix.features.inspiration.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.databinding.ItemLoadMoreButtonBinding
import app.nl.galralix.extension.visible
import app.nl.galralix.features.inspiration.models.InspirationItem
import app.nl.galralix.models.resources.inspirations.InspirationPagination
import app.nl.galralix.utils.localehandler.LocaleHandler

class LoadMoreButtonViewHolder (val binding: ItemLoadMoreButtonBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(buttonResource : InspirationItem.Button, onClickCallback : (InspirationPagination) -> Unit){
        with(binding.loadMoreButton.root) {
            text = LocaleHandler.getInstance().getTranslation("22351.App_InspirationButtonLoadMore")
            visible()
            // The listener is replaced on every bind, so a recycled holder reports the pagination
            // of its current item.
            setOnClickListener { onClickCallback.invoke(buttonResource.pagination) }
        }
    }
}
