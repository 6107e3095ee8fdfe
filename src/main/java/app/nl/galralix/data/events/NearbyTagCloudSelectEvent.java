/*
 * Carries one selected tag string.
 */
package app.nl.galralix.data.events;

public class NearbyTagCloudSelectEvent {

    private String selectedTag;

    public NearbyTagCloudSelectEvent(String selectedTag) {
        this.selectedTag = selectedTag;
    }

    /**
     * The no-argument form stores an empty tag, so getSelectedTag returns a non-null value for it.
     */
    public NearbyTagCloudSelectEvent() {
        this.selectedTag = "";
    }

    public String getSelectedTag() {
        return selectedTag;
    }
}
