/*
 * Feeds a list of categories to CategoryButtonViewHolder and tracks which one is highlighted, by
 * name, plus a single badge shown on the favourites entry. The list is diffed by name for identity
 * and by equality for content. A click reports the current position and item to the listener, then
 * moves the highlight unless the item's type is deeplink. selectedItem and favoriteBadge live in
 * the adapter, so changing either needs a rebind, which updateSelectedItem and updateFavoriteBadge
 * trigger.
 */
package app.nl.galralix.features.categoryslider

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.features.search.common.SearchResultListener
import app.nl.galralix.models.resources.planning.badge.Badge
import app.nl.galralix.models.resources.planning.tag.TagCloudCategory

class CategorySliderAdapter(
    private val onItemClickListener: SearchResultListener<TagCloudCategory>
) : ListAdapter<TagCloudCategory, CategoryButtonViewHolder>(ResultDiffCallback) {

    object ResultDiffCallback : DiffUtil.ItemCallback<TagCloudCategory>() {
        override fun areItemsTheSame(
            oldItem: TagCloudCategory,
            newItem: TagCloudCategory
        ) = oldItem.name == newItem.name
        override fun areContentsTheSame(
            oldItem: TagCloudCategory,
            newItem: TagCloudCategory
        ) = oldItem == newItem
    }

    /**
     * Name of the highlighted category; it starts as "popular", so that entry shows as active
     * before any click or update.
     */
    private var selectedItem = "popular"
    private var favoriteBadge: Badge? = null

    fun updateSelectedItem(
        item: String
    ) {
        selectedItem = item
        notifyDataSetChanged()
    }

    fun updateFavoriteBadge(
        badge: Badge?
    ) {
        // Without a favourites entry the badge is dropped rather than stored; with one, only that
        // row is rebound.
        getFavoriteIndex()?.let {
            favoriteBadge = badge
            notifyItemChanged(it)
        }
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(
        position: Int
    ) = position

    override fun getItemId(
        position: Int
    ) = position.toLong()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryButtonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_category_slider, parent, false)
        return CategoryButtonViewHolder(view.context, view)
    }

    override fun onBindViewHolder(
        holder: CategoryButtonViewHolder,
        position: Int
    ) {
        val tagCloudCategory = getItem(position)

        holder.bind(
            tagCloudCategory,
            favoriteBadge,
            selectedItem == getItem(position).name
        )

        holder.itemView.setOnClickListener {
            // The position is read at click time because the one captured in onBindViewHolder may
            // be stale after list changes; NO_POSITION means the item is gone or still pending
            // layout.
            val currentPosition = holder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemClickListener.onItemClick(holder.itemView, currentPosition, getItem(currentPosition))

            // Highlight the selected button unless the category is a deeplink.
            if (getItem(currentPosition).type.name != "deeplink") {
                selectedItem = getItem(currentPosition).name
                // A full refresh redraws both the previously highlighted row and the newly
                // highlighted one.
                notifyDataSetChanged()
            }
        }
    }
    private fun getFavoriteIndex(
    ): Int? = currentList.indexOfFirst { it.type.name == "favorites" }.takeIf { it != -1 }
    /**
     * Returns null when no category has that name.
     */
    fun getSelectedItemIndex(
        tagname: String
    ): Int? = currentList.indexOfFirst { it.name == tagname }.takeIf { it != -1 }
}
