/*
 * Lists place predictions by their full name and reports the tapped one through didSelectLocation.
 * setLocations swaps in a new list and clearLocations empties it. Each is followed by a full
 * notifyDataSetChanged, so every row is redrawn.
 */
package app.nl.galralix.data.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter
import app.nl.galralix.models.resources.PredictionResource

class MultiDealLocationsAdapter : SDCustomRecyclerViewAdapter<MultiDealLocationsAdapter.MultiDealLocationViewHolder>() {

    private var locations = arrayListOf<PredictionResource>()
    var didSelectLocation: ((PredictionResource) -> Unit)? = null

    fun setLocations(locations: ArrayList<PredictionResource>) {
        // Stores the caller's list by reference rather than copying it, so a later clearLocations
        // empties that same list for the caller too.
        this.locations = locations
        notifyDataSetChanged()
    }

    fun clearLocations() {
        this.locations.clear()
        notifyDataSetChanged()
    }

    class MultiDealLocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTextView = itemView.findViewById<TextView>(R.id.tv_city_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiDealLocationViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_city, parent, false)
        return MultiDealLocationViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MultiDealLocationViewHolder, position: Int) {
        val resource = locations[position]
        holder.titleTextView.text = resource.fullName
        // The resource is captured at bind time; taps do nothing while didSelectLocation is null.
        holder.itemView.setOnClickListener {
            didSelectLocation?.invoke(resource)
        }
    }

    override fun getItemCount(): Int {
        return locations.size
    }
}
