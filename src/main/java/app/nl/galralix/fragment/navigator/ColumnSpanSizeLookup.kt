package app.nl.galralix.fragment.navigator

import androidx.recyclerview.widget.GridLayoutManager

import app.nl.galralix.Application

/**
 * SpanSizeLookup with column-based layouts.
 * Header (position 0) always spans all columns, other items span according to the device type.
 */
class ColumnSpanSizeLookup(
    private val columns: Int,
    private val fragment: NearbyFragment
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return when (position) {
            // The header fills the whole row, so with 3 columns it spans 3.
            0 -> columns
            else -> {
                // On tablets the span of other items is calculated by the fragment.
                return if (Application.isTablet()) {
                    fragment.calculateSpanSize(position, columns)
                } else {
                    // On phones every non-header item takes one column, so `columns` items share a
                    // row.
                    1
                }
            }
        }
    }
}
