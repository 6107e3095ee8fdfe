/*
 * Builds sample USP items and a USP group entirely in code. USPMock's property initializers give a
 * complete default item. Each mockN function creates a fresh USPMock and overwrites only some
 * properties inside apply, so any property it skips keeps its default. Only mock1 sets title, and
 * it sets the same value as the default, so every result shows the default title. All properties
 * are var, and each call returns a new object, so editing one result leaves the others and later
 * calls untouched.
 */
package nl.galralix.sdelements.component.banner.usp.mock

import nl.galralix.sdelements.component.banner.usp.model.USPColorPresentable
import nl.galralix.sdelements.component.banner.usp.model.USPGroupPresentable
import nl.galralix.sdelements.component.banner.usp.model.USPIconSizePresentable
import nl.galralix.sdelements.component.banner.usp.model.USPLabelPresentable
import nl.galralix.sdelements.component.banner.usp.model.USPPresentable

object USPMockDataProvider {

    /**
     * A plain class without equals, so two colors with equal alpha and hex still compare unequal
     * with ==.
     */
    class USPColorMock(
        override var alpha: Int,
        override var hex: String
    ) : USPColorPresentable

    /**
     * The defaults give every property a value: icon, title, a tagged description and a 40 by 40
     * size.
     */
    class USPMock : USPPresentable {
        override var icon: String? =
            "https://media.brand.example/img/usp-1.png"
        override var title: USPLabelPresentable? =
            MockUSPLabel(
                text = "Unique selling point",
                color = USPColorMock(alpha = 100, hex = "#292929")
            )
        /**
         * The default text combines u, b and a tags with an escaped surrogate pair, covering every
         * markup kind the mocks use.
         */
        override var description: USPLabelPresentable? =
            MockUSPLabel(
                text = "Lorum <u>ipsum dolor</u> amet. Amet sed do <b>eiusmod</b> tempor incididun: <a href=\"https://www.brand.example/\">bekijk meer deals</a> \uD83D\uDE2E",
                color = USPColorMock(alpha = 100, hex = "#292929")
            )
        override var iconSize: USPIconSizePresentable? = MockIconSize(width = 40, height = 40)
    }

    class USPGroupMock : USPGroupPresentable<USPMock> {
        override var title: USPLabelPresentable? = MockUSPLabel(
            text = "Wat maakt Voorbeeldwinkel bijzonder?",
            color = USPColorMock(alpha = 100, hex = "#292929")
        )
        /**
         * Starts empty for each new group, so callers add items themselves.
         */
        override var usps: ArrayList<USPMock> = arrayListOf()
        /**
         * All colors in this object use alpha 100; only this background has a different hex from
         * the labels.
         */
        override var backgroundColor: USPColorPresentable =
            USPColorMock(alpha = 100, hex = "#F5F5F5")
    }

    /**
     * Differs from a bare USPMock only in its description, since title, size and icon are set to
     * the same values as the defaults.
     */
    fun mock1(): USPMock {
        return USPMock().apply {
            title = MockUSPLabel(
                text = "Unique selling point",
                color = USPColorMock(alpha = 100, hex = "#292929")
            )
            description = MockUSPLabel(
                text = "Lorum ipsum dolor amet sed do eiusmod tempor incididun. Sed do eiusmod tempor incididun \uD83D\uDE04.",
                color = USPColorMock(alpha = 100, hex = "#292929")
            )
            iconSize = MockIconSize(width = 40, height = 40)
            icon = "https://media.brand.example/img/usp-1.png"
        }
    }

    /**
     * Sets no title, so the default title stays; 40 by 40 also equals the default size.
     */
    fun mock2(): USPMock = USPMock().apply {
        description = MockUSPLabel(
            text = "<u>Lorem ipsum dolor sit amet, consectetur adipiscing elit</u>",
            color = USPColorMock(alpha = 100, hex = "#292929")
        )
        iconSize = MockIconSize(width = 40, height = 40)
        icon = "https://media.brand.example/img/usp-2.png"
    }

    /**
     * Sets no iconSize, yet the result still has the default 40 by 40 size rather than null.
     */
    fun mock3(): USPMock = USPMock().apply {
        description = MockUSPLabel(
            text = "Lorum ipsum dolor amet sed do eiusmod tempor incididun \uD83D\uDE2E. amet sed do eiusmod tempor incididun: <a href=\"https://www.brand.example/\">klik hier.</a>",
            color = USPColorMock(alpha = 100, hex = "#292929")
        )
        icon = "https://media.brand.example/img/usp-3.png"
    }

    fun mock4(): USPMock = USPMock().apply {
        description = MockUSPLabel(
            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, \uD83D\uDE2E. sed do eiusmod tempor incididun.",
            color = USPColorMock(alpha = 100, hex = "#292929")
        )
        iconSize = MockIconSize(width = 40, height = 40)
        icon = "https://images.brand.example/img/usp-icon-lg-people.png"
    }

    fun mock5(): USPMock = USPMock().apply {
        description = MockUSPLabel(
            text = "Lorem ipsum dolor sit amet, consectetur",
            color = USPColorMock(alpha = 100, hex = "#292929")
        )
        iconSize = MockIconSize(width = 40, height = 40)
        icon = "https://media.brand.example/img/usp-5.png"
    }

    fun mock6(): USPMock = USPMock().apply {
        description = MockUSPLabel(
            text = "<b>Lorum ipsum dolor amet sed do eiusmod</b> tempor incididun \uD83D\uDE2E.",
            color = USPColorMock(alpha = 100, hex = "#292929")
        )
        iconSize = MockIconSize(width = 40, height = 40)
        icon = "https://media.brand.example/img/usp-6.png"
    }

    /**
     * Like mock3, it keeps the default icon size and ends the description in a link tag.
     */
    fun mock7(): USPMock = USPMock().apply {
        description = MockUSPLabel(
            text = "Tempor incididun \uD83D\uDE2E. Lorum ipsum dolor amet sed do eiusmod tempor incididun: <a href=\"https://www.brand.example/\">klik hier.</a>",
            color = USPColorMock(alpha = 100, hex = "#292929")
        )
        icon = "https://media.brand.example/img/usp-7.png"
    }

    fun mock8(): USPMock = USPMock().apply {
        description = MockUSPLabel(
            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor i ncididun.",
            color = USPColorMock(alpha = 100, hex = "#292929")
        )
        iconSize = MockIconSize(width = 40, height = 40)
        icon = "https://media.brand.example/img/usp-8.png"
    }

    /**
     * The only mock with a null description and a non-default 24 by 24 size; its icon address
     * repeats mock8's.
     */
    fun mock9(): USPMock = USPMock().apply {
        description = null
        iconSize = MockIconSize(width = 24, height = 24)
        icon = "https://media.brand.example/img/usp-8.png"
    }

}
