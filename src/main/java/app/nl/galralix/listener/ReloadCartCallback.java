package app.nl.galralix.listener;

/**
 * An interface to add a callback implementation for a cart reload
 */
public interface ReloadCartCallback {

    /**
     * A callback called for a cart reload
     */
    void didReloadCart(boolean confirm);
}
