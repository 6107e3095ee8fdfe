/*
 * A list row holding a banner title and subtitle. Its getters turn null text into empty strings,
 * so views can bind them directly.
 */
package app.nl.galralix.models.resources;

public class LmdListBannerResource implements LmdListResource {
    private String title;
    private String subtitle;

    // Constructor
    public LmdListBannerResource(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    // Getter
    public String getTitle() {
        return (title == null) ? "" : title;
    }
    public String getSubtitle() {
        return (subtitle == null) ? "" : subtitle;
    }
}
