/*
 * Carries a city name for updating a city label.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.utils.constant.Constants;

public class UpdateCityLabelEvent {

	private String city;

	public UpdateCityLabelEvent(String city) {
		this.city = city;
	}

	/**
	 * A null city comes back as Constants.STRINGS_BLANK, so callers need no null check.
	 */
	public String getCity() {
		return city == null ? Constants.STRINGS_BLANK: this.city;
	}
}
