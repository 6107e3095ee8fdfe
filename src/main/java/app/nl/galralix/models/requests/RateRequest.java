/*
 * Carries a rating and a message; the rating is a boxed Integer, so it may be null, and its range
 * is not checked.
 */
package app.nl.galralix.models.requests;

import java.io.Serializable;

public class RateRequest implements Serializable {

    private Integer rating;
    private String message;

    public RateRequest(Integer rating, String message) {
        this.rating = rating;
        this.message = message;
    }
}
