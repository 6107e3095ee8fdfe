/*
 * Models a recurring payment with a name, bank, account number and self link. When it is a list
 * response, it also carries the "_embedded" list of further recurring payments.
 */
package app.nl.galralix.models.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RecurringPaymentResource extends BaseResource {
    @SerializedName("_embedded")
    private Embedded embedded;
    private String name, bank;
    @SerializedName("account_number")
    private String accountNumber;
    @SerializedName("_links")
    private Links links;

    public String getName() {
        return name;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBank() {
        return bank == null ? "" : bank.toLowerCase();
    }

    public String getLink() {
        // The replacement is the scheme before "//" in the constant, so every "http:" in the self
        // link becomes "https:". Both links and self must be present.
        return links.self.href.replace("http:", "https://api.shop.example/".split("//")[0]);
    }

    public ArrayList<RecurringPaymentResource> getRecurringPayments() {
        return (embedded == null || embedded.recurring == null) ? new ArrayList<>() : embedded.recurring;
    }

    /**
     * This inner class and Links below mirror the "_embedded" and "_links" JSON shapes.
     */
    protected class Embedded implements Serializable {
        protected ArrayList<RecurringPaymentResource> recurring;
    }

    protected class Links implements Serializable {
        protected Href self;


        protected class Href implements Serializable {
            protected String href;
        }
    }
}
