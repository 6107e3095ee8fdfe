/*
 * Lists one month's days in a RecyclerView. For each day the subclass picks a layout id, which
 * also serves as the view type, and builds the holder for it. Binding styles each day from the
 * colors map, and taps and tooltip days are reported through two callbacks.
 */
package nl.galralix.sdcalendar.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nl.galralix.sdcalendar.interfaces.DayViewHolderBinder
import nl.galralix.sdcalendar.models.SDCalendarColor
import nl.galralix.sdcalendar.models.SDCalendarDay

abstract class SDCalendarDaysAdapter(private val colors: HashMap<String, SDCalendarColor>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var callBack: ((day: SDCalendarDay) -> Unit)? = null
    var viewCallBack: ((view: View, day: SDCalendarDay) -> Unit)? = null

    private var days = ArrayList<SDCalendarDay>()

    fun updateDays(days: ArrayList<SDCalendarDay>) {
        // Keeps a reference to the caller's list instead of copying it.
        this.days = days
        notifyDataSetChanged()
    }

    abstract fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder
    abstract fun getLayoutId(day: SDCalendarDay): Int

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return getViewHolder(view, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val day = days[position]
        // A holder that does not implement DayViewHolderBinder is left unbound but still gets the
        // click listener.
        val dayViewHolder = holder as? DayViewHolderBinder
        dayViewHolder?.bind(day, colors)
        holder.itemView.setOnClickListener {
            callBack?.invoke(day)
        }
        // viewCallBack fires only for days whose getTooltip is non-null, and it receives the bound
        // item view.
        day.getTooltip()?.let {
            viewCallBack?.invoke(holder.itemView, day)
        }
    }

    override fun getItemCount(): Int = days.size

    override fun getItemViewType(position: Int): Int {
        val day = days[position]
        return getLayoutId(day)
    }
}
