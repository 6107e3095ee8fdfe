/*
 * Gives list adapters built on BaseAdapter static helpers that pass translation and locale lookups
 * to the LocaleHandler instance, fetched afresh on each call.
 */
package app.nl.galralix.base.adapters

import android.widget.BaseAdapter
import app.nl.galralix.utils.localehandler.LocaleHandler
import java.util.Locale

abstract class SDCustomBaseAdapter : BaseAdapter() {
    companion object {
        @JvmStatic
        fun getTranslation(unique_key: String): String {
            return LocaleHandler.getInstance().getTranslation(unique_key)
        }

        /**
         * Protected, unlike getTranslation, so only subclasses can reach it.
         */
        @JvmStatic
        protected fun getFilteredTranslation(text: String?, target: String?): String {
            return LocaleHandler.getInstance().getFilteredTranslation(text, target)
        }

        @JvmStatic
        protected fun getLocale(): Locale {
            return LocaleHandler.getInstance().locale
        }
    }
}
