/*
 * Callback interface with one method, focused(), taking no arguments.
 */
package app.nl.galralix.features.searchbar.nearby.adapter;

public interface OnViewFocusHandler {
    void focused();
}
