/*
 * Holds a string-keyed map of Availability entries and returns the stored map itself.
 */
package app.nl.galralix.models.resources.availability;

import java.util.HashMap;

public class Times {
    private HashMap<String, Availability> times = new HashMap<>();

    public HashMap<String, Availability> get() {
        return times;
    }
}
