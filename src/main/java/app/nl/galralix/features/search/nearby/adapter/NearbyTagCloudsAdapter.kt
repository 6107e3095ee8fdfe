package app.nl.galralix.features.search.nearby.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.nl.galralix.R
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter
import app.nl.galralix.features.search.nearby.OnRadioButtonClickListener
import app.nl.galralix.features.search.nearby.viewholder.TagCloudItemViewHolder
import app.nl.galralix.models.resources.planning.tag.TagCloud
import app.nl.galralix.models.resources.searchbar.NearbySearchBar

/**
 * [SDCustomRecyclerViewAdapter] Creates the adapter that will handle the tag clouds of the nearby search bar.
 * @param callback The callback called with the tag that was selected
 */
class NearbyTagCloudsAdapter(
    var context: Context,
    var searchBar: NearbySearchBar,
    var callback: (String) -> Unit
) : SDCustomRecyclerViewAdapter<TagCloudItemViewHolder>() {
    /**
     * Options and selection are read from searchBar once; assigning a different searchBar
     * afterwards does not change them.
     */
    private var tagCloudOptions: ArrayList<TagCloud> = searchBar.tagCloudOptions
    private var selectedTag = searchBar.tag

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagCloudItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_tag_cloud, parent, false)
        return TagCloudItemViewHolder(
            context,
            view,
            object : OnRadioButtonClickListener {
                override fun onClick(view: View?, newSelectedTag: String) {
                    // The selection is stored before the callback and the full redraw, so every
                    // row rebinds against the new tag and the previously picked row updates as
                    // well.
                    selectedTag = newSelectedTag
                    callback.invoke(selectedTag)
                    notifyDataSetChanged()
                }
            })
    }

    override fun onBindViewHolder(holder: TagCloudItemViewHolder, position: Int) {
        // Each row is bound with the adapter-wide selection, not with its own stored state.
        val currentTagCloudOptions = selectedTag
        val tagCloudItem = tagCloudOptions[position]
        holder.bind(currentTagCloudOptions, tagCloudItem)
    }


    override fun getItemCount(): Int {
        return tagCloudOptions.size
    }

    /**
     * Fill the adapter list with data
     * @param tagCloudOptions Contains the data to show inside the recyclerview; ignored when null
     */
    fun submitList(tagCloudOptions: ArrayList<TagCloud>?) {
        // A null list keeps the current options and skips the redraw.
        if (tagCloudOptions != null) {
            this.tagCloudOptions = tagCloudOptions
            notifyDataSetChanged()
        }
    }
}
