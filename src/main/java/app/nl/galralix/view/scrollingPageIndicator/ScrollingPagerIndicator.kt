/*
 * Highlights one dot of a centred row by a RecyclerView's scroll position. attachToRecyclerView
 * hooks scrollListener onto the list. Each scroll passes the first visible item, less
 * currentPageOffset, to setCurrentPosition, which clamps it and redraws. The dot count comes from
 * setMaxDotCount or, if it is still zero at attach time, from the adapter's item count at that
 * moment.
 */
package app.nl.galralix.view.scrollingPageIndicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of dots under a carousel: one per page, the current one darker. It follows the first
 * visible item of the attached RecyclerView.
 */
class ScrollingPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val dotSize = 6 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var maxDotCount = 0
    private var currentPosition = 0
    private var recyclerView: RecyclerView? = null
    private var currentPageOffset = 0

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only a LinearLayoutManager yields a position, so any other layout manager leaves the
            // dots unchanged. NO_POSITION (-1), returned when nothing is visible, fails the check
            // below.
            val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
            if (first >= 0) setCurrentPosition(first - currentPageOffset)
        }
    }

    @JvmOverloads
    fun attachToRecyclerView(recyclerView: RecyclerView, currentPageOffset: Int = 0) {
        // Detaches from any earlier list so that only the new one moves the dots.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        this.currentPageOffset = currentPageOffset
        if (maxDotCount == 0) maxDotCount = recyclerView.adapter?.itemCount ?: 0
        recyclerView.addOnScrollListener(scrollListener)
        invalidate()
    }

    fun setMaxDotCount(count: Int) {
        maxDotCount = count
        invalidate()
    }

    fun setCurrentPosition(position: Int) {
        // With 5 dots, position 7 becomes 4 and -2 becomes 0. With no dots the range is 0..0.
        currentPosition = position.coerceIn(0, maxOf(0, maxDotCount - 1))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (maxDotCount <= 1) return
        val gap = dotSize
        val total = maxDotCount * dotSize + (maxDotCount - 1) * gap
        // The gap equals dotSize. With 4 dots of 12px the row is 84px wide, so in a 200px view the
        // first centre is at 58 + 6 = 64, then 88, 112 and 136.
        var x = (width - total) / 2 + dotSize / 2
        val y = height / 2f
        for (i in 0 until maxDotCount) {
            paint.color = if (i == currentPosition) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(x, y, dotSize / 2, paint)
            x += dotSize + gap
        }
    }
}
