/*
 * Wraps a string-keyed map of ArrangementPresentable lists that iterates in insertion order.
 * getArrangement returns the stored map reference itself, so changes a receiver makes are visible
 * to the sender.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.view.bottomsheet.interfaces.ArrangementPresentable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class AvailabilityMultiArrangementEvent {

    private LinkedHashMap<String, ArrayList<ArrangementPresentable>> dealsPerCategory;

    public AvailabilityMultiArrangementEvent(LinkedHashMap<String, ArrayList<ArrangementPresentable>> dealsPerCategory) {
        this.dealsPerCategory = dealsPerCategory;
    }

    public LinkedHashMap<String, ArrayList<ArrangementPresentable>> getArrangement() {
        return dealsPerCategory;
    }
}
