/*
 * Wraps one Boolean response; the getter returns null when it is absent.
 */
package app.nl.galralix.models.resources;

import java.io.Serializable;

public class Result implements Serializable {
    private Boolean response;

    public Boolean getResponse() {
        return response;
    }
}
