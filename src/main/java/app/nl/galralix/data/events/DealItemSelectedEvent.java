/*
 * Carries a single DealItemResource reference, passed to the constructor and returned by
 * getDealItemResource without change.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.resources.DealItemResource;

public class DealItemSelectedEvent {

    private DealItemResource dealItemResource;

    public DealItemSelectedEvent(DealItemResource dealItemResource) {
        this.dealItemResource = dealItemResource;
    }

    public DealItemResource getDealItemResource() {
        return dealItemResource;
    }
}
