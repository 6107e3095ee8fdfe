/*
 * Holds the member details a form still needs, as sent by the server and read through Gson. wanted
 * names the sections to ask for, while member, address, phone_number and birth_date carry any
 * values already known. The nested classes can also be built directly. The getters return the
 * stored fields, except that getWanted and getCountryCode replace null with an empty value and
 * getBirthDate parses the stored string.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.models.resources.login.MemberResource;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The member data a voucher or campaign still needs: which sections are wanted and what is already
 * known for each. The birth date travels as "yyyy-MM-dd".
 */
public class MemberInfoResource implements Serializable {

    /**
     * Sections the form can show.
     */
    public enum Section {
        /**
         * Gson matches these constants by name, so the JSON values are exactly these spellings; a
         * value that matches none is read as null in the wanted list.
         */
        member,
        address,
        phone_number,
        birth_date
    }

    /**
     * Field names as the server reports them in validation errors.
     */
    public enum InputField {
        salutation,
        first_name,
        last_name,
        street,
        number,
        city,
        postal_code,
        country,
        phone_number,
        birth_date
    }

    /**
     * Each of these fields stays null when its key is missing from the response.
     */
    @SerializedName("wanted")
    private ArrayList<Section> wanted;
    @SerializedName("member")
    private Member member;
    @SerializedName("address")
    private Address address;
    @SerializedName("phone_number")
    private PhoneNumber phoneNumber;
    @SerializedName("birth_date")
    private String birthDate;

    /**
     * A new empty list when the key is missing.
     */
    public ArrayList<Section> getWanted() {
        // The empty list is new on each call and is not stored, so adding to it changes nothing
        // here.
        return wanted != null ? wanted : new ArrayList<>();
    }

    public Member getMember() {
        return member;
    }

    public Address getAddress() {
        return address;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public String getBirthDateString() {
        return birthDate;
    }

    /**
     * Null when no birth date is known or it is not in "yyyy-MM-dd" form.
     */
    public Date getBirthDate() {
        // An empty string is treated like a missing date.
        if (birthDate == null || birthDate.isEmpty()) {
            return null;
        }
        try {
            // A new formatter is made per call, so none is shared across threads. The formatter is
            // lenient and reads only the start of the string: "1990-05-17T10:00" parses as 17 May
            // 1990, and "1990-13-01" rolls over to 1 January 1991. The result is midnight in the
            // device's default time zone.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthDate);
        } catch (ParseException e) {
            // Text that doesn't start with a date, such as "17-05", yields null instead of an
            // exception.
            return null;
        }
    }

    /**
     * Salutation plus first and last name, the form's member section.
     */
    public static class Member implements Serializable {
        @SerializedName("salutation")
        private MemberResource.Salutation salutation;
        @SerializedName("first_name")
        private String firstName;
        @SerializedName("last_name")
        private String lastName;

        public Member(MemberResource.Salutation salutation, String firstName, String lastName) {
            this.salutation = salutation;
            this.firstName = firstName;
            this.lastName = lastName;
        }

        public MemberResource.Salutation getSalutation() {
            return salutation;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }

    public static class Address implements Serializable {
        @SerializedName("street")
        private String street;
        @SerializedName("number")
        private String number;
        @SerializedName("postal_code")
        private String postalCode;
        @SerializedName("city")
        private String city;
        @SerializedName("country")
        private String country;

        /**
         * The house number is text, so values with letters such as "12a" fit.
         */
        public Address(String street, String number, String postalCode, String city, String country) {
            this.street = street;
            this.number = number;
            this.postalCode = postalCode;
            this.city = city;
            this.country = country;
        }

        public String getStreet() {
            return street;
        }

        public String getNumber() {
            return number;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }
    }

    public static class PhoneNumber implements Serializable {
        @SerializedName("phone_number")
        private String phoneNumber;
        @SerializedName("prefix")
        private String prefix;

        public PhoneNumber(String phoneNumber, String prefix) {
            this.phoneNumber = phoneNumber;
            this.prefix = prefix;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        /** The country calling code, e.g. "+31"; empty when none is stored. */
        public String getCountryCode() {
            return prefix == null ? "" : prefix;
        }
    }
}
