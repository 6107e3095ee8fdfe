/*
 * Carries a member, a code, a reference and a new password in one body; the constructor takes
 * member first, ahead of code, reference and password.
 */
package app.nl.galralix.models.requests;

import java.io.Serializable;

public class PasswordRequest implements Serializable {

    private String code;
    private String reference;
    private String password;
    private String member;

    public PasswordRequest(String member, String code, String reference, String password) {
        this.member = member;
        this.code = code;
        this.reference = reference;
        this.password = password;
    }
}
