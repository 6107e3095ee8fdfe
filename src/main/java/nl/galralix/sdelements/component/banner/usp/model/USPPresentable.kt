package nl.galralix.sdelements.component.banner.usp.model

interface USPPresentable {
    /**
     * The icon to display in the USP item
     */
    val icon: String?

    /**
     * The title to display in the USP item
     */
    val title: USPLabelPresentable?

    /**
     * The description to display in the USP item
     */
    val description: USPLabelPresentable?


    /**
     * Icon dimensions for this item, independent of the other items in the group.
     */
    val iconSize: USPIconSizePresentable?
}
