package app.nl.galralix.models.requests;

import java.io.Serializable;

import app.nl.galralix.models.resources.CityResource;

/**
 * Registers a device's push token. The city goes as its unique; a null member, city or device is
 * left out by Gson.
 */
public class NotificationRequest implements Serializable {

    private String member;
    private String token;
    private String city;
    private String locale;
    private String device;

    public NotificationRequest(String member, String token, CityResource city, String locale, String device) {
        this.member = member;
        this.token = token;
        this.city = city == null ? null : city.getUnique();
        this.locale = locale;
        this.device = device;
    }
}
