/*
 * Pairs a CityResource with an immutable flag; fromShortList reports the boolean given as
 * shortList at construction.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.resources.CityResource;

public class CityFollowStatusChangedEvent {

	private final CityResource mCity;
	private final boolean mShortList;

	public CityFollowStatusChangedEvent(CityResource city, boolean shortList) {
		mCity = city;
		mShortList = shortList;
	}

	public CityResource getCity() {
		return mCity;
	}

	public boolean fromShortList() {
		return mShortList;
	}
}
