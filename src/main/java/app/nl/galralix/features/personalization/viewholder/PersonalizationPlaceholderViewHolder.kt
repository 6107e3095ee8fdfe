/*
 * Sizes a placeholder card once its views are laid out: the image height follows the image width,
 * and each text line gets a fixed fraction of the list width.
 */
package app.nl.galralix.features.personalization.viewholder

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import app.nl.galralix.databinding.ItemDealCategoryPlaceholderBinding
import app.nl.galralix.features.planning.viewholders.SDViewHolder

class PersonalizationPlaceholderViewHolder(
    val binding: ItemDealCategoryPlaceholderBinding
) : SDViewHolder(binding.root) {

    fun bind() {
        // Widths are zero before layout, so both adjustments run in posted callbacks.
        binding.imagePlaceholder.post {
            val width = binding.imagePlaceholder.width
            // keep aspect ratio 3:5
            val height = (width / 5) * 3
            binding.imagePlaceholder.layoutParams = binding.imagePlaceholder.layoutParams.apply {
                this.height = height
            }
        }

        // Give the text views fixed relative widths, cycling through the list
        val randomWeights = arrayOf(0.9, 0.3, 0.7, 0.6, 0.8) // Varying the width for text placeholders
        binding.textList.post {
            val width = binding.textList.width
            binding.textList.children.forEachIndexed { index, view ->
                if (view is TextView) {
                    // The index counts every child, whether it is a TextView or not, so the sixth
                    // child reuses 0.9.
                    val randomWeight = randomWeights[index % randomWeights.size]
                    val textViewWidth = (width * randomWeight).toInt()

                    // Create LayoutParams with margins
                    val layoutParams = LinearLayout.LayoutParams(textViewWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
                    // These margins are raw pixels, not dp.
                    layoutParams.setMargins(16, 16, 16, 0)
                    view.layoutParams = layoutParams
                }
            }
        }
    }
}
