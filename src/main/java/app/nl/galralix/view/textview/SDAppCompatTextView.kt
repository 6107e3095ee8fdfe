/*
 * A RelativeLayout that inflates a fixed layout and exposes its hint TextView and its SDTextView
 * content child, both looked up once during construction.
 */
package app.nl.galralix.view.textview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.nl.galralix.R

class SDAppCompatTextView(
    context: Context,
    attributeSet: AttributeSet
) : RelativeLayout(context, attributeSet) {

    var hint: TextView? = null
        private set
    var contentTextView: SDTextView? = null
        private set

    init {
        inflate(context, R.layout.view_app_compat_textview, this)
        initComponents()
    }

    private fun initComponents() {
        hint = findViewById<View>(R.id.hint) as TextView
        contentTextView = findViewById(R.id.content_text_view)
    }

    /**
     * Does nothing before initComponents has run; a null value leaves the hint empty.
     */
    fun setHint(value: CharSequence?) {
        hint?.text = value
    }
}
