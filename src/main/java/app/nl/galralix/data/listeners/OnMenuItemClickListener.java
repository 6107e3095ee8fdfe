package app.nl.galralix.data.listeners;

import app.nl.galralix.features.menu.models.MenuItem;

/**
 * Used as a listener, to receive notification when a {@link MenuItem} is clicked.
 */
public interface OnMenuItemClickListener
{
    /**
     * Receives the clicked item itself rather than a position.
     */
    void onClick(MenuItem item);
}
