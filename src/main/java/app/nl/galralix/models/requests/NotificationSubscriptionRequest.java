/*
 * Carries a city and a device string for a notification subscription; the constructor sets both
 * once and there are no getters.
 */
package app.nl.galralix.models.requests;

import java.io.Serializable;

public class NotificationSubscriptionRequest implements Serializable {

    private String city;
    private String device;

    public NotificationSubscriptionRequest(String city, String device) {
        this.city = city;
        this.device = device;
    }

}
