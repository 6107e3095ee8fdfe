/*
 * Serializable request carrying a link and a city slug; the one-argument constructor sets the slug
 * to an empty string instead of leaving it null.
 */
package app.nl.galralix.models.requests;

import java.io.Serializable;

public class LinkRequest implements Serializable {

    private String link;
    private String city_slug;

    public LinkRequest(String link) {
        this.link = link;
        this.city_slug = "";
    }

    public LinkRequest(String link, String city_slug) {
        this.link = link;
        this.city_slug = city_slug;
    }
}
