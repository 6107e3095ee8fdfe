/*
 * Fills a header row with two fixed translated strings. bind takes no data, so every instance
 * shows the same title and caption.
 */
package app.nl.galralix.features.restaurant.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter
import app.nl.galralix.databinding.AvailableOnDifferentDateBinding

class AvailableOnDifferentDateViewHolder(val binding: AvailableOnDifferentDateBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        // Both keys are looked up through the shared getTranslation on
        // SDCustomRecyclerViewAdapter's companion, not passed in by the caller.
        binding.headerTitleTextView.text = SDCustomRecyclerViewAdapter.getTranslation("8677.App_LmdDrawerlistAvailableOtherDay")
        binding.headerCaptionTextView.text = SDCustomRecyclerViewAdapter.getTranslation("8678.App_LmdDrawerlistAvailableOtherDaySub")
    }

}
