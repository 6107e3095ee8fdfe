package app.nl.galralix.spontaan.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.extension.getDpToPx
import app.nl.galralix.extension.disableTouchInterceptor
import app.nl.galralix.interfaces.OnItemClickListener
import app.nl.galralix.spontaan.models.mapDeals.LmdNearbyMapDealItem
import app.nl.galralix.view.SDDotIndicator

/**
 * View holder class for multiple items from Drawerlist (LastMinuteDineDrawerAdapter)
 * Layout can be found and customized from R.layout.item_lmd_group_multi_deal
 *
 * With this holder class, user can view multiple deals in a horizontal list
 */
class MultipleItemViewHolder(var view: View, var context: Context, var listener: OnItemClickListener<Any>? = null) : RecyclerView.ViewHolder(view) {

    private val recyclerView: RecyclerView = view.findViewById(R.id.multi_deal_list)
    private var itemPosition = 0
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var listAdapter: LmdMapDrawerDealGroupItemAdapter
    private var targetDate:String? = null
    private var data:ArrayList<LmdNearbyMapDealItem> = arrayListOf()

    /**
     * The position is used only to decide the top padding of this row.
     */
    fun bind(position:Int, data:ArrayList<LmdNearbyMapDealItem>, targetDate: String?) {
        this.data = data
        this.targetDate = targetDate
        this.itemPosition = position
        loadList()
    }

    /**
     * Responsible for loading multiple deal holder list
     */
    private fun loadList() {
        // A new adapter and layout manager are built on every bind, so a recycled holder never
        // keeps the deals of its previous row.
        initializeAdapter()
        recyclerView?.apply {
            linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            layoutManager = linearLayoutManager
            itemAnimator = DefaultItemAnimator()
            isNestedScrollingEnabled = false
            adapter = listAdapter
        }
        listAdapter.notifyItemInserted(data.size)

        // Adds top padding when this holder is at position 1
        val topPadding = if (itemPosition == 1) 16.getDpToPx() else 0

        // Writing 0 for other positions clears padding left from an earlier bind of this recycled
        // holder.
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            topPadding,
            recyclerView.paddingRight,
            recyclerView.paddingBottom
        )
    }

    private fun initializeAdapter() {
        listAdapter = LmdMapDrawerDealGroupItemAdapter(this.data, targetDate, listener)
    }

    /**
     * Configure the recyclerview item target by this class and
     * apply the needed attributes
     */
    fun applyRecyclerviewAttributes(){

        recyclerView?.let {

            // attachToRecyclerView throws if a different OnFlingListener is already set. This
            // check keeps the snap helper from being attached twice.
            if (recyclerView.onFlingListener == null) {
                PagerSnapHelper().attachToRecyclerView(recyclerView)
            }

            recyclerView.addItemDecoration(SDDotIndicator(recyclerView.context))
            recyclerView.disableTouchInterceptor()
        }
    }
}
