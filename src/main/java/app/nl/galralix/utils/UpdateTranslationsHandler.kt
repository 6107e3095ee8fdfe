package app.nl.galralix.utils

/**
 * Called once LocaleHandler has finished flushing or updating the stored translations.
 */
fun interface UpdateTranslationsHandler<T> {
    fun onCompletion()
}
