/*
 * Pairs a code with a reference for checking a password code; both are set once and there are no
 * getters.
 */
package app.nl.galralix.models.requests;

import java.io.Serializable;

public class PasswordCheckRequest implements Serializable {

    private String code;
    private String reference;

    public PasswordCheckRequest(String code, String reference) {
        this.code = code;
        this.reference = reference;
    }
}
