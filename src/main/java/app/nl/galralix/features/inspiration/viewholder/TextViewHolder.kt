/*
 * Shows an inspiration text item as styled HTML in a web view, or hides that view when the text is
 * empty.
 */
package app.nl.galralix.features.inspiration.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.databinding.ItemTextblockSectionBinding
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.styleForWebview
import app.nl.galralix.extension.visible
import app.nl.galralix.features.inspiration.models.InspirationItem

class TextViewHolder(val context: Context, val binding: ItemTextblockSectionBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(inspirationText : InspirationItem.Text) {
        // Both branches set visibility, so a recycled holder never keeps the state left by its
        // previous item.
        if (inspirationText.text.isEmpty()) {
            binding.textBlock.gone()
        } else {
            binding.textBlock.visible()
            binding.textBlock.isVerticalScrollBarEnabled = false
            // With no base URL, the page comes only from the styled string, declared as UTF-8
            // text/html.
            binding.textBlock.loadDataWithBaseURL(null, inspirationText.text.styleForWebview(context), "text/html", "UTF-8", null)
        }
    }
}
