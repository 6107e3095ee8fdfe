/*
 * Callback with no arguments, used to signal that some work has completed.
 */
package app.nl.galralix.listener;

public interface CompletionHandler {
    void completed();
}
