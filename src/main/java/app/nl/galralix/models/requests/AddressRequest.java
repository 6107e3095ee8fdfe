/*
 * Builds a request body that wraps one address record. The record is filled from the logged-in
 * member's stored address, from a given shipping address plus the member's contact details, or
 * from explicit values.
 */
package app.nl.galralix.models.requests;

import app.nl.galralix.models.resources.AddressResource;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.services.LoginManager;

import java.io.Serializable;

public class AddressRequest implements Serializable {

    protected Address address;

    /**
     * Uses the member held by LoginManager. With no member, or a member without an address, every
     * Address field stays null; email and phone are copied only when the stored address exists.
     */
    public AddressRequest() {
        this.address = new Address();

        MemberResource member = LoginManager.getInstance().getMember();
        if (member != null) {
            AddressResource addressResource = member.getAddress();
            if (addressResource != null) {
                this.address.address = addressResource.getStreet();
                this.address.number = addressResource.getNumber();
                this.address.postalCode = addressResource.getPostalCode();
                this.address.email = member.getEmail();
                this.address.name = addressResource.getName();
                this.address.country = addressResource.getCountry();
                this.address.city = addressResource.getCity();
                this.address.phone = member.getPhoneNumber();
            }
        }
    }

    /**
     * shipping_address must be non-null, and its street goes into the address field. Email and
     * phone come from the logged-in member and stay null when there is none.
     */
    public AddressRequest(AddressResource shipping_address) {
        this.address = new Address();
        final MemberResource member = LoginManager.getInstance().getMember();

        this.address.address = shipping_address.getStreet();
        this.address.number = shipping_address.getNumber();
        this.address.postalCode = shipping_address.getPostalCode();
        this.address.name = shipping_address.getName();
        this.address.country = shipping_address.getCountry();
        this.address.city = shipping_address.getCity();

        if (member != null) {
            this.address.email = member.getEmail();
            this.address.phone = member.getPhoneNumber();
        }
    }

    public AddressRequest(String address, String number, String postalCode, String email, String name, String country, String city, String phone) {
        this.address = new Address();
        this.address.address = address;
        this.address.number = number;
        this.address.postalCode = postalCode;
        this.address.email = email;
        this.address.name = name;
        this.address.country = country;
        this.address.city = city;
        this.address.phone = phone;
    }

    /**
     * Inner class holding the payload; the street is stored under address, and email and phone sit
     * beside the postal fields.
     */
    public class Address {
        public String address;
        public String number;
        public String postalCode;
        public String email;
        public String name;
        public String country;
        public String city;
        public String phone;
    }
}
