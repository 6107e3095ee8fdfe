/*
 * Feeds a drawer RecyclerView from an LmdMapDealsResponse. submitList flattens the response into
 * rows, each row being a list of deals, and each row's determineViewType picks its holder. The
 * holder is a top spacer, a horizontal multi-deal pager, an available-dates header, a week header,
 * or a single deal, which is the fallback for any other type number. The response is kept so that
 * every bind can pass its targetDate along. setHeaderHeight works only once the spacer holder
 * exists, and it redraws position 0 only, so a new height shows only when the spacer is the first
 * row.
 */
package app.nl.galralix.spontaan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter
import app.nl.galralix.interfaces.OnItemClickListener
import app.nl.galralix.spontaan.enums.DrawerListMapDealViewType
import app.nl.galralix.spontaan.extensions.determineViewType
import app.nl.galralix.spontaan.extensions.retrieveAllMapDeals
import app.nl.galralix.spontaan.models.mapDeals.LmdMapDealsResponse
import app.nl.galralix.spontaan.models.mapDeals.LmdNearbyMapDealItem
import app.nl.galralix.spontaan.viewHolders.AvailableDatesViewHolder

/**
 * Custom adapter for LmdDrawer
 */
class LastMinuteDineDrawerAdapter : SDCustomRecyclerViewAdapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onCreateViewHolder, so reading it before the first holder is created throws.
     */
    private lateinit var context: Context
    /**
     * Spacer height handed to TopScalableViewHolder on bind; it stays 0 until setHeaderHeight
     * succeeds.
     */
    private var height: Int = 0
    /**
     * Holds the most recently created spacer holder, and setHeaderHeight uses it only as a
     * has-been-created check.
     */
    private var topScalableHolder: TopScalableViewHolder? = null
    /**
     * Starts as an empty response so that binds before submitList still have an object to read
     * targetDate from.
     */
    private var data: LmdMapDealsResponse = LmdMapDealsResponse()
    /**
     * Each inner list is one drawer row, and its contents decide the row's view type.
     */
    var dataList: ArrayList<ArrayList<LmdNearbyMapDealItem>> = arrayListOf()

    private var headerTitle: String? = null
    private var listener: OnItemClickListener<Any>? = null

    /**
     * With this constructor headerTitle and listener stay null, so item taps reach no listener.
     */
    constructor()
    constructor(headerTitle:String){
        this.headerTitle = headerTitle
    }

    /**
     * @param listener      OnItemClickListener<Any>    -- Callbacks if user taps the item
     */
    constructor(headerTitle:String, listener: OnItemClickListener<Any>){
        this.headerTitle = headerTitle
        this.listener = listener
    }

    /**
     * A null response is ignored and the old rows stay on screen; otherwise all rows are replaced
     * and the whole list is redrawn.
     */
    fun submitList(data: LmdMapDealsResponse?) {
        data?.let {
            this.data = data
            // Clearing and refilling keeps the same list instance, so anyone holding dataList sees
            // the new rows.
            dataList.clear()
            dataList.addAll(data.retrieveAllMapDeals())
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context

        return when (viewType) {
            DrawerListMapDealViewType.TOP_SCALABLE_VIEW.typeNumber -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false)
                // The reference is kept so setHeaderHeight can tell that the spacer has been
                // created.
                val holder = TopScalableViewHolder(view, context)
                topScalableHolder = holder
                holder
            }
            DrawerListMapDealViewType.MULTIPLE.typeNumber -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_lmd_group_multi_deal, parent, false)
                // Snap helper, dot indicator and touch handling are set once at creation, so
                // rebinding a recycled holder does not stack more decorations.
                MultipleItemViewHolder(view, context, listener).apply { this.applyRecyclerviewAttributes() }
            }
            DrawerListMapDealViewType.AVAILABLE_DATES.typeNumber -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_available_dates_header, parent, false)
                AvailableDatesViewHolder(view, context)
            }
            DrawerListMapDealViewType.AVAILABLE_ON_WEEK_HEADER.typeNumber -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_deals_week_header, parent, false)
                AvailableOnWeekHeaderViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_single_deal, parent, false)
                SingleItemViewHolder(view, context, listener)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The view type comes from the row's own contents, not from its position.
        val data = dataList[position]
        return data.determineViewType()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val list = dataList[position]
        // Dispatch is on the holder's class. A single-deal row binds only its first element, and
        // the multi row also gets its adapter position, which it uses for top padding.
        when (holder) {
            is TopScalableViewHolder -> holder.bindTo(height)
            is AvailableOnWeekHeaderViewHolder -> holder.bind()
            is SingleItemViewHolder -> holder.bind(list[0], data.targetDate)
            is AvailableDatesViewHolder -> holder.bind(data.targetDate, list)
            is MultipleItemViewHolder -> holder.bind(position, list, data.targetDate)
        }
    }
    /**
     * If called before the spacer exists, the height is not stored. For example,
     * setHeaderHeight(300) before the first layout leaves the spacer at 0 until it is called
     * again.
     */
    fun setHeaderHeight(height: Int) {
        if (topScalableHolder != null) {
            this.height = height
            notifyItemChanged(0)
        }
    }

    /**
     * Top placeholder view whose height is set through setHeaderHeight
     */
    class TopScalableViewHolder(itemView: View, var context: Context) : RecyclerView.ViewHolder(itemView) {

        private val emptyItem: LinearLayout = itemView.findViewById(R.id.empty_item)

        fun bindTo(state: Int) {
            adjustHeight(state)
        }
        /**
         * Layout is requested only when the measured height differs, so a rebind at the same
         * height does no relayout; a measured 0 against 300 sets 300 and relayouts.
         */
        private fun adjustHeight(height: Int) {
            if (emptyItem.measuredHeight != height) {
                emptyItem.layoutParams.height = height
                emptyItem.requestLayout()
            }
        }
    }

    /**
     * View holder class for drawer list header
     * Layout can be found and customized from R.layout.item_deals_week_header
     */
    class AvailableOnWeekHeaderViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private var view: View = v
        val headerTitle: TextView = v.findViewById(R.id.tv_header_week_title)
        var headerCaption:TextView = view.findViewById(R.id.tv_header_week_caption)

        fun bind() {
            // The texts are looked up through the shared translation helper on every bind, so they
            // follow the current translations.
            headerTitle.text = SDCustomRecyclerViewAdapter.getTranslation("8677.App_LmdDrawerlistAvailableOtherDay")
            headerCaption.text = SDCustomRecyclerViewAdapter.getTranslation("8678.App_LmdDrawerlistAvailableOtherDaySub")
        }
    }

}
