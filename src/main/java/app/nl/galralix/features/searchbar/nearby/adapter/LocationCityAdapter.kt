/*
 * Holds a list of CityResource items for a RecyclerView adapter built on
 * SDCustomRecyclerViewAdapter. submitList swaps in a new list and tells the RecyclerView that the
 * whole data set changed.
 */
package app.nl.galralix.features.searchbar.nearby.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter
import app.nl.galralix.models.resources.CityResource

import java.util.ArrayList

class LocationCityAdapter : SDCustomRecyclerViewAdapter<RecyclerView.ViewHolder>() {
    private var data: ArrayList<CityResource> = ArrayList()

    fun submitList(data: ArrayList<CityResource>) {
        // Keeps a reference to the caller's list, not a copy, so later changes to that list show
        // up at the next refresh.
        this.data = data
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        TODO("Not yet implemented")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        TODO("Not yet implemented")
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }
}
