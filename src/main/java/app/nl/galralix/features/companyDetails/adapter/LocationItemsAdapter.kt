/*
 * Feeds Location rows to a list-style view. setItems copies the given locations into the adapter's
 * own list and refreshes it, and getView fills each requested row through LocationViewHolder.
 */
package app.nl.galralix.features.companyDetails.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.nl.galralix.base.adapters.SDCustomBaseAdapter
import app.nl.galralix.databinding.ItemLocationBinding
import app.nl.galralix.models.resources.location.Location

class LocationItemsAdapter(val activity: Activity) : SDCustomBaseAdapter() {

    private var locations: ArrayList<Location> = arrayListOf()

    fun setItems(locations: ArrayList<Location>) {
        // Clearing and then copying means later changes to the caller's list do not reach this
        // adapter.
        this.locations.clear()
        this.locations.addAll(locations)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return this.locations.size
    }

    override fun getItem(position: Int): Location {
        return this.locations[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is ignored, so a new binding is inflated on every call.
        val binding = ItemLocationBinding.inflate(LayoutInflater.from(activity), parent, false)
        LocationViewHolder(binding).bind(this.locations[position])
        return binding.root
    }
}
