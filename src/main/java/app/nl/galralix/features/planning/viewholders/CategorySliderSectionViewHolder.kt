/*
 * A horizontally scrolling grid of tag cloud categories in a planning list row, which reports item
 * taps to the caller and remembers the last tapped position. The constructor wires the
 * RecyclerView once with a margin decoration, a grid layout and the adapter. bind() then swaps in
 * the data and scrolls to the selected tag.
 */
package app.nl.galralix.features.planning.viewholders

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.Application
import app.nl.galralix.R
import app.nl.galralix.features.categoryslider.CategorySliderAdapter
import app.nl.galralix.features.search.common.SearchResultListener
import app.nl.galralix.fragment.MarginDecoration
import app.nl.galralix.models.resources.planning.badge.Badge
import app.nl.galralix.models.resources.planning.tag.TagCloudCategory

class CategorySliderSectionViewHolder(
    context: Context,
    itemView: View,
    listener: SearchResultListener<TagCloudCategory>
) : SDViewHolder(itemView) {

    /**
     * Wraps the caller's listener so that each tap is forwarded first and then stored in
     * currentPosition.
     */
    private val onItemClickListener = object : SearchResultListener<TagCloudCategory> {
        override fun clearSearchResults() {

        }

        override fun onItemClick(view: View, position: Int, resource: TagCloudCategory) {
            listener.onItemClick(view, position, resource)
            currentPosition = position
        }
    }
    private val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerview_category_slider)
    private val adapterCategoryTagCloud = CategorySliderAdapter(onItemClickListener)
    var currentPosition = 0

    init {
        // In a horizontal grid the span count is the number of rows, so tablets get one row and
        // other devices two.
        val spanCount = if (Application.isTablet()) 1 else 2
        recyclerView.apply {
            setHasFixedSize(true)
            addItemDecoration(
                MarginDecoration(
                    context.resources.getDimensionPixelSize(
                        R.dimen.item_margin_small
                    )
                )
            )
            layoutManager = GridLayoutManager(context, spanCount, RecyclerView.HORIZONTAL, false)
            itemAnimator = DefaultItemAnimator()
            adapter = adapterCategoryTagCloud
        }
    }

    /**
     * The list, favorite badge and selected tag are pushed to the adapter before the selected
     * index is looked up.
     */
    fun bind(tagClouds: ArrayList<TagCloudCategory>, tagName: String, badge: Badge?) {
        adapterCategoryTagCloud.apply {
            submitList(tagClouds)
            updateFavoriteBadge(badge)
            updateSelectedItem(tagName)
        }
        // A tag name the adapter cannot find gives null, so the slider scrolls back to the first
        // item.
        val index = adapterCategoryTagCloud.getSelectedItemIndex(tagName) ?: 0
        recyclerView.smoothScrollToPosition(index)
    }
}
