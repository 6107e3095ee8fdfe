/*
 * Shows the empty-state container with a translated title, message and button label, and runs the
 * given openRestaurantFilter lambda when the button is tapped.
 */
package app.nl.galralix.features.restaurant.viewholder

import app.nl.galralix.databinding.ViewEmptyStateBinding
import app.nl.galralix.extension.visible
import app.nl.galralix.features.planning.viewholders.SDViewHolder

class EmptyStateViewHolder(val binding: ViewEmptyStateBinding): SDViewHolder(binding.root) {

    fun bind(openRestaurantFilter: () -> Unit) {
        // Made visible on every bind, so the container shows even if it was hidden earlier.
        binding.emptyStateContainer.visible()

        binding.tvEmptyStateTitle.text = getTranslation("12004.App_SearchDataLMDEmptyStateTitle")
        binding.tvEmptyStateMessage.text = getTranslation("12003.App_SearchDataLMDEmptyStateMessage")

        with(binding.btnEmptyStateAction) {
            text = getTranslation("12002.App_SearchDataLMDEmptyStateButton")

            // The listener is replaced on each bind, so a tap runs the lambda from the most recent
            // bind.
            setOnClickListener {
                openRestaurantFilter.invoke()
            }
        }
    }
}
