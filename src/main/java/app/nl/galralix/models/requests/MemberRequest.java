/*
 * Body for member updates in which each constructor fills only one group of fields: an address
 * list, a phone number list, a password change, a language, or profile details. All other fields
 * stay null.
 */
package app.nl.galralix.models.requests;

import app.nl.galralix.models.resources.AddressResource;
import app.nl.galralix.models.resources.PhoneNumberResource;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.utils.localehandler.LocaleHandler;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MemberRequest implements Serializable {

    private MemberResource.Salutation salutation;
    private String first_name, last_name, email, password, language, birth_date, new_password;
    private ArrayList<AddressResource> address;
    private ArrayList<PhoneNumberResource> phone_numbers;

    /**
     * Wraps the single address in a one-element list, since the address field is a list.
     */
    public MemberRequest(AddressResource address) {
        this.address = new ArrayList<AddressResource>() {{
            add(address);
        }};
    }

    public MemberRequest(PhoneNumberResource phoneNumberResource) {
        this.phone_numbers = new ArrayList<PhoneNumberResource>() {{
            add(phoneNumberResource);
        }};
    }

    public MemberRequest(String password, String new_password) {
        this.password = password;
        this.new_password = new_password;
    }

    public MemberRequest(String language, boolean locale_language) {
        this.language = language;
    }

    public MemberRequest(String password) {
        this.password = password;
    }

    /**
     * A salutation of OTHER is sent as null. A non-null birthDate is formatted as yyyy-MM-dd, a
     * four-digit year followed by a two-digit month and day, using the locale from LocaleHandler.
     * A null birthDate leaves birth_date null.
     */
    public MemberRequest(MemberResource.Salutation salutation, String first_name, String last_name, Date birthDate, String email) {
        this.salutation = salutation == MemberResource.Salutation.OTHER ? null : salutation;
        this.first_name = first_name;
        this.last_name = last_name;
        this.email = email;

        if (birthDate != null) {
            String format = "yyyy-MM-dd";
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, LocaleHandler.Companion.getInstance().getLocale());
            this.birth_date = dateFormat.format(birthDate);
        }
    }
}
