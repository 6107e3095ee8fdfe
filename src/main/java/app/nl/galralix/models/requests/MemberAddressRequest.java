/*
 * Body for a member address: the member's unique id plus street, number, postal code, city, name
 * and country, with the fields named in snake_case.
 */
package app.nl.galralix.models.requests;

import java.io.Serializable;

public class MemberAddressRequest implements Serializable {

    private String member_unique, street, number, postal_code, city, name, country;

    public MemberAddressRequest(String member_unique, String street, String number, String postal_code, String city, String name, String country) {
        this.member_unique = member_unique;
        this.street = street;
        this.number = number;
        this.postal_code = postal_code;
        this.city = city;
        this.name = name;
        this.country = country;
    }
}
