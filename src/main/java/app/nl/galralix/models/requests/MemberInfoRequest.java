/*
 * Bundles the address, member and phone number parts of a member info resource with a birth date
 * string into one update body. Each part goes under the key given by @SerializedName.
 */
package app.nl.galralix.models.requests;

import app.nl.galralix.models.resources.MemberInfoResource;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MemberInfoRequest implements Serializable {

    @SerializedName("address")
    public MemberInfoResource.Address address;
    @SerializedName("member")
    public MemberInfoResource.Member member;
    @SerializedName("phone_number")
    public MemberInfoResource.PhoneNumber phoneNumber;
    @SerializedName("birth_date")
    public String birthDate;

    /**
     * The parts are stored by reference, not copied, so later changes to them show up in this
     * request.
     */
    public MemberInfoRequest(MemberInfoResource.Address address, MemberInfoResource.Member member, MemberInfoResource.PhoneNumber phoneNumber, String birthDate) {
        this.address = address;
        this.member = member;
        this.phoneNumber = phoneNumber;
        this.birthDate = birthDate;

    }
}
