/*
 * Binds one opening-hour row with its day and label text, and with a background colour chosen by
 * whether the row's position is even.
 */
package app.nl.galralix.features.companyDetails.adapter

import androidx.core.content.ContextCompat

import app.nl.galralix.R
import app.nl.galralix.databinding.ItemOpeningTimeBinding
import app.nl.galralix.features.companyDetails.model.CompanyDetailsResponse
import app.nl.galralix.features.planning.viewholders.SDViewHolder

class OpeningHoursViewHolder(val binding: ItemOpeningTimeBinding) : SDViewHolder(binding.root) {
    fun bind(openingHour: CompanyDetailsResponse.OpeningHour, isEvenPosition: Boolean) {
        binding.dayTextView.text = openingHour.day
        binding.timeTextView.text = openingHour.label
        // Both branches set a colour, so a recycled holder never keeps the shade of its previous
        // position.
        binding.openingHourContainer.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                if (isEvenPosition) R.color.blue_light_alternative else R.color.white
            )
        )
    }
}
