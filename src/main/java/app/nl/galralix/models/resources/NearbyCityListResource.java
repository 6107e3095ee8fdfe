/*
 * Wraps a list of nearby cities. getCities turns a missing list into a new empty one, so hasCities
 * is false for both a missing and an empty list.
 */
package app.nl.galralix.models.resources;

import java.io.Serializable;
import java.util.ArrayList;

public class NearbyCityListResource implements Serializable {

    private ArrayList<NearbyCityResource> cities;

    public ArrayList<NearbyCityResource> getCities() {
        if (cities == null) return new ArrayList<>();
        return cities;
    }

    public boolean hasCities()
    {
        return (getCities().size() > 0);
    }
}
