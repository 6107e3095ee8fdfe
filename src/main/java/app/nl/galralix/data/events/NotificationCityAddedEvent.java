/*
 * Holds one immutable CityResource reference, set in the constructor and exposed by getCity.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.resources.CityResource;

public class NotificationCityAddedEvent {
    private final CityResource city;

    public NotificationCityAddedEvent(CityResource city) {
        this.city = city;
    }

    public CityResource getCity (){
        return city;
    }
}
