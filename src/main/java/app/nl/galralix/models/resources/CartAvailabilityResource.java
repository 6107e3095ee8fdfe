/*
 * Holds cart availability for one deal: date_times maps each date key to a map of time keys with
 * Availability entries, and LinkedHashMap keeps them in the order they were read. Time lookups
 * keep only entries whose max covers the requested number of additional people.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.models.resources.availability.Availability;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.util.LinkedHashMap;
import java.util.Map;

public class CartAvailabilityResource extends BaseReservationModuleResource {

	@SerializedName("deal_unique")
	protected String dealUnique;

	@SerializedName("date_times")
	protected LinkedHashMap<String, LinkedHashMap<String, Availability>> dateTimes;


	public String getFirstDate() {
		// A null or empty map gives "".
		if (dateTimes != null && !dateTimes.isEmpty() && dateTimes.keySet().iterator().next() != null) {
			// Insertion order makes this the first date read from the data.
			return dateTimes.keySet().iterator().next();
		} else {
			return "";
		}
	}

	public Map getAvailableTimes(int additionalPeople) {
		// Looks up times for the first date only.
		return getAvailableTimes(getFirstDate(), additionalPeople);
	}

	@Override
	public Map getAvailableTimes(String date, int additionalPeople) {
		// An unknown date or missing data gives a new empty map.
		if (dateTimes != null  && dateTimes.containsKey(date) && dateTimes.get(date) != null) {
			Map<String, Availability> allTimeData = dateTimes.get(date);
			Map<String, Availability> filteredTimes = new LinkedTreeMap<>();
			for (Map.Entry<String, Availability> staffEntry : allTimeData.entrySet()) {
				// Keeps entries whose max is at least the request: max 4 keeps a request of 4 and
				// drops a request of 5.
				if(staffEntry.getValue().getMax() >= additionalPeople){
					filteredTimes.put(staffEntry.getKey(), staffEntry.getValue());
				}
			}
			return filteredTimes;
		}
		return new LinkedTreeMap();
	}

	public String getDealUnique() { return dealUnique; }
}
