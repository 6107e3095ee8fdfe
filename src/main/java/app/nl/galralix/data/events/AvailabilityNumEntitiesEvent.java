/*
 * Holds either a titled list of AvailabilityAmountOptionResource entries or a single entry, chosen
 * by constructor. Fields that the other constructor would fill stay null.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.resources.AvailabilityAmountOptionResource;

import java.util.ArrayList;

public class AvailabilityNumEntitiesEvent {

    private ArrayList<AvailabilityAmountOptionResource> dealItemResources;
    private AvailabilityAmountOptionResource dealItemResource;
    private String title;

    public AvailabilityNumEntitiesEvent(ArrayList<AvailabilityAmountOptionResource> dealItemResources, String title) {
        this.dealItemResources = dealItemResources;
        this.title = title;
    }

    /**
     * Leaves the list and title null, so getAllEntities and getTitle return null for such an
     * event.
     */
    public AvailabilityNumEntitiesEvent(AvailabilityAmountOptionResource dealItemResource) {
        this.dealItemResource = dealItemResource;
    }

    public ArrayList<AvailabilityAmountOptionResource> getAllEntities() {
        return dealItemResources;
    }

    public AvailabilityAmountOptionResource getEntity() {
        return dealItemResource;
    }

    public String getTitle() {
        return title;
    }
}
