/*
 * Marks a menu item as selected by setting its checked state.
 */
package app.nl.galralix.extension

import android.view.MenuItem

fun MenuItem.setSelected() {
    isChecked = true
}
