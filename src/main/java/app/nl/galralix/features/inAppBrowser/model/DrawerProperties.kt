/*
 * Bundles a drawer's URL, colours, title and loading-image URL.
 */
package app.nl.galralix.features.inAppBrowser.model

data class DrawerProperties(
    val url: String,
    val drawerColors: DrawerColors,
    val drawerTitle: String,
    val drawerLoadingImageURL: String
)
