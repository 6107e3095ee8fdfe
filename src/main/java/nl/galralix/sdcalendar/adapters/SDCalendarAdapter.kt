/*
 * Shows the months of an SDCalendarResponse in a RecyclerView, followed by an optional "more"
 * endpoint row. reloadItems rebuilds the item list at construction and in updateCalendar.
 * getItemViewType returns MONTH_TYPE for months or a subclass-supplied layout id for endpoints,
 * and onCreateViewHolder turns that value back into a holder. Day and endpoint taps go out through
 * callBack and endpointCallBack, carrying the response params merged with the item's own params.
 */
package nl.galralix.sdcalendar.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nl.galralix.sdcalendar.R
import nl.galralix.sdcalendar.extensions.removeNullValues
import nl.galralix.sdcalendar.interfaces.EndpointViewHolderBinder
import nl.galralix.sdcalendar.interfaces.SDCalendarListItem
import nl.galralix.sdcalendar.models.SDCalendarDay
import nl.galralix.sdcalendar.models.SDCalendarEndpoint
import nl.galralix.sdcalendar.models.SDCalendarMonth
import nl.galralix.sdcalendar.models.SDCalendarResponse
import nl.galralix.sdcalendar.models.SDCalendarSettings
import nl.galralix.sdcalendar.viewholders.DefaultViewHolder
import nl.galralix.sdcalendar.viewholders.MonthViewHolder

abstract class SDCalendarAdapter(private var calendarResponse: SDCalendarResponse, private val flow: String, private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    companion object {
        /**
         * onCreateViewHolder checks this before any layout id, so an endpoint layout id equal to 1
         * would get a month holder.
         */
        const val MONTH_TYPE = 1
    }

    var callBack: ((SDCalendarDay, HashMap<String, String>) -> Unit)? = null
    var endpointCallBack: ((SDCalendarEndpoint, HashMap<String, String>) -> Unit)? = null

    /**
     * Holds the months first, then at most one "more" endpoint; adapter positions index straight
     * into this list.
     */
    private var items = arrayListOf<SDCalendarListItem>()
    var settings = SDCalendarSettings()

    init {
        reloadItems()
    }

    private fun reloadItems() {
        items.clear()
        items.addAll(calendarResponse.months)
        // The "more" row is added only when the subclass has a layout for type calendar-more.
        if (hasEndpointViewHolder("calendar-more")) calendarResponse.more?.let { items.add(it) }
    }

    fun updateCalendar(calendarResponse: SDCalendarResponse) {
        this.calendarResponse = calendarResponse
        reloadItems()
        // The whole list is replaced rather than diffed, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        // The month holder receives the response colors when it is created, and it forwards day
        // layout and holder lookups to this adapter's abstract methods.
        MONTH_TYPE ->  object : MonthViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_calendar_month, parent, false), calendarResponse.colors) {
            override fun getDayViewHolderLayoutId(template: String): Int {
                return this@SDCalendarAdapter.getDayViewHolderLayoutId(template)
            }

            override fun getDayViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return this@SDCalendarAdapter.getDayViewHolder(view, viewType)
            }

        }
        else -> {
            // Here viewType is an endpoint layout id, so it is inflated directly. If the subclass
            // returns no holder, a DefaultViewHolder with its own layout is used instead.
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            getEndpointViewHolder(view, viewType) ?: DefaultViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_default, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is MonthViewHolder ->  {
                // A day tap is forwarded only when the day has params, and it carries the merged
                // params.
                if (item is SDCalendarMonth) holder.bind(item, context, settings) { day ->
                        if (day.hasParams) callBack?.invoke(day, getMergedParams(day.params))
                }
            }
            is EndpointViewHolderBinder ->  if (item is SDCalendarEndpoint){
                holder.bind(item, flow)
                // didTap is reassigned on every bind, so a recycled holder reports the item it
                // currently shows.
                holder.didTap = {
                    endpointCallBack?.invoke(item, getMergedParams(item.params))
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // An endpoint uses its layout id as its view type; an endpoint whose type has no layout
        // falls through to the default view type.
        if (item is SDCalendarEndpoint) getEndpointViewHolderLayoutId(item.type)?.let { return it }
        else if (item is SDCalendarMonth) return MONTH_TYPE
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Copies the response params, then lets the item params overwrite matching keys. For example,
     * {a=1,b=2} with {b=3} gives {a=1,b=3}. removeNullValues then runs on that copy, so the
     * response map itself is left untouched.
     */
    private fun getMergedParams(dayParams: HashMap<String, String>?): HashMap<String, String> {
        val tempHashMap = HashMap(calendarResponse.params)
        dayParams?.let {
            tempHashMap.putAll(it)
        }
        tempHashMap.removeNullValues()
        return tempHashMap
    }

    private fun hasEndpointViewHolder(type: String) = getEndpointViewHolderLayoutId(type) != null

    fun getCurrentParams() = calendarResponse.params

    /**
     * Subclass hooks: the month holder requests day holders and layouts, while endpoint layout ids
     * double as view types, with null meaning no layout for that type.
     */
    abstract fun getDayViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder
    abstract fun getDayViewHolderLayoutId(template: String): Int
    abstract fun getEndpointViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder?
    abstract fun getEndpointViewHolderLayoutId(type: String): Int?

    fun unselect() {
        // Sends the response's unselect endpoint, if there is one, through endpointCallBack the
        // same way a tapped endpoint row does.
        calendarResponse.unselect?.let {
            endpointCallBack?.invoke(it, getMergedParams(it.params))
        }
    }
}
