/*
 * An abstract holder that renders one month: a title, a row of week-day labels, and a grid of days
 * in a nested RecyclerView. One tooltip view is shared by all the days. Subclasses pick the day
 * layout and day holder through two abstract methods, and the anonymous adapter forwards to them.
 * bind fills the title and labels, sets up the grid's layout manager and decoration once per
 * holder, and passes the day callback and viewCallCallback to the adapter. When the adapter calls
 * viewCallCallback with a day's view, the tooltip is pointed at that view and filled, then moved
 * after the next global layout pass.
 */
package nl.galralix.sdcalendar.viewholders

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import nl.galralix.sdcalendar.R
import nl.galralix.sdcalendar.adapters.SDCalendarDaysAdapter
import nl.galralix.sdcalendar.decoration.CalendarDaysItemDecoration
import nl.galralix.sdcalendar.extensions.applyTextSetting
import nl.galralix.sdcalendar.extensions.createToolTipString
import nl.galralix.sdcalendar.extensions.getDp
import nl.galralix.sdcalendar.extensions.getPx
import nl.galralix.sdcalendar.models.SDCalendarColor
import nl.galralix.sdcalendar.models.SDCalendarDay
import nl.galralix.sdcalendar.models.SDCalendarMonth
import nl.galralix.sdcalendar.models.SDCalendarSettings
import nl.galralix.sdcalendar.view.SDTooltipDrawable
import nl.galralix.sdcalendar.view.SDTooltipView

/**
 * colors is passed on to the days adapter.
 */
abstract class MonthViewHolder(itemView: View, private val colors: HashMap<String, SDCalendarColor>) :
    RecyclerView.ViewHolder(itemView) {

    var monthTitleTextView: TextView = itemView.findViewById(R.id.month_title_text_view)
    var weekDaysContainer: LinearLayout = itemView.findViewById(R.id.week_days_container)
    var daysRecyclerView: RecyclerView = itemView.findViewById(R.id.days_recycler_view)
    var calendarTooltip: SDTooltipView = itemView.findViewById(R.id.tooltip)
    /**
     * The width of the item's globally visible rectangle, taken once at construction.
     */
    var visibleWidth = 0

    /**
     * The listener is registered before the tooltip text changes, so the placement below uses the
     * tooltip's measured size after layout with the new text.
     */
    private var viewCallCallback: (view: View, day: SDCalendarDay) -> Unit = { view, day ->
        val viewTreeObserver: ViewTreeObserver? = view.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val parent = view.parent as RecyclerView
                val recyclerViewWidth = parent.width
                val tooltipWidth = calendarTooltip.measuredWidth
                val tooltipHeight = calendarTooltip.measuredHeight

                val recyclerViewLocation = IntArray(2)
                parent.getLocationOnScreen(recyclerViewLocation)
                val buttonLocation = IntArray(2)
                view.getLocationOnScreen(buttonLocation)

                val tooltipX: Int
                var tooltipY: Int = buttonLocation[1] - recyclerViewLocation[1]

                // Example: with a list width of 360 and a tooltip width of 200, the margin is 100.
                // A button at x 50 gives 0, a button at 300 gives 360 - 200 = 160, and a button at
                // 150 with width 40 gives 150 + 20 - 100 = 70.
                val tooltipLTMargin = tooltipWidth / 2
                val buttonX = buttonLocation[0] - recyclerViewLocation[0]

                // Keep the tooltip inside the horizontal bounds of the list
                tooltipX = when {
                    buttonX - tooltipLTMargin < 0L -> 0
                    buttonX + tooltipLTMargin > recyclerViewWidth -> recyclerViewWidth - tooltipWidth
                    else -> buttonX + view.width / 2 - tooltipLTMargin
                }

                // The tooltip's own gravity choice decides whether it is placed below the day
                // (arrow on top) or level with the day's y (arrow at bottom).
                val gravity = calendarTooltip.getBubbleGravity()
                when (gravity) {
                    SDTooltipDrawable.ArrowLocation.TOP -> tooltipY =
                        (view.y + view.height + tooltipHeight + getPx(8)).toInt()
                    SDTooltipDrawable.ArrowLocation.BOTTOM -> tooltipY =
                        (view.y + calendarTooltip.paddingBottom.getDp()).toInt()
                    else -> {}
                }

                // A zero-duration animation moves the tooltip to the new position at once.
                calendarTooltip.animate().x(tooltipX.toFloat()).y(tooltipY.toFloat()).duration = 0L

                // Removed after the first pass, so each callback positions the tooltip only once.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        val tooltip = day.getTooltip()
        tooltip?.let {
            // Only days that have a tooltip point the shared tooltip at their view and make it
            // visible.
            calendarTooltip.apply {
                setView(view)
                setText(createToolTipString(it.checkIn, it.checkOut, it.description, SDCalendarSettings()))
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * The adapter is created once per holder and reused on each bind.
     */
    private var daysAdapter: SDCalendarDaysAdapter =
        object : SDCalendarDaysAdapter(colors) {
            override fun getLayoutId(day: SDCalendarDay): Int = getDayViewHolderLayoutId(day.template)

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return getDayViewHolder(view, viewType)
            }
        }

    init {
        val rect = Rect()
        itemView.getGlobalVisibleRect(rect)

        visibleWidth = rect.right - rect.left
    }

    abstract fun getDayViewHolderLayoutId(template: String): Int
    abstract fun getDayViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder

    fun bind(month: SDCalendarMonth, context: Context,
             settings: SDCalendarSettings, callBack: (SDCalendarDay) -> Unit) {
        month.title?.let {
            monthTitleTextView.text = it
            monthTitleTextView.applyTextSetting(settings.monthTitle, context)
            monthTitleTextView.visibility = View.VISIBLE
        } ?: run {
            monthTitleTextView.visibility = View.GONE
        }

        // Holders are recycled, so old labels are cleared before new ones are added; without this,
        // labels would pile up on every bind.
        weekDaysContainer.removeAllViews()
        month.weekDays.forEach {
            val weekDayTextView = LayoutInflater.from(context)
                .inflate(R.layout.item_week_day, weekDaysContainer, false) as TextView

            weekDayTextView.text = it
            weekDayTextView.applyTextSetting(settings.weekDay, context)

            weekDaysContainer.addView(weekDayTextView)
        }

        // The span count equals the number of week days and is set only on the first bind. A later
        // month's weekDays size does not change it.
        if (daysRecyclerView.layoutManager == null) {
            daysRecyclerView.layoutManager = GridLayoutManager(
                context,
                month.weekDays.size
            )
        }
        // The decoration is added only once, so spacing does not stack on rebinds.
        if (daysRecyclerView.itemDecorationCount == 0) {
            daysRecyclerView.addItemDecoration(
                CalendarDaysItemDecoration(
                    month.weekDays.size,
                    settings.daySpacing
                )
            )
        }
        // The tooltip is hidden when the month has none. Otherwise its visibility is left as it
        // was, and the day callback makes it visible.
        if (month.hasTooltip().not()) {
            calendarTooltip.visibility = View.GONE
        }

        daysAdapter.apply {
            updateDays(month.days)
            this.callBack = callBack
            viewCallBack = viewCallCallback
        }
        daysRecyclerView.adapter = daysAdapter
    }
}
