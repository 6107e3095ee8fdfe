/*
 * Widens each tab's custom view to an equal share of the width offered by the parent, once the
 * base TabLayout measurement has run.
 */
package app.nl.galralix.features.details

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.android.material.tabs.TabLayout

/**
 * TabLayout that gives every custom tab view an equal share of the available width.
 */
class DealTabLayout : TabLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Set the width of every TabItem after measuring.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val tabCount = tabCount
        // The spec size is used rather than the measured width, e.g. 1000 px over 3 tabs gives 333
        // px each, leaving the 1 px remainder unassigned.
        val measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec)

        // Without tabs the integer division below would divide by zero, and a spec with no size
        // gives nothing to share.
        if (tabCount > 0 && measuredWidth > 0) {
            // final tab width = available-width / tabCount
            val tabWidth = measuredWidth / tabCount

            for (i in 0 until tabCount) {
                val tab = getTabAt(i)
                if (tab == null) {
                    continue
                }

                val view = tab.customView
                if (view != null) {
                    // The custom view must already have layout params, since only their width is
                    // overwritten here.
                    val layoutParams: ViewGroup.LayoutParams = view.layoutParams
                    layoutParams.width = tabWidth
                    view.layoutParams = layoutParams

                    // Padding is cleared so the view's content spans the full equal share.
                    ViewCompat.setPaddingRelative(view, 0, 0, 0, 0)
                }
            }
        }
    }
}
