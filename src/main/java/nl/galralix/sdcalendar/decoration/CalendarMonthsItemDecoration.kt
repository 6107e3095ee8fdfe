package nl.galralix.sdcalendar.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nl.galralix.sdcalendar.extensions.getPx
import nl.galralix.sdcalendar.models.SDCalendarSettings

/**
 * Spaces the months of a calendar list: topSpacing above the first, monthSpacing between months
 * and bottomSpacing below the last, all in dp.
 */
class CalendarMonthsItemDecoration(private val settings: SDCalendarSettings) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.top = if (position == 0) getPx(settings.topSpacing) else getPx(settings.monthSpacing)
        if (position == state.itemCount - 1) {
            outRect.bottom = getPx(settings.bottomSpacing)
        }
    }
}
