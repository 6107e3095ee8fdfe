/*
 * Reads a date_times map from the server, keyed first by date string and then by time, with an
 * Availability for each time. It answers availability questions for a party size.
 * getAvailableTimes keeps one date's times whose max covers the amount, isOpenOnDate asks whether
 * any time on a date does, and hasAvailabilityForAmount asks the same across every date. The
 * overloads taking a type ignore it and delegate.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.models.resources.availability.Availability;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class LmdReservationModuleResource extends BaseReservationModuleResource {

    @SerializedName("date_times")
    protected LinkedHashMap<String, LinkedHashMap<String, Availability>> dateTimes;

    public Map getAvailableTimes(String type, String date, int amount) {
        return getAvailableTimes(date, amount);
    }

    @Override
    public Map getAvailableTimes(String date, int amount) {
        // Missing data or an unknown date return an empty map rather than null, so callers can
        // iterate the result directly.
        if (dateTimes == null || !dateTimes.containsKey(date)) {
            // For crash
            return new LinkedTreeMap<>();
        }

        // Guards against day values of another shape, as hasAvailabilityForAmount also does.
        // instanceof is false for a null entry too.
        if (dateTimes.get(date) instanceof Map == false) {
            // For crash
            return new LinkedTreeMap<>();
        }
        if (dateTimes.get(date).isEmpty()) {
            return new LinkedTreeMap<>();
        }
        Map.Entry<String, Availability> entry = dateTimes.get(date).entrySet().iterator().next();

        LinkedTreeMap times = new LinkedTreeMap<String, Availability>();
        // LinkedTreeMap keeps insertion order, so times come back in server order. For example,
        // with amount 4 a time with max 6 is kept and one with max 2 is dropped.
        for (Map.Entry<String, Availability> timeEntry : dateTimes.get(date).entrySet()) {
            Availability availability = timeEntry.getValue();
            if (availability.getMax() >= amount) {
                times.put(timeEntry.getKey(), timeEntry.getValue());
            }
        }
        return times;
    }

    public Boolean isOpenOnDate(String type, String date, Integer amount) {
        return isOpenOnDate(date, amount);
    }

    public Boolean isOpenOnDate(String date, Integer amount) {
        if (dateTimes == null) {
            // For crash
            return false;
        }

        // Runs before the containsKey check. instanceof is false for a missing or null entry, so
        // such dates already return false here.
        if (dateTimes.get(date) instanceof Map == false) {
            // For crash
            return false;
        }
        if (dateTimes.containsKey(date) && dateTimes.get(date) != null) {
            Map times = dateTimes.get(date);
            if (times.isEmpty()) {
                return false;
            }
            Map.Entry entry = (Map.Entry) times.entrySet().iterator().next();

            for (Map.Entry time : (Set<Map.Entry>) times.entrySet()) {
                Availability availability = (Availability) time.getValue();

                // Returns on the first time whose max reaches the amount. A null amount throws
                // when unboxed for the comparison.
                if (availability.getMax() >= amount) {
                    return true;
                }
            }
        }
        return false;
    } //END isOpenOnDate

    public Boolean hasAvailabilityForAmount(Integer amount) {
        if (dateTimes == null) {
            // For crash
            return false;
        }

        // Go through the different days
        for (Object item : dateTimes.values()) {
            // Day values of other shapes are skipped. Inner values are read as Availability and
            // their max is compared with amount.
            if (!(item instanceof Double || item instanceof ArrayList)) {
                Map availability = (Map) item;
                for (Map.Entry entry: (Set<Map.Entry>) availability.entrySet()) {
                    Availability number = (Availability) entry.getValue();
                    if (number.getMax() >= amount) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
