/*
 * Holds a named menu whose items each carry a name, an original price and a current price,
 * formatted for display by CurrencyFormatter.
 */
package app.nl.galralix.models.resources;

import android.text.Spanned;

import app.nl.galralix.utils.currencyformatter.CurrencyFormatter;

import java.io.Serializable;
import java.util.ArrayList;

public class MenuItemResource extends BaseResource{

    private ArrayList<MenuItem> list;
    private String name;

    public ArrayList<MenuItem> getMenuItems()
    {
        // A null or empty list gives a new empty list, so additions to the result are not kept.
        if(list == null || list.size() == 0) return new ArrayList<>();

        return list;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public class MenuItem implements Serializable{

        private String name;
        /**
         * These are primitive floats, so a price missing from the data stays 0 and is formatted as
         * zero.
         */
        private float originalPrice;
        private float price;

        public String getName() {
            return name == null ? "" : name;
        }

        public Spanned getOriginalPriceFormatted()
        {
            return CurrencyFormatter.Companion.format(originalPrice);
        }

        public Spanned getPriceFormatted()
        {
            return CurrencyFormatter.Companion.format(price);
        }

    }

}
