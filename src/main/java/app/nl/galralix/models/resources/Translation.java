/*
 * ORMLite entity for one translated text, stored in the "translation" table with one row per
 * locale and key pair. getId derives the primary key from locale and unique_key, and
 * getTranslation picks the mobile text over the desktop text and renders it from HTML. save writes
 * the row through the app's DatabaseHelper and releases the helper afterwards.
 */
package app.nl.galralix.models.resources;

import android.text.Html;

import app.nl.galralix.Application;
import app.nl.galralix.services.DatabaseHelper;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.Date;

@DatabaseTable(tableName = "translation")
public class Translation {
    public static final String LOCALE = "locale";
    public static final String UNIQUE_KEY = "unique_key";

    /**
     * useGetSet makes ORMLite read the key through getId, so the stored id is locale + unique_key
     * whatever was set. For example, "nl" and "home.title" give "nlhome.title".
     */
    @DatabaseField(id = true, useGetSet = true) protected String  id;
    /**
     * uniqueCombo on both columns allows only one row per locale and key pair.
     */
    @DatabaseField (uniqueCombo = true) protected String locale;
    @DatabaseField (uniqueCombo = true) protected String unique_key;
    @DatabaseField protected String desktop;
    @DatabaseField protected String mobile;
    @DatabaseField protected Date modified;

    /**
     * Instance stored by save()
     */
    protected Translation mModel = this;

    public String getId(){
        return locale + unique_key;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTranslation(){
        // An empty or null mobile text falls back to desktop; Html.fromHtml drops the markup and
        // String.valueOf turns the result into plain text.
        return String.valueOf(Html.fromHtml((mobile == null || mobile.isEmpty()) ? desktop : mobile));
    }

    public Date getModified(){
        return modified;
    }

    /**
     * Inserts or updates the row by id and returns ORMLite's status, or null after a SQLException.
     * The finally block pairs every getHelper with a releaseHelper.
     */
    public Dao.CreateOrUpdateStatus save() {
        try {
            DatabaseHelper helper = OpenHelperManager.getHelper(Application.getAppContext(), DatabaseHelper.class);
            Dao<Translation, String> dao = helper.getDao((Class<Translation>)getClass());

            return dao.createOrUpdate(getClass().cast(mModel));
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }
}
