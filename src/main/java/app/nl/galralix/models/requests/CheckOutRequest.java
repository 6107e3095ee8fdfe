/*
 * Checkout body carrying a list of order identifiers and a country; the list is stored as passed,
 * not copied.
 */
package app.nl.galralix.models.requests;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckOutRequest implements Serializable {

    private ArrayList<String> orders;
    private String country;

    public CheckOutRequest(ArrayList<String> orders, String country) {
        this.orders = orders;
        this.country = country;
    }
}
