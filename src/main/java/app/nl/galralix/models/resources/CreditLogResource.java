/*
 * Holds a credit balance and its embedded list of CreditLog entries from JSON, with getters that
 * treat missing values as zero or an empty list.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.utils.currencyformatter.CurrencyFormatter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class CreditLogResource extends BaseResource {

    @SerializedName("credits")
    private Float credits = 0f;

    @SerializedName("_embedded")
    private Embedded embedded;

    public Float getCredits() {
        return credits == null ? 0f : credits;
    }

    public String getBalance() {
        // Unlike getCredits, a null balance is written back as 0 before formatting.
        if (credits == null) credits = 0f;
        return CurrencyFormatter.Companion.formatToString(credits);
    }

    public ArrayList<CreditLog> getCreditLogCollection() {
        // A missing embedded part or credit_log yields a new empty list.
        return embedded != null && embedded.credit_log != null ? embedded.credit_log : new ArrayList<>();
    }

    class Embedded implements Serializable {
        protected ArrayList<CreditLog> credit_log;
    }
}
