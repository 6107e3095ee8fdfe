/*
 * Maps one row of the ORMLite "notification" table, each annotated field being a column. The
 * seven-argument constructor sets every column except id, which the database assigns on insert,
 * and read, which keeps Java's boolean default. Only title, message and the read state have
 * getters; the other columns are protected.
 */
package app.nl.galralix.models.resources;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A push message kept in the local database, keyed by a generated id. New notifications are
 * unread.
 */
@DatabaseTable(tableName = "notification")
public class Notification {

    /**
     * Boxed so that it stays null until ORMLite writes back the generated key when the row is
     * created.
     */
    @DatabaseField(generatedId = true) protected Integer id;
    @DatabaseField protected String title;
    @DatabaseField protected String message;
    @DatabaseField protected String notId;
    @DatabaseField protected String api;
    @DatabaseField protected String bigPicture;
    @DatabaseField protected String target;
    @DatabaseField protected String targetValue;
    @DatabaseField protected boolean read;

    /**
     * ORMLite needs a no-argument constructor.
     */
    public Notification() {
    }

    public Notification(String title, String message, String notId, String api, String bigPicture, String target, String targetValue) {
        this.title = title;
        this.message = message;
        this.notId = notId;
        this.api = api;
        this.bigPicture = bigPicture;
        this.target = target;
        this.targetValue = targetValue;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public boolean isRead() {
        return read;
    }
}
