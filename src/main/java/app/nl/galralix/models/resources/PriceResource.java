/*
 * Wraps price strings from the server and formats them as currency. The price and from fields must
 * hold text that parses as a double.
 */
package app.nl.galralix.models.resources;

import android.text.Spanned;

import app.nl.galralix.utils.currencyformatter.CurrencyFormatter;

import java.io.Serializable;

public class PriceResource implements Serializable {

    protected String price;
    protected String from;
    protected String saved;

    public Spanned getPrice() {
        return getPrice(false);
    }

    public Spanned getPrice(boolean hasToMarkdown) {
        return CurrencyFormatter.Companion.formatInHtml(Double.parseDouble(price));
    }


    public String getFrom() {
        return CurrencyFormatter.Companion.formatToString(Double.parseDouble(from));
    }

    /**
     * Returns 0 when no saving is given; otherwise it parses the string as a float.
     */
    public Float getSaved() {
        return saved == null ? 0 : Float.valueOf(saved);
    }
}
