/*
 * Gives RecyclerView adapters the same translation and locale helpers as the BaseAdapter base,
 * each delegating to LocaleHandler.getInstance() on every call.
 */
package app.nl.galralix.base.adapters

import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.utils.localehandler.LocaleHandler
import java.util.Locale

abstract class SDCustomRecyclerViewAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    companion object {
        /**
         * JvmStatic lets Java subclasses and callers use these helpers as plain static methods.
         */
        @JvmStatic
        fun getTranslation(unique_key: String): String {
            return LocaleHandler.getInstance().getTranslation(unique_key)
        }

        @JvmStatic
        fun getFilteredTranslation(text: String?, target: String?): String {
            return LocaleHandler.getInstance().getFilteredTranslation(text, target)
        }

        @JvmStatic
        fun getLocale(): Locale {
            return LocaleHandler.getInstance().locale
        }
    }
}
