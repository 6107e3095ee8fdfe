/*
 * Lists two tag cloud view kinds, each with a lowercase string identifier.
 */
package app.nl.galralix.features.tagcloud

enum class TagCloudViewType(val type: String) {
    INSPIRATION("inspiration"), TAG("tag")
}
