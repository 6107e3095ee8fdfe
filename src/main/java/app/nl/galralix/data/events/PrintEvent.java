/*
 * Optionally carries a URL; after the no-argument constructor, getUrl returns null.
 */
package app.nl.galralix.data.events;

public class PrintEvent {

    private String url;

    public PrintEvent() {
    }

    public PrintEvent(String url) {
        this.url = url;
    }

    public String getUrl() { return url; }

}
