/*
 * Describes one nearby city by name, slug and locale, plus a flag for switching locale. Every
 * string getter turns null into an empty string, and the flag is primitive, so a missing value
 * reads as false.
 */
package app.nl.galralix.models.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NearbyCityResource implements Serializable {

    private String name;
    private String slug;
    @SerializedName("locale")
    private String locale;
    @SerializedName("trigger_locale_change")
    private boolean triggerLocaleChange;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getSlug() {
        return slug == null ? "" : slug;
    }

    public String getLocale() {
        return locale == null ? "" : locale;
    }

    public boolean isTriggerLocaleChange() {
        return triggerLocaleChange;
    }
}
