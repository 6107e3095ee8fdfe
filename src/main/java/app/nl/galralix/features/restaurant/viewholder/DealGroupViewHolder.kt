/*
 * Shows a group of deals as a horizontal, page-snapping list inside one row, with a dot indicator
 * that tracks the visible page. Each bind creates a new RestaurantDealGroupAdapter, connects the
 * click listener if one was given, and fills the adapter with the group's deal resources. It then
 * sizes the indicator to the adapter's item count. The row's top padding depends on whether it is
 * the first item.
 */
package app.nl.galralix.features.restaurant.viewholder

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.databinding.ItemRestaurantGroupMultiDealBinding
import app.nl.galralix.extension.getDpToPx
import app.nl.galralix.features.restaurant.adapter.RestaurantDealGroupAdapter
import app.nl.galralix.features.restaurant.model.RestaurantListItem
import app.nl.galralix.interfaces.OnItemClickListener
import app.nl.galralix.models.resources.WhyNotDealResource

class DealGroupViewHolder(val binding: ItemRestaurantGroupMultiDealBinding, val onItemClickListener: OnItemClickListener<Any>?): RecyclerView.ViewHolder(binding.root) {


    fun bind(groupDeals: RestaurantListItem.GroupDeals, isFirstItem: Boolean) {

        // A new adapter on every bind means a recycled holder never shows the previous group's
        // deals.
        val adapter = RestaurantDealGroupAdapter().apply {
            onItemClickListener?.let {
                setOnClickListener(it)
            }
        }


        val itemLayoutManager = LinearLayoutManager(
            binding.multiDealList.context,
            RecyclerView.HORIZONTAL,
            false
        )

        // Snap to one deal at a time; attach the snap helper only once
        with(binding.multiDealList) {
            // attachToRecyclerView sets the list's fling listener, so a non-null listener means an
            // earlier bind already attached a snap helper. Attaching a second one would throw.
            if (onFlingListener == null)
                PagerSnapHelper().attachToRecyclerView(this)
        }

        binding.multiDealList.apply {
            layoutManager = itemLayoutManager
            itemAnimator = DefaultItemAnimator()
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }

        val whyNotDeals = arrayListOf<WhyNotDealResource>()

        groupDeals.restaurantDeals?.forEach {
            // Expects every deal in the group to carry a whyNotDealResource; a null one throws
            // here. A null restaurantDeals list leaves the adapter empty.
            whyNotDeals.add(it.whyNotDealResource!!)
        }

        adapter.setItems(whyNotDeals)

        // Add top padding when this is the first item in the adapter
        val paddingTop = if(isFirstItem) 16.getDpToPx() else 0

        // Only the top padding changes, and the other sides keep their values from the layout. For
        // example, the first row gets 16 dp converted to pixels, and every other row gets 0.
        binding.multiDealList.setPadding(
            binding.multiDealList.paddingLeft,
            paddingTop,
            binding.multiDealList.paddingRight,
            binding.multiDealList.paddingBottom
        )

        with(binding.pageIndicator) {
            attachToRecyclerView(binding.multiDealList, 0)
            // Uses adapter.itemCount, so it must run after setItems above. The indicator then
            // starts at the first page.
            setMaxDotCount(adapter.itemCount)
            setCurrentPosition(0)
        }

    }
}
