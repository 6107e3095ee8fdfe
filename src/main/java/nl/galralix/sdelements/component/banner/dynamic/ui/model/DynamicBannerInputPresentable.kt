/*
 * Describes one banner input with mutable banner visibility and a call that opens its bottom
 * sheet.
 */
package nl.galralix.sdelements.component.banner.dynamic.ui.model

interface DynamicBannerInputPresentable {
    val label: String
    val hint: String
    val index: Int
    val drawerTitle: String?
    var isVisibleInBanner: Boolean

    fun showBottomSheet()
}
