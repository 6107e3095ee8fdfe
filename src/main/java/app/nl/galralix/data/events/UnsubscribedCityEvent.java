/*
 * Event carrying one CityResource, stored in a final field at construction and returned unchanged
 * by getCity(), with no null check.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.resources.CityResource;

public class UnsubscribedCityEvent
{
	private final CityResource city;

	public UnsubscribedCityEvent(CityResource city)
	{
		this.city = city;
	}

	public CityResource getCity()
	{
		return this.city;
	}
}
