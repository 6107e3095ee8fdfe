package app.nl.galralix.extension

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

fun TextView?.fillText(stringValue: String?) {
    if (this != null) {
        // Both empty and null hide the view. setTextOrHide shows an empty string.
        if (stringValue.isNullOrEmpty()) {
            this.gone()
        } else {
            text = stringValue
            this.visible()
        }
    }
}


/**
 * Sets [text] on the view, or hides the view when [text] is null.
 *
 * When a non-null value is passed, the function calls [AppCompatTextView.setText] to update the view's text
 * and makes the view visible.
 * When a null value is passed, the function calls [gone] to hide the view.
 *
 * @param text The text to show. Can be null.
 */
fun AppCompatTextView.setTextOrHide(text: String?) {
    // Only null hides the view. An empty string leaves it visible with no text.
    if (text != null) {
        setText(text)
        visible()
    } else {
        gone()
    }
}
