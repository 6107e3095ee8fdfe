/*
 * Holds a password check result; valid defaults to false, and getTitle and getMessage turn null
 * into an empty string.
 */
package app.nl.galralix.models.resources;

public class MemberPasswordCheckRecourse {
    protected String title;
    protected boolean valid;
    protected String message;

    public boolean isValid() {
        return valid;
    }

    public String getTitle() {
        return ((title == null) ? "" : title);
    }

    public String getMessage() {
        return ((message == null) ? "" : message);
    }
}
