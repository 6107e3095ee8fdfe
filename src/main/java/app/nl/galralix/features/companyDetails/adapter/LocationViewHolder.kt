/*
 * Fills one location row. The city is parsed as HTML, while the establishment label and the
 * directions link each show only when their field is non-null.
 */
package app.nl.galralix.features.companyDetails.adapter

import androidx.core.text.HtmlCompat

import app.nl.galralix.base.adapters.SDCustomBaseAdapter
import app.nl.galralix.databinding.ItemLocationBinding
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import app.nl.galralix.models.resources.location.Location

internal class LocationViewHolder(val binding: ItemLocationBinding) {
    fun bind(location: Location) {
        binding.txtCity.text = HtmlCompat.fromHtml(location.city, HtmlCompat.FROM_HTML_MODE_LEGACY)
        location.label?.let {
            binding.txtEstablishment.visible()
            binding.txtEstablishment.text = location.label
        } ?: binding.txtEstablishment.gone()

        binding.txtStreet.text = location.street
        if (location.directions != null) {
            binding.txtRoute.visible()
            // Only whether directions is present is checked; the link text is a translation, not
            // the directions value.
            binding.txtRoute.text = SDCustomBaseAdapter.getTranslation("3908.App_directionsVoucherLinkItem")
        } else {
            binding.txtRoute.gone()
        }
    }
}
