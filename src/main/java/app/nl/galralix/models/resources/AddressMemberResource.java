/*
 * Address model with city, country, name, house number, postal code and street, filled by Gson or
 * by the six-argument constructor. The no-argument constructor starts every field at
 * Constants.STRINGS_BLANK. A field can then become null only through the other constructor, a
 * setter or JSON.
 */
package app.nl.galralix.models.resources;

import android.text.TextUtils;

import app.nl.galralix.utils.constant.Constants;

import com.google.gson.annotations.SerializedName;

public class AddressMemberResource extends BaseResource {
    @SerializedName("city")         protected String city;
    @SerializedName("country")      protected String country;
    @SerializedName("name")         protected String name;
    @SerializedName("number")       protected String number;
    @SerializedName("postal_code")  protected String postalCode;
    @SerializedName("street")       protected String street;

    public AddressMemberResource() {
        city = Constants.STRINGS_BLANK;
        country = Constants.STRINGS_BLANK;
        name = Constants.STRINGS_BLANK;
        number = Constants.STRINGS_BLANK;
        postalCode = Constants.STRINGS_BLANK;
        street = Constants.STRINGS_BLANK;
    }

    /**
     * Argument order is city, country, name, number, postal code, street. This differs from
     * AddressResource's constructor, so check the order at call sites.
     */
    public AddressMemberResource(String city, String country, String name, String number, String postalCode, String street) {
        this.city = city;
        this.country = country;
        this.name = name;
        this.number = number;
        this.postalCode = postalCode;
        this.street = street;
    }

    public String getName() {
        // A null or empty name is replaced by getTranslation's result for the untitled-item key;
        // the stored name is left as it is.
        if(TextUtils.isEmpty(name)) {
            return getTranslation("3631.App_untitledItem");
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getStreet() {
        return street;
    }
}
