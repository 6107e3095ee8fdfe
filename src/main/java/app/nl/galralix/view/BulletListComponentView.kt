/*
 * Titled text block whose setters return the view itself, so the title and content can be set in
 * one chained call. Content is a CharSequence so that styled text can be passed in.
 */
package app.nl.galralix.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.nl.galralix.databinding.ViewBulletListComponentBinding

class BulletListComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val binding = ViewBulletListComponentBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(text: String): BulletListComponentView {
        binding.titleTextView.root.text = text
        return this
    }

    fun setContent(content: CharSequence): BulletListComponentView {
        binding.contentTextView.htmlTermsItems.text = content
        // LinkMovementMethod makes link spans in the content respond to taps.
        binding.contentTextView.htmlTermsItems.movementMethod = LinkMovementMethod.getInstance()
        return this
    }
}
