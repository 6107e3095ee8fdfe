package app.nl.galralix.features.search.nearby.adapter;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface OnViewFocusHandler {
    // Called when the owning view gets focus
    void focused();
}
