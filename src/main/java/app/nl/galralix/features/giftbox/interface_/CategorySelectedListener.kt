/*
 * Callback interface that receives a selected item of type T.
 */
package app.nl.galralix.features.giftbox.interface_

interface CategorySelectedListener<T> {
    fun onCategorySelected(item: T)
}
