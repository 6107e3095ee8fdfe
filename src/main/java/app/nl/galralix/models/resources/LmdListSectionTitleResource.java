/*
 * A list row showing one section heading. The title can be replaced through updateTile, and a null
 * title reads as empty.
 */
package app.nl.galralix.models.resources;

public class LmdListSectionTitleResource implements LmdListResource {
    private String title;

    // Constructor
    public LmdListSectionTitleResource(String title) {
        this.title = title;
    }

    // Getter
    public String getTitle() {
        return (title == null) ? "" : title;
    }
    public void updateTile(String newTitle) {
        this.title = newTitle;
    }
}
