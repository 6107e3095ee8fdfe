/*
 * Gives bottom-sheet RecyclerView adapters a shared base whose static helper, callable from Java
 * too, looks up translated text through the LocaleHandler singleton.
 */
package app.nl.galralix.view.bottomsheet.adapters

import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.utils.localehandler.LocaleHandler

abstract class BottomSheetRecyclerViewAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    companion object {

        @JvmStatic
        fun getTranslation(translationKey: String): String {
            return LocaleHandler.getInstance().getTranslation(translationKey)
        }
    }
}
