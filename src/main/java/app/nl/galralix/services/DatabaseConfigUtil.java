/*
 * Run as a standalone program, writes ormlite_config.txt, the OrmLite table configuration for the
 * model classes listed below.
 */
package app.nl.galralix.services;

import app.nl.galralix.models.resources.Notification;
import app.nl.galralix.models.resources.Translation;

import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

public class DatabaseConfigUtil extends OrmLiteConfigUtil {

    /**
     * Only the classes in this array are written to the config file.
     */
    private static final Class<?>[] classes = new Class[] {
            Translation.class,
            Notification.class
    };

    public static void main(String[] args) throws Exception {
        writeConfigFile("ormlite_config.txt", classes);
    }
}
