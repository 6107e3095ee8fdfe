/*
 * Callback through which the menu adapter reports a tapped item row.
 */
package app.nl.galralix.features.playground.adapter;

public interface OnPlaygroundMenuItemClickListener {
    void onClick(PlaygroundMenuItem item);
}
