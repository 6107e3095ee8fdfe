/*
 * Horizontal adapter for one multi-deal drawer row. It inflates item_lmd_group_deal for each deal
 * and binds through a fresh DealMapItemViewHolder, passing the shared targetDate and the deal's
 * place in the row. The deal list is the one passed in, so any change to it must be followed by a
 * notify call.
 */
package app.nl.galralix.spontaan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.interfaces.OnItemClickListener
import app.nl.galralix.spontaan.enums.ItemPosition
import app.nl.galralix.spontaan.models.mapDeals.LmdNearbyMapDealItem
import app.nl.galralix.spontaan.viewHolders.DealMapItemViewHolder

/**
 * Adapter for Horizontal swipable holder
 * of deals in LastMinuteDineDrawerAdapter
 */
class LmdMapDrawerDealGroupItemAdapter(
    private val list: ArrayList<LmdNearbyMapDealItem>,
    var targetDate:String?,
    var listener: OnItemClickListener<Any>? = null) : RecyclerView.Adapter<LmdMapDrawerDealGroupItemAdapter.ViewHolder>() {

    /**
     * Captured from the parent in onCreateViewHolder before any holder is built.
     */
    private lateinit var context: Context

    class ViewHolder(
        var view: View,
        var context: Context,
        var listener: OnItemClickListener<Any>? = null) : RecyclerView.ViewHolder(view) {

        private var viewHolder: DealMapItemViewHolder? = null
        fun bind(data:LmdNearbyMapDealItem, targetDate:String?, itemPosition: ItemPosition){
           // A new DealMapItemViewHolder wraps the same view on every bind, and its result
           // replaces the previous one.
           viewHolder = DealMapItemViewHolder(view, context, true, listener).bind(data, targetDate, itemPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LmdMapDrawerDealGroupItemAdapter.ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_lmd_group_deal, parent, false)
        return ViewHolder(view, context, listener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        holder.bind(data, targetDate, getItemPosition(position))
    }

    /**
     * With 3 deals, positions 0, 1 and 2 map to FIRST, OTHER and LAST. With a single deal,
     * position 0 matches the first branch, so it is FIRST and never LAST.
     */
    private fun getItemPosition(position: Int): ItemPosition {
        return when (position) {
            0 -> ItemPosition.FIRST_ITEM
            list.size - 1 -> ItemPosition.LAST_ITEM
            else -> ItemPosition.OTHER_POSITION
        }
    }

}
