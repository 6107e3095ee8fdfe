/*
 * Shows a mixed list of restaurant rows in a RecyclerView and picks each row's layout from the
 * subtype of its RestaurantListItem. getItemViewType maps an item to a type constant.
 * onCreateViewHolder inflates the matching binding and holder. onBindViewHolder then casts the
 * item back to its subtype to bind it. The items list is shared by all three, and each method here
 * that changes it follows with the matching notify call. The click listener must be set before
 * holders are created, and the lifecycle owner before rows are bound.
 */
package app.nl.galralix.features.restaurant.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.databinding.AvailableOnDifferentDateBinding
import app.nl.galralix.databinding.ItemRestaurantGroupMultiDealBinding
import app.nl.galralix.databinding.ItemSingleDealBinding
import app.nl.galralix.databinding.PersonalizationCarouselBinding
import app.nl.galralix.databinding.ViewEmptyStateBinding
import app.nl.galralix.features.personalization.model.PersonalizationIndex
import app.nl.galralix.features.personalization.model.data.PersonalizationPlanningItem
import app.nl.galralix.features.personalization.viewholder.PersonalizationContainerDealListViewHolder
import app.nl.galralix.features.restaurant.model.RestaurantListItem
import app.nl.galralix.features.restaurant.viewholder.AvailableOnDifferentDateViewHolder
import app.nl.galralix.features.restaurant.viewholder.DealGroupViewHolder
import app.nl.galralix.features.restaurant.viewholder.EmptyStateViewHolder
import app.nl.galralix.features.restaurant.viewholder.RestaurantDealViewHolder
import app.nl.galralix.interfaces.OnItemClickListener

class RestaurantDrawerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Public and mutable, so edits made directly to it skip the notify calls and the view is not
     * told of them.
     */
    val items = ArrayList<RestaurantListItem>()
    /**
     * Handed to the empty-state row on bind; while null, that row is not bound.
     */
    var openRestaurantFilter: (() -> Unit)? = null

    /**
     * Read on every bind of a personalization row; while null, that row is left unbound.
     */
    private var lifeCycleOwner: FragmentActivity? = null
    /**
     * Given to group and single-deal holders only when they are created, so a listener set later
     * reaches only holders made after it.
     */
    private var onItemClickListener: OnItemClickListener<Any>? = null


    /**
     * Each branch inflates with attachToParent false because RecyclerView attaches the view
     * itself. Any unknown type falls back to the group-deal layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AVAILABLE_ON_DIFFERENT_DATE -> {
                val view = AvailableOnDifferentDateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AvailableOnDifferentDateViewHolder(view)
            }

            GROUP_DEAL -> {
                val view = ItemRestaurantGroupMultiDealBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DealGroupViewHolder(view, onItemClickListener)
            }

            PERSONALIZATION -> {
                val view = PersonalizationCarouselBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PersonalizationContainerDealListViewHolder(parent.context, view)
            }

            RESTAURANT_DEAL -> {
                val view = ItemSingleDealBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RestaurantDealViewHolder(view, onItemClickListener)
            }

            NO_DEALS -> {
                val view = ViewEmptyStateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                EmptyStateViewHolder(view)
            }

            else -> {
                val view = ItemRestaurantGroupMultiDealBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DealGroupViewHolder(view, onItemClickListener)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Each cast relies on getItemViewType having chosen this holder for this item's subtype.
        when (holder) {
            is DealGroupViewHolder -> {
                // The second argument is true only for the row at position 1.
                holder.bind(item as RestaurantListItem.GroupDeals, position == 1)
            }

            is AvailableOnDifferentDateViewHolder -> holder.bind()
            is PersonalizationContainerDealListViewHolder -> lifeCycleOwner?.let {
                holder.bind(
                  personalizationPlanningItem = (item as RestaurantListItem.Personalization).personalizationPlanningItemRestaurant as PersonalizationPlanningItem, lifecycleOwner = it
                )
            }

            is RestaurantDealViewHolder -> holder.bind((item as RestaurantListItem.RestaurantDeal).whyNotDealResource)
            is EmptyStateViewHolder -> {
                openRestaurantFilter?.let {
                    holder.bind(it)
                }
                return
            }
        }
    }


    /**
     * The checks run in order and the first match wins. Any item that is not NoDeals reaches the
     * fourth branch and gets RESTAURANT_DEAL, so only NoDeals yields NO_DEALS.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        return when {
            item is RestaurantListItem.GroupDeals -> GROUP_DEAL
            item is RestaurantListItem.AvailableOnDifferentDate -> AVAILABLE_ON_DIFFERENT_DATE
            item is RestaurantListItem.Personalization -> PERSONALIZATION
            item is RestaurantListItem.RestaurantDeal || item !is RestaurantListItem.NoDeals -> RESTAURANT_DEAL
            else -> NO_DEALS
        }
    }


    fun setOnClickListener(onItemClickListener: OnItemClickListener<Any>) {
        this.onItemClickListener = onItemClickListener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(restaurantListItems: ArrayList<RestaurantListItem>?) {
        items.clear()
        if (restaurantListItems != null) {
            items.addAll(restaurantListItems)
        } else {
            items.add(RestaurantListItem.NoDeals)
        }

        notifyDataSetChanged()
    }

    fun addItem(
        position: Int,
        restaurantListItem: RestaurantListItem
    ) {
        // Position must lie in 0..items.size, or ArrayList throws.
        items.add(position, restaurantListItem)
        notifyItemInserted(position)
    }

    /**
     * Acts on the slot at PersonalizationIndex.positionIndex and does nothing unless the list is
     * longer than that index. For example, with index 2 and five items, a Personalization at 2 is
     * replaced in place; any other item there is pushed to 3 by the insert.
     */
    fun updateOrAddPersonalizationView(restaurantListItem: RestaurantListItem) {
        val position = PersonalizationIndex.positionIndex
        if (items.size > position) {
            val currentItem = items[position]
            // Check if item is a PersonalizationView
            if (currentItem is RestaurantListItem.Personalization) {
                // Replace the existing item
                items[position] = restaurantListItem
                notifyItemChanged(position)
            } else {
                // Add new view at the desired position
                addItem(position, restaurantListItem)
            }
        }
    }

    fun addItems(restaurantListItems: ArrayList<RestaurantListItem>) {
        // Captured before adding: with 3 items and 2 new ones, positions 3 and 4 are reported as
        // inserted.
        val positionStart = items.size
        items.addAll(restaurantListItems)
        notifyItemRangeInserted(positionStart, restaurantListItems.size)
    }

    /**
     * A single deal takes one column and every other row spans all of them; with 2 columns, deals
     * sit two per row.
     */
    fun calculateSpanSize(position: Int, columns: Int): Int {
        return when (items[position]) {
            is RestaurantListItem.RestaurantDeal -> 1
            else -> columns
        }
    }

    /**
     * Only the first Personalization item is refreshed. Its index is found before loading, and
     * that row is redrawn when loadRecentlyVisited calls back. With no such item, nothing happens.
     */
    fun notifyPersonalizationChanged() {
        items.firstOrNull {
            it is RestaurantListItem.Personalization
        }?.let {
            val personalizationView = it as RestaurantListItem.Personalization
            val index = items.indexOf(it)
            personalizationView.personalizationPlanningItemRestaurant.loadRecentlyVisited {
                notifyItemChanged(index)
            }
        }
    }

    fun setLifeCycleOwner(activity: FragmentActivity?) {
        lifeCycleOwner = activity
    }

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object {
        const val AVAILABLE_ON_DIFFERENT_DATE = 0
        const val GROUP_DEAL = 1
        const val PERSONALIZATION = 3
        const val RESTAURANT_DEAL = 4
        const val NO_DEALS = 5
    }
}
