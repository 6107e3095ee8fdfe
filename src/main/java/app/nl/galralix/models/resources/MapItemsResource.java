/*
 * Wraps the deals list of a map response; getDeals returns null when the payload has no deals.
 */
package app.nl.galralix.models.resources;

import java.io.Serializable;
import java.util.ArrayList;

public class MapItemsResource implements Serializable {
    private ArrayList<DealMapResource> deals;

    public ArrayList<DealMapResource> getDeals() {
        return deals;
    }
}
