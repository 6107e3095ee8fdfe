package nl.galralix.inputs.extension

import android.content.res.Resources

/**
 * Converts a dp value to pixels with the system display density, truncating.
 */
val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
