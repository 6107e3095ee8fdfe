/*
 * Fills a header section with a translated title and caption, plus a three-column grid of the
 * dates from the first deal item. bind sets the texts and picks the dates. setData then gives the
 * grid a new layout manager and adapter. The click listener given to the constructor goes
 * unchanged to the dates adapter.
 */
package app.nl.galralix.spontaan.viewHolders

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter
import app.nl.galralix.data.adapters.DatesAdapter
import app.nl.galralix.interfaces.OnItemClickListener
import app.nl.galralix.spontaan.models.mapDeals.LmdAvailableDate
import app.nl.galralix.spontaan.models.mapDeals.RestaurantNearbyMapDealItem
import app.nl.galralix.utils.date.DateStringRetriever

class AvailableDatesViewHolder(var view: View,
                               var context: Context,
                               var listener: OnItemClickListener<Any>? = null
) : RecyclerView.ViewHolder(view) {

    val headerTitle: TextView = view.findViewById(R.id.tv_available_dates_title)
    var headerCaption: TextView = view.findViewById(R.id.tv_available_dates_caption)
    var daysRecyclerView: RecyclerView = view.findViewById(R.id.rv_available_dates)
    var available_dates: ArrayList<LmdAvailableDate> = arrayListOf()

    fun bind(targetDate: String, data: ArrayList<RestaurantNearbyMapDealItem>) {
        // The translated template holds a ":dayselected" placeholder, which is replaced by the
        // formatted target date in lowercase.
        headerTitle.text = SDCustomRecyclerViewAdapter.getTranslation("8676.App_noSearchresults")
            .replace(":dayselected", DateStringRetriever.getDateString(targetDate).lowercase())

        headerCaption.text = SDCustomRecyclerViewAdapter.getTranslation("8679.App_dayFullMessage")

        // With empty data, no dates are shown.
        if(data.isNotEmpty()) {
            // Only the first item's dates are used; the dates of any later items in the list are
            // ignored.
            this.available_dates = data[0].datesAvailable
        } else {
            this.available_dates = arrayListOf()
        }

        setData()
    }

    private fun setData() {
        // Each bind replaces the layout manager and adapter rather than updating the old ones. The
        // dates list goes to the new adapter both in its constructor and through setData.
        daysRecyclerView.layoutManager = GridLayoutManager(this.context, 3)
        val adapter = DatesAdapter(available_dates, listener)
        daysRecyclerView.adapter = adapter
        adapter.setData(available_dates)
    }
}
