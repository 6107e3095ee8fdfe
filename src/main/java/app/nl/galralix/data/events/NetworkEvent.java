/*
 * Carries one boolean, fixed at construction and read back through hasNetwork.
 */
package app.nl.galralix.data.events;

public class NetworkEvent {

    private boolean hasNetwork;

    public NetworkEvent(boolean hasNetwork) {
        this.hasNetwork = hasNetwork;
    }

    public boolean hasNetwork() {
        return hasNetwork;
    }
}
