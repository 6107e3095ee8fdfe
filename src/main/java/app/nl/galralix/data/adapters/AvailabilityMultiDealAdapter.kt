/*
 * Feeds deal rows to a RecyclerView and can page them. Once amount settings are set, only a
 * starting number of deals is listed, and each showMoreMultiDeals call reveals a further batch,
 * capped at the list size. Tapping a row passes that row's deal to the registered callback.
 * Without amount settings, every deal is listed and showMoreMultiDeals does nothing.
 */
package app.nl.galralix.data.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.nl.galralix.R
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter
import app.nl.galralix.features.planning.viewholders.DealViewHolder
import app.nl.galralix.models.resources.AvailabilityMultiDealResource
import app.nl.galralix.models.resources.MultiDealCardSettings
import kotlin.math.min

class AvailabilityMultiDealAdapter : SDCustomRecyclerViewAdapter<DealViewHolder>() {


    private var multiDeals = arrayListOf<AvailabilityMultiDealResource>()
    private var didSelectMultiDealCallback: ((AvailabilityMultiDealResource) -> Unit)? = null
    private var amountSettings: MultiDealCardSettings.ListItemsAmount.Mobile? = null
    /**
     * Number of rows currently revealed; getItemCount only reads it while amountSettings is
     * non-null.
     */
    private var visibleMultiDeals = 0



    /**
     * True while some deals are still hidden; always false before amount settings are set.
     */
    val canShowMoreMultiDeals: Boolean
        get() {
            val amountSettings = amountSettings ?: return false
            return visibleMultiDeals < multiDeals.size
        }

    /**
     * Replacing the list does not reset visibleMultiDeals, so the revealed count carries over to
     * the new list.
     */
    fun setMultiDeals(multiDeals: ArrayList<AvailabilityMultiDealResource>) {
        this.multiDeals = multiDeals
        notifyDataSetChanged()
    }

    fun setDidSelectMultiDealCallback(callback: (AvailabilityMultiDealResource) -> Unit) {
        didSelectMultiDealCallback = callback
    }

    fun setAmountSettings(amountSettings: MultiDealCardSettings.ListItemsAmount.Mobile) {
        this.amountSettings = amountSettings
        // Setting the amount settings restarts paging at the starting count, even if more rows had
        // already been revealed.
        visibleMultiDeals = amountSettings.getStart()
        notifyDataSetChanged()
    }

    fun showMoreMultiDeals() {
        val amountSettings = amountSettings ?: return
        // Example: with a start of 3, a load-more of 5 and 6 deals, the count becomes min(8, 6) =
        // 6, so it never passes the list size.
        visibleMultiDeals = min(visibleMultiDeals+amountSettings.getLoadMore(), multiDeals.size)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DealViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_deal, viewGroup, false)
        return DealViewHolder(view)
    }

    override fun onBindViewHolder(holder: DealViewHolder, position: Int) {
        val multiDeal = multiDeals[position]
        holder.bind(multiDeal)
        holder.itemView.setOnClickListener {
            didSelectMultiDealCallback?.let {
                it(multiDeal)
            }
        }
    }


    override fun getItemCount(): Int {
        return if (amountSettings == null) {
            multiDeals.size
        } else {
            min(multiDeals.size, visibleMultiDeals)
        }
    }
}
