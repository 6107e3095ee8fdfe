/*
 * Wraps one bought-deal resource as an event payload; both string getters read their identifiers
 * straight from that resource.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.resources.BoughtDealResource;

public class ReservationNumOfEntitiesEvent {

    private BoughtDealResource mBoughtDealResource;

    public ReservationNumOfEntitiesEvent(BoughtDealResource boughtDealResource) {
        mBoughtDealResource = boughtDealResource;
    }

    public BoughtDealResource getBoughtDealResource() {
        return mBoughtDealResource;
    }

    /**
     * Goes through the getter, so a null resource given to the constructor makes this throw
     * NullPointerException.
     */
    public String getBoughtDealUnique() {
        return getBoughtDealResource().getUnique();
    }

    public String getBoughtDealUniqueWithMember() {
        return getBoughtDealResource().getUniqueWithMember();
    }
}
