/*
 * Marker class without state; receivers match on its type only.
 */
package app.nl.galralix.data.events;

public class NotificationCitySelectEvent {
    public NotificationCitySelectEvent() {
    }
}
