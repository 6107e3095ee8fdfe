/*
 * Holds the city list for a RecyclerView; submitList swaps the whole list and asks for a full
 * redraw.
 */
package app.nl.galralix.features.search.nearby.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter
import app.nl.galralix.models.resources.CityResource

class LocationCityAdapter() : SDCustomRecyclerViewAdapter<RecyclerView.ViewHolder>(){

    /**
     * Starts empty, so the list is non-null before any submitList call.
     */
    private var data: ArrayList<CityResource> = arrayListOf()

    /**
     * Keeps the caller's list by reference, not a copy; every row is invalidated because no
     * per-item diff is made.
     */
    fun submitList(data: ArrayList<CityResource>){
        this.data = data
        notifyDataSetChanged()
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
