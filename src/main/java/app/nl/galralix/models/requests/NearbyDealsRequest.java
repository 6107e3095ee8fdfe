/*
 * Holds the two inputs for a nearby-deals lookup, the coordinates and a selected tag, as plain
 * strings that the setters can change after construction.
 */
package app.nl.galralix.models.requests;

public class NearbyDealsRequest {

    /**
     * The coordinates are kept as one string, and the class neither parses nor checks its format.
     */
    private String coordinates;
    private String selectedTag;

    public NearbyDealsRequest(String coordinates, String selectedTag) {
        this.coordinates = coordinates;
        this.selectedTag = selectedTag;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public String getSelectedTag() {
        return selectedTag;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public void setSelectedTag(String selectedTag) {
        this.selectedTag = selectedTag;
    }
}
