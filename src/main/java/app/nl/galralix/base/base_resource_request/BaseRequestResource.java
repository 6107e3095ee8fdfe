/*
 * Gives request resources the current locale and translated strings, both read from the
 * LocaleHandler instance at call time and inherited by every subclass.
 */
package app.nl.galralix.base.base_resource_request;

import app.nl.galralix.utils.localehandler.LocaleHandler;

import java.io.Serializable;
import java.util.Locale;

public abstract class BaseRequestResource implements Serializable {
    protected Locale getLocale() {
        return LocaleHandler.Companion.getInstance().getLocale();
    }
    protected String getTranslation(String nativeStrKey) {
        return LocaleHandler.Companion.getInstance().getTranslation(nativeStrKey);
    }
}
