/*
 * Wraps a string-keyed map of Times and returns a new empty map when the field is null.
 */
package app.nl.galralix.models.resources.availability;

import java.util.HashMap;

public class DateTimes {
    private HashMap<String, Times> dates = new HashMap<>();

    public HashMap<String, Times> get() {
        return this.dates ==  null ? new HashMap<>() : this.dates;
    }
}
