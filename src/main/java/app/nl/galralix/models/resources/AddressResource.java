/*
 * Address model filled by Gson or the constructors, with getters that soften missing values.
 * Postal code and number become "", and a null city becomes "" while any markup in a city is
 * turned into text. An empty name is swapped for getTranslation's result. getEditName gives the
 * raw name, so an edit form can show the field as stored rather than the substitute.
 */
package app.nl.galralix.models.resources;

import android.text.Html;
import android.text.TextUtils;

import app.nl.galralix.utils.constant.Constants;

import com.google.gson.annotations.SerializedName;

public class AddressResource extends BaseResource {

    @SerializedName("city")         protected String city;
    @SerializedName("country")      protected String country;
    @SerializedName("postal_code")  protected String postal_code;
    @SerializedName("name")         protected String name;
    @SerializedName("street")       protected String street;
    @SerializedName("number")       protected String number;

    public AddressResource() {
        street = Constants.STRINGS_BLANK;
        number = Constants.STRINGS_BLANK;
        postal_code = Constants.STRINGS_BLANK;
        city = Constants.STRINGS_BLANK;
        name = Constants.STRINGS_BLANK;
        country = Constants.STRINGS_BLANK;
    }

    /**
     * Takes name first, then street, number, postal code, city and country.
     */
    public AddressResource(String name, String street, String number, String postal_code, String city, String country) {
        this.street = street;
        this.number = number;
        this.postal_code = postal_code;
        this.city = city;
        this.name = name;
        this.country = country;
    }

    public String getStreet() {
        return street;
    }

    public String getPostalCode() {
        if (postal_code != null) {
            return postal_code;
        } else {
            return "";
        }
    }
    public String getName() {
        if(TextUtils.isEmpty(name)) {
            return getTranslation("3631.App_untitledItem");
        }
        return name;
    }

    /**
     * Unlike getPostalCode, this writes "" back into number when it is null, so later reads see ""
     * as well.
     */
    public String getNumber() {
        if(number == null) {
            number = "";
        }
        return number;
    }

    /**
     * Html.fromHtml turns markup into plain text, e.g. "Den&amp;Bosch" becomes "Den&Bosch". Null
     * gives "".
     */
    public String getCity() {
        if (city == null) {
            return "";
        }
        return String.valueOf(Html.fromHtml(city));
    }

    /**
     * country is returned as stored and may be null.
     */
    public String getCountry() {
        return country;
    }

    public void setPostalCode(String postal_code) {
        this.postal_code = postal_code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Returns name without the empty-name substitute that getName applies, so the result may be
     * null or "".
     */
    public String getEditName() {
        return name;
    }
}
