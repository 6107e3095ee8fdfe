package nl.galralix.sdcalendar.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nl.galralix.sdcalendar.extensions.getPx

/**
 * Spaces the days of a month grid: spacing dp (SDCalendarSettings.daySpacing) between columns and
 * rows, shared so every column keeps the same width.
 */
class CalendarDaysItemDecoration(private val spanCount: Int, private val spacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) return
        val spacingPx = getPx(spacing)
        val column = position % spanCount
        outRect.left = column * spacingPx / spanCount
        outRect.right = spacingPx - (column + 1) * spacingPx / spanCount
        if (position >= spanCount) {
            outRect.top = spacingPx
        }
    }
}
