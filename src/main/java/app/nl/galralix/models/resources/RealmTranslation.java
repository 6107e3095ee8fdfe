/*
 * A Realm record for one translated string of a key in a language, with an id built from the key
 * and the locale.
 */
package app.nl.galralix.models.resources;

import android.text.Html;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class RealmTranslation extends RealmObject {

    @PrimaryKey
    public String id;
    @Index
    public String key;
    private String translation;
    public RealmLanguage language;

    public RealmTranslation() {
    }

    /**
     * The language must not be null, because setId reads its locale.
     */
    public RealmTranslation(String key, String translation, RealmLanguage language) {
        this.key = key;
        this.translation = translation;
        this.language = language;
        setId();
    }

    /**
     * For example, key "a" with locale "nl" gives id "a@nl". A null locale leaves the id unset.
     */
    private void setId() {
        String locale = language.locale;
        if (locale != null) {
            this.id = key + "@" + locale;
        }
    }

    /**
     * Renders the stored HTML to plain text; a null translation gives "".
     */
    public String getTranslation() {
        return translation == null ? "" : String.valueOf(Html.fromHtml(translation));
    }
}
