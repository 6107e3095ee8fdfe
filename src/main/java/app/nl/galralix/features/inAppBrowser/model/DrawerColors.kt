/*
 * Holds five drawer colours as hex strings with defaults.
 */
package app.nl.galralix.features.inAppBrowser.model

data class DrawerColors(
    var backgroundColor: String = "#FFFFFF",
    var titleColor: String = "#292929",
    var subtitleColor: String = "#7C7C7C",
    var iconButtonColor: String = "#7C7C7C",
    var dividerColor: String = "#E2E2E2"
) {
    companion object {
        /**
         * One shared instance with mutable fields, so edits reach every holder.
         */
        val default: DrawerColors = DrawerColors()
    }
}
