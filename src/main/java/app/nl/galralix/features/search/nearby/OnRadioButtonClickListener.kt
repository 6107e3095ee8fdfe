/*
 * Contract through which a tag cloud item reports a click, giving the clicked view and the tag it
 * now selects.
 */
package app.nl.galralix.features.search.nearby

import android.view.View

interface OnRadioButtonClickListener {
    fun onClick(view: View?, newSelectedTag: String)
}
