/*
 * Converts between dp and px using the system display density, truncating. For example, 3 px at
 * density 2 gives 1 dp.
 */
package nl.galralix.sdelements.extension

import android.content.res.Resources

val Int.toDp: Int get() = (this / Resources.getSystem().displayMetrics.density).toInt()

val Int.toPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
