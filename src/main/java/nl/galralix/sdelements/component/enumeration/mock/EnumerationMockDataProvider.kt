/*
 * Builds fixed sample enumeration data: small mutable classes implement each model interface, and
 * two factory functions assemble a titled block with a background color and one or two rows of
 * items. Each factory creates the container with an empty row list, fills item lists with one icon
 * and one label per entry, then appends them through rows, which hands back the same list object
 * stored in _rows.
 */
package nl.galralix.sdelements.component.enumeration.mock

import java.util.ArrayList

import nl.galralix.sdelements.component.enumeration.model.EnumerationColorPresentable
import nl.galralix.sdelements.component.enumeration.model.EnumerationIconPresentable
import nl.galralix.sdelements.component.enumeration.model.EnumerationItemPresentable
import nl.galralix.sdelements.component.enumeration.model.EnumerationLabelPresentable
import nl.galralix.sdelements.component.enumeration.model.EnumerationPresentable

/**
 * Declared as an object, so the factories are called without construction, yet each call builds
 * fresh instances, so callers can change a result without affecting later calls.
 */
object EnumerationMockDataProvider {
    /**
     * Every sample in this file passes alpha 100 and a six-digit hex string with a leading hash.
     */
    class ColorPresentable(override var alpha: Int, override var hex: String) :
        EnumerationColorPresentable

    class LabelPresentable(override var text: String, override var color: EnumerationColorPresentable) :
        EnumerationLabelPresentable {
    }

    class IconPresentable(override var color: EnumerationColorPresentable) : EnumerationIconPresentable {}
    /**
     * The icon may be null by contract, but every item built here is given one.
     */
    class Item(override var icon: EnumerationIconPresentable?, override var label: EnumerationLabelPresentable) :
        EnumerationItemPresentable

    /**
     * _rows keeps the concrete Item type, while rows presents the same lists under the interface's
     * item type.
     */
    class EnumerationMockData(
        override var label: EnumerationLabelPresentable?,
        override var backgroundColor: EnumerationColorPresentable,
        var _rows: ArrayList<ArrayList<Item>>
    ) : EnumerationPresentable {
        // Exposes the mock rows under the interface's item type
        override val rows: ArrayList<ArrayList<EnumerationItemPresentable>>
            get() = _rows as ArrayList<ArrayList<EnumerationItemPresentable>>
    }

    /**
     * Returns one row of four items, each with a green icon and a dark label, on a light
     * background; the labels range from a short phrase to a long paragraph and include inline
     * markup tags.
     */
    fun singleEnumerationRow(): EnumerationMockData {
        val data = EnumerationMockData(
            LabelPresentable("Opsomming", ColorPresentable(100, "#292929")),
            ColorPresentable(100, "#E9F5FF"),
            arrayListOf()
        )
        val list = arrayListOf<EnumerationItemPresentable>()
        val label1 = LabelPresentable("<strong>Korting</strong> op <u>mobile</u> deals in Den-Bosch \uD83D\uDE0B\"", ColorPresentable(100, "#292929"))
        list.add(Item(IconPresentable(ColorPresentable(100, "#40BF4B")), label1))
        val label2 = LabelPresentable("Lorem ipsum dolor sit amet", ColorPresentable(100, "#292929"))
        list.add(Item(IconPresentable(ColorPresentable(100, "#40BF4B")), label2))
        val label3 = LabelPresentable("Ga snel naar <a href=\"https://www.voordeelshop.example/\">Voordeelshop</a> voor de laatste deals!!!", ColorPresentable(100, "#292929"))
        list.add(Item(IconPresentable(ColorPresentable(100, "#40BF4B")), label3))
        val label4 = LabelPresentable("Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididun. Lorem ipsum dolor sit amet, consectetur adipiscing elit", ColorPresentable(100, "#292929"))
        list.add(Item(IconPresentable(ColorPresentable(100, "#40BF4B")), label4))
        // Adding through rows writes into the empty list passed to the constructor, so data ends
        // up with exactly one row.
        data.rows.add(list)
        return data
    }

    /**
     * Repeats the four items of the single-row sample under a different background, then adds a
     * second row of two items.
     */
    fun multipleEnumerationRows(): EnumerationMockData {
        val data = EnumerationMockData(
            LabelPresentable("Opsomming", ColorPresentable(100, "#292929")),
            ColorPresentable(100, "#fcfaeb"),
            arrayListOf()
        )
        val list = arrayListOf<EnumerationItemPresentable>()
        val label1 = LabelPresentable("<strong>Korting</strong> op <u>mobile</u> deals in Den-Bosch \uD83D\uDE0B\"", ColorPresentable(100, "#292929"))
        list.add(Item(IconPresentable(ColorPresentable(100, "#40BF4B")), label1))
        val label2 = LabelPresentable("Lorem ipsum dolor sit amet", ColorPresentable(100, "#292929"))
        list.add(Item(IconPresentable(ColorPresentable(100, "#40BF4B")), label2))
        val label3 = LabelPresentable("Ga snel naar <a href=\"https://www.voordeelshop.example/\">Voordeelshop</a> voor de laatste deals!!!", ColorPresentable(100, "#292929"))
        list.add(Item(IconPresentable(ColorPresentable(100, "#40BF4B")), label3))
        val label4 = LabelPresentable("Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididun. Lorem ipsum dolor sit amet, consectetur adipiscing elit", ColorPresentable(100, "#292929"))
        list.add(Item(IconPresentable(ColorPresentable(100, "#40BF4B")), label4))

        // A separate list is needed so that the second row is its own entry rather than extending
        // the first.
        val list1 = arrayListOf<EnumerationItemPresentable>()
        val label5 = LabelPresentable("This is the first line in the second row", ColorPresentable(100, "#292929"))
        list1.add(Item(IconPresentable(ColorPresentable(100, "#40BF4B")), label5))
        val label6 = LabelPresentable("Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididun. Lorem ipsum dolor sit amet, consectetur adipiscing elit", ColorPresentable(100, "#292929"))
        list1.add(Item(IconPresentable(ColorPresentable(100, "#40BF4B")), label6))

        // The order of these calls sets the row order, so rows[0] holds four items and rows[1]
        // holds two.
        data.rows.add(list)
        data.rows.add(list1)
        return data
    }
}
