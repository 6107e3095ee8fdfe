/*
 * An empty marker object; only its type carries meaning, because it holds no data.
 */
package app.nl.galralix.features.menu.events;

public class LoginEvent {
    public LoginEvent() {}
}
