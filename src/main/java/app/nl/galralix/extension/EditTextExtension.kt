/*
 * Adds a text watcher that passes the field's full current text to the callback on every change.
 */
package app.nl.galralix.extension

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.onChange(character: (String) -> Unit): String {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) { }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            character(s.toString())
        }
    })
    // Returns an empty string, not the field's text.
    return ""
}
