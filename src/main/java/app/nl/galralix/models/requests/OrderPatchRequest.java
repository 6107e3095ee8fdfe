/*
 * Builds a partial order update that carries either item amounts or a shipping address: each
 * constructor fills only one of the two fields and leaves the other null.
 */
package app.nl.galralix.models.requests;

import app.nl.galralix.models.resources.AddressResource;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class OrderPatchRequest implements Serializable {

    private HashMap<String, Item> items;

    @SerializedName("shipping_address")
    private AddressResource shippingAddress;

    public OrderPatchRequest(String itemUnique, Integer amount) {
        // Double-brace initialisation makes an anonymous HashMap subclass that holds one entry,
        // mapping the item unique to its new amount.
        this.items = new HashMap<String, Item>() {{ put(itemUnique, new Item(amount));}};
    }

    public OrderPatchRequest(AddressResource shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    /**
     * Wraps the amount so that each map value is an object with an amount field rather than a bare
     * number.
     */
    public static class Item implements Serializable {
        private Integer amount;

        public Item(Integer amount) {this.amount = amount;}
    }
}
