/*
 * Body that selects a delivery address by its unique id, nested under an address object, so it
 * serialises as an address entry that holds unique.
 */
package app.nl.galralix.models.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeliveryAddressRequest implements Serializable {

    @SerializedName("address")
    private Address address;

    public DeliveryAddressRequest(String unique) {
        this.address = new Address(unique);
    }

    public String getAddressUnique() {
        return address.getUnique();
    }

    /**
     * Changes the id inside the existing nested Address instead of replacing that object.
     */
    public void setAddressUnique(String unique) {
        this.address.setUnique(unique);
    }

    class Address {

        private String unique;

        Address(String unique) {
            this.unique = unique;
        }

        public String getUnique() {
            return unique;
        }

        public void setUnique(String unique) {
            this.unique = unique;
        }
    }

}
