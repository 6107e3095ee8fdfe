/*
 * Single no-argument callback fired when a search bar update happens.
 */
package app.nl.galralix.listener;

public interface SearchBarUpdatedListener {
    public void updated();
}
