/*
 * Computes top margins that clear the system status bar, adding dp offsets converted to pixels.
 * The status bar height is read once, lazily, from the platform dimension resource, so the
 * application context must be available on first use.
 */
package app.nl.galralix.modules.view

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.nl.galralix.Application
import app.nl.galralix.extension.dpToPx
import kotlin.LazyThreadSafetyMode

object ViewMeasurement {
  val statusBarHeight: Int by lazy(LazyThreadSafetyMode.PUBLICATION) {
    calculateStatusBarHeight()
  }

  val statusBarOffsetWith_16: Int by lazy(LazyThreadSafetyMode.PUBLICATION) {
    statusBarHeight + 16.dpToPx
  }

  fun modifyStatusBarTopMargin(view: View?) {
    if (view != null) {
      // Throws ClassCastException unless the view's parent gives it CoordinatorLayout params.
      val params = view.layoutParams as CoordinatorLayout.LayoutParams
      params.setMargins(params.leftMargin, statusBarHeight + 16.dpToPx, params.rightMargin, params.bottomMargin)

      view.layoutParams = params
    }
  }

  fun calculateMyLocationButtonTopMargin(view: View?): Int {
    return if (view != null) {
      calculateTopMargin(view, 32)
    } else {
      0
    }
  }

  fun calculateTopMargin(view: View?, paddingTop: Int): Int {
    return if (view != null) {
      // Example: a 24px status bar, a 40px-high view and 32dp at 2x density give 24 + 40 + 64 =
      // 128px.
      statusBarHeight + view.height + paddingTop.dpToPx
    } else {
      0
    }
  }

  private fun calculateStatusBarHeight(): Int {
    val resourceId = Application.getAppContext().applicationContext.resources.getIdentifier("status_bar_height", "dimen", "android")

    // getIdentifier returns 0 when the dimension is not found, so the height falls back to 0.
    return if (resourceId > 0) {
      Application.getAppContext().applicationContext.resources.getDimensionPixelSize(resourceId)
    } else {
      0
    }
  }
}
