/*
 * Base RecyclerView view holder that gives subclasses key-based translation. Its companion gives
 * them the current locale and the shared date formatter, each read again on every access rather
 * than cached.
 */
package app.nl.galralix.base.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.utils.dateFormatter.SDDateFormatter
import app.nl.galralix.utils.localehandler.LocaleHandler

import java.util.Locale

abstract class SDCustomViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    protected fun getTranslation(unique_key: String): String {
        return LocaleHandler.getInstance().getTranslation(unique_key)
    }

    companion object {
        val locale: Locale
            get() = LocaleHandler.getInstance().locale

        @JvmStatic
        val sDDateFormatter: SDDateFormatter
            get() = SDDateFormatter
    }
}
