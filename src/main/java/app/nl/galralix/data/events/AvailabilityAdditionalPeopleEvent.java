/*
 * Holds either a list of AvailabilityAmountOptionResource entries with a title, or one such entry,
 * depending on which constructor built it. Fields that the chosen constructor does not set stay
 * null.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.resources.AvailabilityAmountOptionResource;

import java.util.ArrayList;

public class AvailabilityAdditionalPeopleEvent {

    private ArrayList<AvailabilityAmountOptionResource> dealItemResources;
    private AvailabilityAmountOptionResource dealItemResource;
    private String title;

    public AvailabilityAdditionalPeopleEvent(ArrayList<AvailabilityAmountOptionResource> dealItemResources, String title) {
        this.dealItemResources = dealItemResources;
        this.title = title;
    }

    /**
     * Leaves the list and title null, so getPeople and getTitle return null for events built here.
     */
    public AvailabilityAdditionalPeopleEvent(AvailabilityAmountOptionResource dealItemResource) {
        this.dealItemResource = dealItemResource;
    }

    public ArrayList<AvailabilityAmountOptionResource> getPeople() {
        return dealItemResources;
    }

    public AvailabilityAmountOptionResource getPerson() {
        return dealItemResource;
    }

    public String getTitle() {
        return title;
    }
}
