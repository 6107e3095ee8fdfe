/*
 * Shows a title above an HTML body held in a WebView. Both setters return the view itself, so
 * calls can be chained after inflation.
 */
package app.nl.galralix.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.nl.galralix.databinding.ViewWebviewComponentBinding
import app.nl.galralix.utils.Utils

class WebviewComponentView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

  private val binding: ViewWebviewComponentBinding

  init {
    val layoutInflater = LayoutInflater.from(context)
    binding = ViewWebviewComponentBinding.inflate(layoutInflater, this, true)
  }
  
  fun setTitle(text: String): WebviewComponentView {
    binding.tvTitle.root.text = text
    return this
  }
  
  fun setContents(contents: String): WebviewComponentView {
    val styledContent = Utils.htmlStyling(contents)
    // The styled markup is loaded from a string with null base and history URLs rather than
    // fetched from an address.
    binding.webView.loadDataWithBaseURL(null, styledContent, "text/html", "UTF-8", null)
    // Scrolling is switched off so the WebView does not take part in the nested scrolling of an
    // enclosing container.
    binding.webView.isScrollContainer = false
    binding.webView.isNestedScrollingEnabled = false
    return this
  }
}
