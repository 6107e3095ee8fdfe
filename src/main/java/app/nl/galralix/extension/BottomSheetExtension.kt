/*
 * Makes a bottom sheet half-expand at 0.4 of its height and, above Android P, ignore the bottom
 * gesture inset; both return the behavior so calls can chain.
 */
package app.nl.galralix.extension

import android.os.Build
import com.google.android.material.bottomsheet.BottomSheetBehavior

fun BottomSheetBehavior<*>.setHalfExpandedRatio(): BottomSheetBehavior<*> {
    this.halfExpandedRatio = 0.4f
    return this
}


fun BottomSheetBehavior<*>.ignoreBottomInset(): BottomSheetBehavior<*> {
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        this.isGestureInsetBottomIgnored = true
    }
    return this
}
