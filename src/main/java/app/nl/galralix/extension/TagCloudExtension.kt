/*
 * Finds tag cloud entries by exact name or identifier and marks the "favorite" category.
 */
package app.nl.galralix.extension

import app.nl.galralix.features.nearby.NearbyTagCloud
import app.nl.galralix.models.resources.planning.tag.TagCloudCategory

/**
 * When several categories share the name, the last one wins; a null list gives null.
 */
fun ArrayList<TagCloudCategory>?.toTagCloud(name: String) =
    this?.lastOrNull {
        name == it.name
    }

fun ArrayList<NearbyTagCloud>.findByIdentifier(identifier : String) = this.firstOrNull {
    it.identifier == identifier
}

fun TagCloudCategory.isFavorite() = this.name == "favorite"
