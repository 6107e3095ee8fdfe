/*
 * Wraps a member's phone numbers, read from the JSON key "phone_numbers".
 */
package app.nl.galralix.models.resources;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MemberPhoneResource extends BaseResource {

    @SerializedName("phone_numbers")
    protected ArrayList<PhoneNumberResource> phoneNumbers;

    /**
     * Replaces a missing list with an empty one and keeps it, so repeated calls return the same
     * list and additions by callers persist.
     */
    public ArrayList<PhoneNumberResource> getAllPhoneNumbers() {
        if (phoneNumbers == null) {
            phoneNumbers = new ArrayList<>();
        }
        return phoneNumbers;
    }
}
