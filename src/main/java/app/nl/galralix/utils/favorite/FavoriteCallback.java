/*
 * Result callback: onResponse signals success, and failed carries the Throwable on error.
 */
package app.nl.galralix.utils.favorite;

public interface FavoriteCallback {

    void onResponse();

    void failed(Throwable t);
}
