/*
 * Shows deals in a horizontal inspiration carousel, each bound by a DealViewHolder of the carousel
 * type. When visibleDeals is above 1, each item's width is set so that this many items fit across
 * the screen.
 */
package app.nl.galralix.features.inspiration.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.features.planning.viewholders.DealViewHolder
import app.nl.galralix.models.resources.planning.PlanningDeal

class InspirationCarouselAdapter : RecyclerView.Adapter<DealViewHolder>() {

    private var dealsList : MutableList<PlanningDeal> = mutableListOf()
    var visibleDeals: Int = 1

    fun submitList(list: List<PlanningDeal>) {
        // The given list object is kept rather than copied, so clear() later empties the caller's
        // list as well.
        this.dealsList = list as MutableList<PlanningDeal>
        notifyDataSetChanged()
    }

    fun clear(){
        this.dealsList.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealViewHolder {
        // Get new view
        val layoutView = LayoutInflater.from(parent.context).inflate(
                R.layout.item_deal_layout, parent, false)

        if (visibleDeals > 1) {
            // Calc width of the view
            val width = parent.context.resources.displayMetrics.widthPixels
            val padding =
                    2 * parent.context.resources.getDimensionPixelSize(R.dimen.default_spacing_2_0x)
            // Example: a screen 1080 px wide with 16 px spacing gives 32 px padding, so 2 visible
            // deals are each (1080 - 32) / 2 = 524 px wide.
            layoutView.layoutParams.width = (width - padding) / visibleDeals
        }
        val type = DealViewHolder.Type.CAROUSEL_INSPIRATION
        return DealViewHolder(layoutView, type)
    }

    override fun getItemCount(): Int {
        return dealsList.size
    }

    override fun onBindViewHolder(holder: DealViewHolder, position: Int) {
        val deal = dealsList[position]
        holder.bind(deal)
    }
}
