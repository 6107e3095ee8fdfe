/*
 * Helpers for the voucher list. One inflates a layout with a parent's layout params but without
 * attaching it. The others set a text or bitmap and show the view, or hide it as gone when the
 * value is null.
 */
package app.nl.galralix.features.voucher

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible

// region Internal extension functions

internal fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View = LayoutInflater.from(this.context)
    .inflate(layoutRes, this, false)

/**
 * An empty string still counts as present and keeps the view visible; only null hides it.
 */
internal fun TextView.setTextOrHide(text: String?) {
    if (text != null) {
        this.text = text
        this.visible()
    } else {
        gone()
    }
}

internal fun ImageView.setBitmapOrHide(bitmap: Bitmap?) {
    if (bitmap != null) {
        setImageBitmap(bitmap)
        visible()
    } else {
        gone()
    }
}
