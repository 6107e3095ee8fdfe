/*
 * Serializable holder for member, code and email, set once by the constructor and with no getters
 * or setters.
 */
package app.nl.galralix.models.requests;

import java.io.Serializable;

public class GiftCardRequest implements Serializable {

    private String member;
    private String code;
    private String email;

    public GiftCardRequest(String member, String code, String email) {
        this.member = member;
        this.code = code;
        this.email = email;
    }
}
