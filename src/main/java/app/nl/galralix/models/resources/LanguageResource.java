/*
 * Gson model for a translation payload. Its _embedded block nests further LanguageResource
 * entries, each with its own _embedded list of per-locale translations. getTranslation looks up
 * one key for one locale and falls back to the entry's description. getTranslations flattens every
 * nested translation into one list and stamps each with its parent's key and modified date.
 */
package app.nl.galralix.models.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * Information about language
 */
public class LanguageResource extends BaseResource  {

    class Embedded implements Serializable {
        protected ArrayList<LanguageResource> language;

        protected ArrayList<Translation> locales;
    }

    protected String namespace;
    protected String unique_key;
    protected String description;
    protected Date modified;
    protected Boolean active;

    @SerializedName("_embedded")
    protected Embedded embedded;

    public LanguageResource() {
        super();
    }

    public String getTranslation(String key, String locale) {
        String defaultDescrition = "";
        // The label lets the inner loop leave both loops once the locale matches. When a key
        // matches but the locale does not, the search goes on, and a later entry with the same key
        // overwrites the fallback description.
        languages:
        for (LanguageResource languageResource: embedded.language) {
            if (languageResource.unique_key.equals(key)) {
                defaultDescrition = languageResource.description;

                for (Translation translation: languageResource.embedded.locales) {
                    if (translation.locale.equals(locale)) {
                        defaultDescrition = translation.desktop;
                        break languages;
                    }
                }
            }
        }

        return defaultDescrition;
    }

    public ArrayList<Translation> getTranslations() {
        ArrayList<Translation> translations = new ArrayList<>();

        for (LanguageResource l: embedded.language) {
            for (Translation t: l.embedded.locales) {
                // Changes the nested Translation objects in place, so they keep the parent key and
                // date after this call.
                t.unique_key = l.unique_key;
                t.modified = l.modified;

                translations.add(t);
            }
        }

        return translations;
    }
}
