/*
 * A Realm record for one language, keyed by its locale, with a modified stamp and its
 * translations.
 */
package app.nl.galralix.models.resources;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

public class RealmLanguage extends RealmObject {

    @PrimaryKey
    public String locale;
    public String modified;
    /**
     * Realm fills this from the reverse link RealmTranslation.language; it is not stored. The
     * constructors set it to null for unmanaged objects.
     */
    @LinkingObjects("language")
    public RealmResults<RealmTranslation> translations;

    public RealmLanguage() {
        translations = null;
    }

    public RealmLanguage(String locale, String modified) {
        translations = null;
        this.locale = locale;
        this.modified = modified;
    }
}
