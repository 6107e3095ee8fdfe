package app.nl.galralix.spontaan.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.interfaces.OnItemClickListener
import app.nl.galralix.spontaan.models.mapDeals.LmdNearbyMapDealItem
import app.nl.galralix.spontaan.viewHolders.DealMapItemViewHolder

/**
 * View holder class for single item from Drawerlist (LastMinuteDineDrawerAdapter)
 * Layout can be found and customized from R.layout.item_single_deal
 */
class SingleItemViewHolder(var view: View, var context: Context, var listener: OnItemClickListener<Any>? = null) : RecyclerView.ViewHolder(view) {

    private var viewHolder:DealMapItemViewHolder? = null

    fun bind(data:LmdNearbyMapDealItem, selectedDate:String?){
        // Every bind wraps the same view in a new DealMapItemViewHolder. The stored reference is
        // whatever its bind returns.
        viewHolder = DealMapItemViewHolder(view, context, listener = listener).bind(data,selectedDate)
    }
}
