/*
 * Shows opening hours in a RecyclerView with shaded alternate rows. setOpeningHours swaps in the
 * list and refreshes it, and each bind tells the holder whether its position is even so it can
 * pick a background.
 */
package app.nl.galralix.features.companyDetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter
import app.nl.galralix.databinding.ItemOpeningTimeBinding
import app.nl.galralix.features.companyDetails.model.CompanyDetailsResponse

class OpeningHoursAdapter() : SDCustomRecyclerViewAdapter<OpeningHoursViewHolder>() {
    private var openingHours: ArrayList<CompanyDetailsResponse.OpeningHour> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpeningHoursViewHolder {
        return OpeningHoursViewHolder(
            ItemOpeningTimeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return this.openingHours.size
    }

    override fun onBindViewHolder(holder: OpeningHoursViewHolder, position: Int) {
        // Positions 0, 2 and 4 pass true and get the shaded colour, while 1 and 3 get white.
        holder.bind(this.openingHours[position], position % 2 == 0)
    }

    fun setOpeningHours(openingHours: ArrayList<CompanyDetailsResponse.OpeningHour>) {
        // Keeps the caller's list reference, not a copy.
        this.openingHours = openingHours
        notifyDataSetChanged()
    }
}
