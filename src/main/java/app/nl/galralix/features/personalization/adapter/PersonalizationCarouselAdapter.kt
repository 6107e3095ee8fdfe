/*
 * Shows deals in a horizontal carousel whose cells are sized so a fixed number fit across the
 * display. setDeals and addDeals both refresh every row. The isShowingPlaceholders flag turns all
 * rows into placeholder cells, while the deal list still sets the row count. Set visibleDeals from
 * the orientation before rows are created, because each cell's width is fixed when it is created.
 */
package app.nl.galralix.features.personalization.adapter

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.databinding.ItemDealCategoryPlaceholderBinding
import app.nl.galralix.features.personalization.viewholder.PersonalizationPlaceholderViewHolder
import app.nl.galralix.features.planning.viewholders.DealViewHolder
import app.nl.galralix.features.planning.viewholders.SDViewHolder
import app.nl.galralix.models.resources.planning.PlanningDeal

class PersonalizationCarouselAdapter(private val displayWidth: Int) :
        RecyclerView.Adapter<SDViewHolder>() {

    private val PERSONALIZATION_TYPE_DEAL : Int = 0x1
    private val PERSONALIZATION_TYPE_PLACEHOLDER : Int = 0x2
    private var deals: MutableList<PlanningDeal> = mutableListOf()
    
    /**
     * Passed to every DealViewHolder.bind call; rows already bound keep the old value until they
     * are bound again.
     */
    var isInFavoriteList : Boolean = false

    /**
     * Copies the given list, so later changes to the caller's list do not reach the adapter.
     */
    fun setDeals(deals: List<PlanningDeal>) {
        this.deals = deals.toMutableList()
        this.notifyDataSetChanged()
    }

    fun addDeals(deals: List<PlanningDeal>) {
        this.deals.addAll(deals)
        this.notifyDataSetChanged()
    }

    private fun setWidth(layoutParams: ViewGroup.LayoutParams, parent: ViewGroup) {
        val padding = parent.context.resources.getDimensionPixelSize(
            R.dimen.default_spacing_2_0x
        )
        // The display width minus padding on both sides is split evenly; with 1080px width, 32px
        // padding and 3 visible deals, (1080 - 64) / 3 gives 338px.
        layoutParams.width = (displayWidth - (padding * 2)) / visibleDeals
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SDViewHolder {
        return if (viewType == PERSONALIZATION_TYPE_DEAL) {
            val layout =
                LayoutInflater.from(parent.context).inflate(R.layout.item_deal_layout, parent, false)
            val layoutParams = layout.layoutParams
            setWidth(layoutParams, parent)
            DealViewHolder(layout, DealViewHolder.Type.CAROUSEL_PERSONALIZATION)
        } else {
            val layout = ItemDealCategoryPlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val layoutParams = layout.root.layoutParams
            setWidth(layoutParams, parent)
            PersonalizationPlaceholderViewHolder(layout)
        }
    }

    override fun onBindViewHolder(holder: SDViewHolder, position: Int) {
        // Every row reads a deal, including placeholder rows, so the list must hold one entry for
        // each placeholder shown.
        val deal = deals[position]

        if (holder is DealViewHolder) {
            holder.bind(deal, isInFavoriteList)
        } else if (holder is PersonalizationPlaceholderViewHolder) {
            holder.bind()
        }
    }

    /**
     * Changing this alone refreshes nothing until setDeals or addDeals notifies.
     */
    var isShowingPlaceholders = false
    override fun getItemViewType(position: Int): Int {
        return if (!isShowingPlaceholders) {
            PERSONALIZATION_TYPE_DEAL
        } else {
            PERSONALIZATION_TYPE_PLACEHOLDER
        }
    }

    override fun getItemCount(): Int {
        return deals.size
    }

    // Set with a screen orientation; stores the number of deals shown at once
    var visibleDeals: Int = 1
        set(orientation) {
            // The assigned value is read as an orientation, not a count: landscape stores 4 and
            // any other value 3; before the first set the value is 1.
            field = if (orientation == Configuration.ORIENTATION_LANDSCAPE) 4 else 3
        }
}
