package app.nl.galralix.utils.localehandler.notifier.interfaces

/**
 * Description: Listener interface for language changes.
 */
interface LanguageChangeListener {
    /**
     * Called by LanguageChangeNotifier for each broadcast it receives.
     */
    fun onLanguageChange()
}
