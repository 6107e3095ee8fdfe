/*
 * Member details attached to an order, read by Gson, with snake_case keys for the names, shipping
 * address and postal code. Most getters return fields unchanged. getCredits formats the credit
 * string as currency, and getInitial builds a one-letter initial.
 */
package app.nl.galralix.models.resources;

import android.text.TextUtils;

import app.nl.galralix.utils.currencyformatter.CurrencyFormatter;

import com.google.gson.annotations.SerializedName;

public class OrderMemberResource extends BaseResource {

    public  static final String UNIQUE = "UNIQUE";

    protected String id;
    protected String email;
    protected String credits;
    @SerializedName("first_name")
    protected String firstName;
    @SerializedName("last_name")
    protected String lastName;
    protected String phone;
    protected AddressResource address;
    @SerializedName("shipping_address")
    protected AddressResource shippingAddress;
    @SerializedName("postal_code")
    protected String postalcode;



    public OrderMemberResource() {
        super();
    }

    public AddressResource getShippingAddress(){
        return shippingAddress;
    }

    public String getCredits() {
        if(credits == null) credits = "0";
        // Treats missing credits as 0 and stores that back in the field. A string that is not a
        // number makes parseDouble throw NumberFormatException.
        return CurrencyFormatter.Companion.formatToString(Double.parseDouble(credits));
    }

    public String getPhone() {
        return phone;
    }

    public AddressResource getAddress() {
        return address;
    }

    public String getPostalcode(){
        return postalcode;
    }

    public String getId() {
        return unique;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }
    public void setEmail(String email){
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getInitial(){
        if (firstName == null || TextUtils.isEmpty(firstName)) return "";
        // Takes the first character of the first name and adds a period, so Anna gives "A.". A
        // null or empty name gives an empty string.
        return String.format("%s.", firstName.charAt(0));
    }
    public String getLastName() {
        return lastName;
    }
}
