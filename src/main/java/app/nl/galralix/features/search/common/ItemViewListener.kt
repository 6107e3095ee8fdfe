/*
 * Single-method interface, so a lambda can receive the clicked view and its item.
 */
package app.nl.galralix.features.search.common

import android.view.View

fun interface ItemViewListener<T> {
    fun onClick(view: View, item: T)
}
