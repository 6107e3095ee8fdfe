/*
 * Serializable base for resource models. On each call it forwards plain, filtered and
 * extras-returning translation lookups to the LocaleHandler singleton, and it keeps no translation
 * state of its own.
 */
package app.nl.galralix.base.sd_base_resource

import app.nl.galralix.utils.localehandler.LocaleHandler
import app.nl.galralix.utils.localehandler.models.Extras

import java.io.Serializable

abstract class SDMainBaseResource : Serializable {

    protected fun getTranslation(unique_key: String): String {
        return LocaleHandler.getInstance().getTranslation(unique_key)
    }

    protected fun getFilteredTranslation(unique_key: String?, target: String?): String {
        return LocaleHandler.getInstance().getFilteredTranslation(unique_key, target)
    }

    /**
     * This is the only open lookup, so subclasses may change how extras are resolved.
     */
    protected open fun getFilteredTranslationWithExtras(unique_key: String?, target: String?): Extras? {
        return LocaleHandler.getInstance().getFilteredTranslationWithExtras(unique_key, target)
    }

    companion object {
        /**
         * Fixed serial version, so serialized subclass instances stay readable while this value is
         * unchanged.
         */
        private const val serialVersionUID = 1337L
    }

}
