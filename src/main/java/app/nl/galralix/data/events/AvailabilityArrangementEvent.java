/*
 * Carries one of three shapes of ReservationModuleResource data, chosen by constructor: a flat
 * list, a map of lists keyed by string, or a single resource. Only the field set by that
 * constructor is non-null, and the other two getters return null.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.resources.ReservationModuleResource;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class AvailabilityArrangementEvent {

    private ArrayList<ReservationModuleResource> dealItemResources;
    /**
     * Iterating this map visits keys in the order they were inserted, since it is a LinkedHashMap.
     */
    private LinkedHashMap<String, ArrayList<ReservationModuleResource>> reservationModuleResources;
    private ReservationModuleResource dealItemResource;

    public AvailabilityArrangementEvent(ArrayList<ReservationModuleResource> dealItemResources) {
        this.dealItemResources = dealItemResources;
    }

    public AvailabilityArrangementEvent(LinkedHashMap<String, ArrayList<ReservationModuleResource>> reservationModuleResources) {
        this.reservationModuleResources = reservationModuleResources;
    }

    public AvailabilityArrangementEvent(ReservationModuleResource dealItemResource) {
        this.dealItemResource = dealItemResource;
    }

    public ArrayList<ReservationModuleResource> getDeals() {
        return dealItemResources;
    }

    public ReservationModuleResource getArrangement() {
        return dealItemResource;
    }

    public LinkedHashMap<String, ArrayList<ReservationModuleResource>> getReservationModuleResources() {
        return reservationModuleResources;
    }
}
