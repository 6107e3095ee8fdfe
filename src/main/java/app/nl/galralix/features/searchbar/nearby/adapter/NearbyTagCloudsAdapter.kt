/*
 * Shows a list of nearby tag clouds in a RecyclerView and holds one selected identifier shared by
 * all rows. When a holder is created it gets a listener that stores the tapped tag's identifier,
 * passes the tag to onClickCallback and redraws every row. Binding gives each holder the selected
 * identifier and its tag. The holder then works out its own selected look.
 */
package app.nl.galralix.features.searchbar.nearby.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.nl.galralix.R
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter
import app.nl.galralix.features.nearby.NearbyTagCloud
import app.nl.galralix.features.searchbar.nearby.TagCloudItemOnClickListener
import app.nl.galralix.features.searchbar.nearby.viewholder.TagCloudItemViewHolder

class NearbyTagCloudsAdapter(
    var context: Context,
    var tagCloudOptions: ArrayList<NearbyTagCloud>,
    var selectedIdentifier: String?,
    var onClickCallback: (NearbyTagCloud) -> Unit
) : SDCustomRecyclerViewAdapter<TagCloudItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagCloudItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_tag_cloud, parent, false)
        return TagCloudItemViewHolder(context, view, object : TagCloudItemOnClickListener {
            override fun onClick(view: View?, newSelectedTag: NearbyTagCloud) {
                // This is set before the redraw so each rebind compares against the new selection.
                selectedIdentifier = newSelectedTag.identifier
                onClickCallback(newSelectedTag)
                // Every row is rebound, because the adapter keeps no position for the previously
                // selected row.
                notifyDataSetChanged()
            }
        })
    }

    override fun onBindViewHolder(holder: TagCloudItemViewHolder, position: Int) {
        holder.bind(selectedIdentifier, tagCloudOptions[position])
    }

    override fun getItemCount(): Int = tagCloudOptions.size

    /**
     * The list reference is swapped without copying and selectedIdentifier is kept, so a tag with
     * the same identifier stays selected.
     */
    fun submitList(tagCloudOptions: ArrayList<NearbyTagCloud>) {
        this.tagCloudOptions = tagCloudOptions
        notifyDataSetChanged()
    }
}
