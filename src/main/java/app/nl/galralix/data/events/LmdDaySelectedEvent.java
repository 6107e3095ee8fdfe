/*
 * Carries either a deal resource with a date and a person count, or a single map deal item; each
 * constructor leaves the other form's fields null or zero.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.resources.LmdDealResource;
import app.nl.galralix.spontaan.models.mapDeals.RestaurantNearbyMapDealItem;

import java.util.Date;

public class LmdDaySelectedEvent {

    private final LmdDealResource lmdDealResource;
    private final RestaurantNearbyMapDealItem selectedDeal;

    private final Date date;
    private final int numberOfPersons;

    public LmdDaySelectedEvent(LmdDealResource lmdDealResource, Date date, int numberOfPersons) {
        this.lmdDealResource = lmdDealResource;
        this.selectedDeal = null;
        this.date = date;
        this.numberOfPersons = numberOfPersons;
    }

    public LmdDaySelectedEvent(RestaurantNearbyMapDealItem restaurantNearbyMapDealItem) {
        this.lmdDealResource = null;
        this.selectedDeal = restaurantNearbyMapDealItem;
        this.date = null;
        // A map-item event has no date and 0 persons.
        this.numberOfPersons = 0;
    }

    public Date getDate() {
        return date;
    }

    public LmdDealResource getLmdDealResource() {
        return lmdDealResource;
    }

    public int getNumberOfPersons() {
        return numberOfPersons;
    }

    public RestaurantNearbyMapDealItem getSelectedDeal() {
        // Never returns null: with the first constructor, each call builds a new empty item, so
        // two calls give different objects.
        return selectedDeal == null ? new RestaurantNearbyMapDealItem() : selectedDeal;
    }
}
