/*
 * Declares the callback a tag-cloud row uses to report which tag was tapped.
 */
package app.nl.galralix.features.searchbar.nearby

import android.view.View
import app.nl.galralix.features.nearby.NearbyTagCloud

interface TagCloudItemOnClickListener {
    fun onClick(view: View?, newSelectedTag: NearbyTagCloud)
}
