/*
 * Gson model of a translation download: locale, last_modification stamp, count and a key-to-text
 * map; only the stamp and the map have getters.
 */
package app.nl.galralix.models.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class TranslationResponseResource implements Serializable {
    private String locale;

    @SerializedName("last_modification")
    private String lastModification;

    private Integer count;

    private HashMap<String, String> translations;

    public String getLastModification() {
        return lastModification;
    }

    public HashMap<String, String> getTranslations() {
        return translations;
    }
}
