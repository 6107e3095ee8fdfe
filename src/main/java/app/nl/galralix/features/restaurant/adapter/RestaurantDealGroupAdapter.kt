/*
 * Shows a list of deal resources in a RecyclerView using DealMapItemViewHolder, telling each
 * holder whether its row is first, last or in between. The click listener is read only when a
 * holder is created. setOnClickListener must therefore be called before rows are laid out for the
 * listener to reach them.
 */
package app.nl.galralix.features.restaurant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.databinding.ItemLmdGroupDealBinding
import app.nl.galralix.interfaces.OnItemClickListener
import app.nl.galralix.models.resources.WhyNotDealResource
import app.nl.galralix.spontaan.enums.ItemPosition
import app.nl.galralix.spontaan.viewHolders.DealMapItemViewHolder

class RestaurantDealGroupAdapter : RecyclerView.Adapter<DealMapItemViewHolder>() {
    private val items: ArrayList<WhyNotDealResource> = arrayListOf()
    private var onItemClickListener: OnItemClickListener<Any>? = null

    fun setItems(items: ArrayList<WhyNotDealResource>) {
        // Appends rather than replaces, so calling setItems twice shows both lists one after the
        // other.
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setOnClickListener(onItemClickListener: OnItemClickListener<Any>) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealMapItemViewHolder {
        val binding = ItemLmdGroupDealBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DealMapItemViewHolder(
            binding.root,
            binding.root.context,
            listener = onItemClickListener
        )
    }

    override fun onBindViewHolder(holder: DealMapItemViewHolder, position: Int) {
        // Position 0 is checked first, so a single item is FIRST_ITEM and never LAST_ITEM. With
        // three items, positions 0, 1 and 2 map to FIRST_ITEM, OTHER_POSITION and LAST_ITEM.
        val itemPosition = if (position == 0) {
            ItemPosition.FIRST_ITEM
        } else if (position == itemCount - 1) {
            ItemPosition.LAST_ITEM
        } else {
            ItemPosition.OTHER_POSITION
        }
        val item = items[position]
        holder.bind(item, itemPosition)
    }

    override fun getItemCount(): Int =  items.size
}
