/*
 * Lets dialog fragment subclasses fetch translated text by key from the shared LocaleHandler
 * singleton.
 */
package app.nl.galralix.base.fragments

import androidx.fragment.app.DialogFragment

import app.nl.galralix.utils.localehandler.LocaleHandler

abstract class SDCustomDialogFragment : DialogFragment() {

    protected fun getTranslation(unique_key: String): String {
        return LocaleHandler.getInstance().getTranslation(unique_key)
    }
}
