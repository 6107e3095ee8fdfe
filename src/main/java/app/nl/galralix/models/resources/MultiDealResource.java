/*
 * Holds reservation modules that Gson fills, keyed by string. The getter returns the map as
 * stored, so it is null when the data left it out.
 */
package app.nl.galralix.models.resources;

import java.util.HashMap;

public class MultiDealResource extends BaseResource {


    private HashMap<String, ReservationModuleResource> multideals;

    public HashMap<String, ReservationModuleResource> getMultideals() {
        return multideals;
    }

    public void setMultideals(HashMap<String, ReservationModuleResource> multideals) {
        this.multideals = multideals;
    }

}
