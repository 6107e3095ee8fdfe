/*
 * Binds one inspiration category row: it shows or hides the whole row from the category's
 * visibility flag, shows an emoji icon only when one can be derived, and wires the row's click to
 * the supplied listener.
 */
package app.nl.galralix.features.inspiration.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.databinding.ItemInspirationCategoryBinding
import app.nl.galralix.extension.getEmoji
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import app.nl.galralix.models.resources.inspirations.InspirationCategory

class InspirationCategoryViewHolder(val binding: ItemInspirationCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(inspirationCategory: InspirationCategory, listener: ((InspirationCategory) -> Unit)) {

        // Hidden categories collapse the entire row, and their label, icon and click listener are
        // left untouched.
        if (inspirationCategory.buttonIsVisible) {
            val emoji = inspirationCategory.unicodeIcon.getEmoji()

            binding.experienceLabel.text = inspirationCategory.label
            // The icon is hidden and the row is made visible explicitly on every bind, because a
            // recycled holder may still carry the state of an earlier category.
            if (emoji.isNullOrEmpty()) {
                binding.experienceUnicodeIcon.gone()
            } else {
                binding.experienceUnicodeIcon.text = emoji
                binding.experienceUnicodeIcon.visible()
            }
            binding.experienceView.setOnClickListener {
                listener.invoke(inspirationCategory)
            }
            binding.experienceView.visible()
        } else {
            binding.experienceView.gone()
        }
    }

}
