/*
 * Lists the selection modes a category button group can use.
 */
package nl.galralix.sdelements.component.category.model

enum class SelectionType {
    MULTI_SELECT, SINGLE_SELECT, SINGLE_SELECT_GRID
}
