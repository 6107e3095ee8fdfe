/*
 * Lets dialog subclasses look up the translated string for a key from the shared LocaleHandler
 * instance.
 */
package app.nl.galralix.view.dialog;

import app.nl.galralix.utils.localehandler.LocaleHandler;

public abstract class CustomDialogBaseClass{
    protected String getTranslation(String key) {

        return LocaleHandler.Companion.getInstance().getTranslation(key);
    }
}
