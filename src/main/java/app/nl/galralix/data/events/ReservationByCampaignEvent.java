/*
 * Pairs a ReservationsItemResource with a back-stack flag and derives a campaign identifier from
 * the resource.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.resources.ReservationsItemResource;

public class ReservationByCampaignEvent {
    private ReservationsItemResource resource;
    private boolean addToBackStack;

    public ReservationByCampaignEvent(ReservationsItemResource resource, boolean addToBackStack) {
        this.resource = resource;
        this.addToBackStack = addToBackStack;

    }

    public ReservationsItemResource getResource() {
        return resource;
    }

    /**
     * Returns null instead of throwing when the resource is null; otherwise it returns the
     * resource's getUnique value.
     */
    public String getCampaignUnique(){
        if(getResource() == null){
            return null;
        }
        return getResource().getUnique();
    }

    public boolean isAddToBackStack() {
        return addToBackStack;
    }
}
