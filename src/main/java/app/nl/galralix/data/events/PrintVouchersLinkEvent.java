/*
 * Carries one link string, stored as given and returned by getLink.
 */
package app.nl.galralix.data.events;

public class PrintVouchersLinkEvent {

    private String link;

    public PrintVouchersLinkEvent(String link) {
        this.link = link;
    }

    public String getLink() { return link; }
}
