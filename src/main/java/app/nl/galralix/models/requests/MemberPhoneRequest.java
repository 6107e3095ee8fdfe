/*
 * Body describing one phone number by name, country code and number, optionally tied to a member.
 */
package app.nl.galralix.models.requests;

import java.io.Serializable;

public class MemberPhoneRequest implements Serializable {

    private String member_unique, number, country_code, name, unique;

    public MemberPhoneRequest(String name, String country_code, String number) {
        this.name = name;
        this.country_code = country_code;
        this.number = number;
    }

    /**
     * Also sets member_unique and gives unique an explicit empty value; the three-argument form
     * leaves both null.
     */
    public MemberPhoneRequest(String name, String country_code, String number, String member_unique) {
        this.unique = "";
        this.name = name;
        this.country_code = country_code;
        this.number = number;
        this.member_unique = member_unique;
    }

    public String getName() {
        return name;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getNumber() {
        return number;
    }
}
