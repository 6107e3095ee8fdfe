/*
 * Gives event subclasses a protected translation lookup that delegates to the LocaleHandler
 * instance.
 */
package app.nl.galralix.base.events

import app.nl.galralix.utils.localehandler.LocaleHandler

abstract class SDCustomBaseEvent {
    protected fun getTranslation(unique_key: String): String {
        return LocaleHandler.getInstance().getTranslation(unique_key)
    }
}
