/*
 * Describes a category button group: its selection mode, buttons, the selected item strings and an
 * optional default key.
 */
package nl.galralix.sdelements.component.category.model

import java.util.ArrayList

data class CategoryButtonGroupPresentable(
    val selectionType: SelectionType,
    val selectedItems: ArrayList<String> = arrayListOf(),
    val items: ArrayList<CategoryButtonPresentable>,
    val defaultKey: String? = null
)
