/*
 * Callback with one method; its type parameter, named Boolean, shadows kotlin.Boolean.
 */
package app.nl.galralix.utils.localehandler.interfaces

interface TranslationFetchCallback<Boolean> {
    fun onSuccess(shouldFetchTranslations: Boolean)
}
