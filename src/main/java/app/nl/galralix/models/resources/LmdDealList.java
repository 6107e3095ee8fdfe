/*
 * Pairs the two lists built by getSortedDealList: deals bookable on the chosen day and deals
 * bookable on a later day. The given lists are stored as passed, so callers share them.
 */
package app.nl.galralix.models.resources;

import java.util.ArrayList;

public class LmdDealList {
    private ArrayList<LmdListResource> availableDeals;
    private ArrayList<LmdListResource> unavailableDeals;

    public LmdDealList(ArrayList<LmdListResource> availableDeals, ArrayList<LmdListResource> unavailableDeals) {
        this.availableDeals = availableDeals;
        this.unavailableDeals = unavailableDeals;
    }

    public ArrayList<LmdListResource> getAvailableDeals() {
        return availableDeals;
    }

    public ArrayList<LmdListResource> getUnavailableDeals() {
        return unavailableDeals;
    }
}
