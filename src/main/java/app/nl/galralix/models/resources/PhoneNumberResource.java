/*
 * Holds one named phone number read from JSON and formats it with a country code. It falls back to
 * a default code and a translated placeholder name when those fields are empty.
 */
package app.nl.galralix.models.resources;

import android.text.TextUtils;

import app.nl.galralix.utils.constant.Constants;

import com.google.gson.annotations.SerializedName;

public class PhoneNumberResource extends BaseResource {

    @SerializedName("name")
    protected String name;

    @SerializedName("country_code")
    protected String country_code;

    @SerializedName("number")
    protected String number;

    /**
     * Starts every field blank so the getters return non-null values before anything is set.
     */
    public PhoneNumberResource() {
        name = "";
        country_code = Constants.STRINGS_BLANK;
        number = "";
    }

    public PhoneNumberResource(String name, String country_code, String number) {
        this.name = name;
        this.country_code = country_code;
        this.number = number;
    }

    /**
     * Returns "" when there is no number; otherwise it joins the resolved country code and the
     * number with one space, e.g. "+32" and "12345" give "+32 12345".
     */
    public String getCompletePhoneNumber() {
        if(TextUtils.isEmpty(number)) {
            return "";
        }
        // country code + number
        return String.format("%s %s", getCountryCode(), number);
    }

    public String getPhoneNumberExcludeCountryCode() {
        return null == number ? "" : number;
    }

    /**
     * Returns the raw name, possibly empty, for editing; getName substitutes a placeholder
     * instead.
     */
    public String getEditName() {
        return name;
    }

    public String getName() {
        if(TextUtils.isEmpty(name)) {
            return getTranslation("3631.App_untitledItem");
        } else {
            return name;
        }
    }

    /**
     * Falls back to the fixed default code when the stored one is null or empty.
     */
    public String getCountryCode() {
        if(TextUtils.isEmpty(country_code)) {
            return "+31";
        }
        return country_code;
    }

    public String getNumber() {
        return number;
    }
}
