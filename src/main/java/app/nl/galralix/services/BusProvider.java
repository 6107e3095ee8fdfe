/*
 * Hands every caller the same SDBus, created once when the class loads.
 */
package app.nl.galralix.services;

public final class BusProvider {

    private static final SDBus mBus = new SDBus();

    private BusProvider() {
        // No instances.
    }

    public static SDBus getInstance() {
        return mBus;
    }
}
