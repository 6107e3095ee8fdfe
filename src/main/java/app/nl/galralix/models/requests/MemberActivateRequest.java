/*
 * Body carrying an activation code and a reference for a member.
 */
package app.nl.galralix.models.requests;

public class MemberActivateRequest {

    private String code, reference;

    public MemberActivateRequest(String code, String reference) {
        this.code = code;
        this.reference = reference;
    }
}
