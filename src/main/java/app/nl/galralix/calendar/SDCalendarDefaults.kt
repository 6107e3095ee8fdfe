/*
 * Maps calendar day templates and endpoint type strings to layout resource ids, and turns those
 * same ids, used as view types, into view holders. It also builds a calendar adapter that hands
 * both steps to these functions. Each pair must stay in step: a layout returned by an id function
 * needs a matching branch in its holder function. An unknown day template falls back to the
 * default layout, while an unknown endpoint type gives null.
 */
package app.nl.galralix.calendar

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R

import nl.galralix.sdcalendar.adapters.SDCalendarAdapter
import nl.galralix.sdcalendar.models.SDCalendarResponse

class SDCalendarDefaults {
    companion object {
        fun getDayViewHolderLayoutId(template: String): Int = when(template) {
            "empty" -> R.layout.calendar_item_day_empty
            "price" -> R.layout.calendar_item_day_price
            else -> R.layout.calendar_item_day_default
        }

        /**
         * An unknown view type gets the default day holder, which matches the fallback layout
         * above.
         */
        fun getDayViewHolder(view: View, viewType: Int, context: Context): RecyclerView.ViewHolder = when(viewType) {
            R.layout.calendar_item_day_empty -> CalendarEmptyDayViewHolder(view)
            R.layout.calendar_item_day_price -> CalendarDayPriceViewHolder(view, context)
            else -> CalendarDayViewHolder(view, context)
        }

        fun getEndpointViewHolderLayoutId(type: String): Int? = when (type) {
            "calendar-more" -> R.layout.calendar_item_endpoint_more
            else -> null
        }

        /**
         * Returns null for any view type other than the more-endpoint layout.
         */
        fun getEndpointViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder? = when(viewType) {
            R.layout.calendar_item_endpoint_more -> CalendarMoreEndpointViewHolder(view)
            else -> null
        }

        /**
         * Day holders get the context passed in here, while endpoint holders take only the view.
         */
        fun createCalendarAdapter(
            response: SDCalendarResponse,
            flow: String,
            context: Context
        ): SDCalendarAdapter = object : SDCalendarAdapter(response, flow, context) {
            override fun getDayViewHolderLayoutId(template: String): Int =
                SDCalendarDefaults.getDayViewHolderLayoutId(template)

            override fun getDayViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
                SDCalendarDefaults.getDayViewHolder(view, viewType, context)

            override fun getEndpointViewHolderLayoutId(type: String): Int? =
                SDCalendarDefaults.getEndpointViewHolderLayoutId(type)

            override fun getEndpointViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder? =
                SDCalendarDefaults.getEndpointViewHolder(view, viewType)
        }
    }
}
