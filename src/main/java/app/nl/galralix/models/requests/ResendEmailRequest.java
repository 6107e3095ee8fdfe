/*
 * Wraps the single email address used to ask for an email to be sent again.
 */
package app.nl.galralix.models.requests;

import java.io.Serializable;

public class ResendEmailRequest implements Serializable {

    private String email;

    public ResendEmailRequest(String email) {
        this.email = email;
    }

}
