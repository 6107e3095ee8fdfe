/*
 * Wraps the member's address list, read from the JSON key "address"; getAllAddresses returns null
 * when that key is absent.
 */
package app.nl.galralix.models.resources;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MemberAddressResource extends BaseResource {
    @SerializedName("address")
    protected ArrayList<AddressResource> addresses;

    public ArrayList<AddressResource> getAllAddresses() {
        return addresses;
    }

}
