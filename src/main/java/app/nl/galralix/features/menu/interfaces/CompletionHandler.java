/*
 * A single-method callback that takes no arguments and returns no result, so a lambda can
 * implement it.
 */
package app.nl.galralix.features.menu.interfaces;

public interface CompletionHandler {
    void completed();
}
