/*
 * Pairs a deal URL string with a flag. shouldScrollToMoreInfo returns the second constructor
 * argument, so the URL comes first and the flag second.
 */
package app.nl.galralix.data.events;

public class DealMoreInfoEvent {

    private boolean scrollToMoreInfo;

    private String dealUrl;

    public DealMoreInfoEvent(String dealUrl, boolean scrollToMoreInfo) {
        this.dealUrl = dealUrl;
        this.scrollToMoreInfo = scrollToMoreInfo;
    }

    public String getDealUrl() {
        return dealUrl;
    }

    public boolean shouldScrollToMoreInfo() {
        return scrollToMoreInfo;
    }
}
