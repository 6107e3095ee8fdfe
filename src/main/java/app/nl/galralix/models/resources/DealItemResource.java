/*
 * Holds one deal as parsed from JSON by Gson, whose annotations map API keys such as
 * original_price or tab_id onto fields. Getters turn missing values into defaults (empty text,
 * NONE, true, 0 or an empty Prices) and strip HTML from the name and description, so callers need
 * no null checks for those. The ArrangementPresentable methods only delegate to these getters, and
 * the two price methods pass a TextView to the deal's Prices for formatting. The expiry checks
 * compare the expire date with the device clock at the moment they are called.
 */
package app.nl.galralix.models.resources;

import android.text.Html;
import android.widget.TextView;

import app.nl.galralix.models.resources.planning.Prices;
import app.nl.galralix.view.bottomsheet.interfaces.ArrangementPresentable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class DealItemResource implements Serializable, ArrangementPresentable {

    protected String unique;
    protected String slug;
    protected String name;
    @SerializedName("original_price")
    protected Float originalPrice;
    protected Date expire;
    protected Embedded _embedded;
    protected String description;
    protected String email;
    protected String phone;
    protected Float from;
    @SerializedName("external_reservation_url")
    protected String external_reservation_url;
    protected Alert alert;
    protected String sold;
    @SerializedName("multi_tab_name")
    protected String category;
    @SerializedName("tab_id")
    protected Integer tabId;
    protected String title;
    @SerializedName("is_active")
    protected boolean isActive;
    @SerializedName("is_strike_through")
    protected boolean hasStrikeThrough;
    @SerializedName("has_indicator")
    protected boolean hasIndicator;
    @SerializedName("prices")
    private Prices prices;
    @SerializedName("stats")
    private DealStats stats;
    @SerializedName("reservation_type_id")
    protected ReservationType reservationType;
    @SerializedName("_links")
    protected HashMap<String, Object> links;
    @SerializedName("max_vouchers_per_person")
    protected Integer max_vouchers_per_person;
    protected String max_vouchers;
    protected Float saved;

    @SerializedName("possible_amounts")
    protected ArrayList<Integer> possibleAmounts;

    public ArrayList<Integer> getPossibleAmounts() {
        return possibleAmounts;
    }

    /**
     * Gson matches the JSON values "1" to "6" to these constants through their serialized names,
     * so the order of the constants is not what is matched.
     */
    public enum ReservationType {
        @SerializedName("1")
        NONE,
        @SerializedName("2")
        PHONE,
        @SerializedName("3")
        EMAIL,
        @SerializedName("4")
        WEBSITE,
        @SerializedName("5")
        MODULE,
        @SerializedName("6")
        PHONE_MAIL
    }

    /**
     * A boxed Boolean, so an absent key stays null and isPurchasable can treat that as true.
     */
    protected Boolean purchasable;

    protected class Links implements Serializable {

        protected class Href implements Serializable {
            protected String href;
        }

        protected Href availability;

        public Href getAvailability() {
            return availability;
        }
    }

    class Embedded implements Serializable {
        protected PriceResource price = new PriceResource();
    }

    class AdditionalCosts implements Serializable {
        protected Float price;
        protected String type;

        protected Boolean ibanRequired;
        protected Boolean addressRequired;
        protected Boolean perVoucher;
    }
    @SerializedName("additional_costs")
    protected AdditionalCosts additionalCosts;

    /**
     * Html.fromHtml turns markup and entities into plain text, so "A &amp; B" comes back as "A &
     * B"; a null name gives an empty string.
     */
    public String getName() {
        if (name == null) {
            return "";
        }
        return String.valueOf(Html.fromHtml(name));
    }

    /**
     * Both stats texts fall back to an empty string when the stats block is absent.
     */
    public String getSalesText() {
        return stats == null ? "" : stats.getSales();
    }

    public String getDiscountText() {
        return stats == null ? "" : stats.getDiscount();
    }

    /**
     * A missing reservation type reads as NONE, so callers can switch on the result without a null
     * check.
     */
    public ReservationType getReservationType() {
        return reservationType == null ? ReservationType.NONE : reservationType;
    }

    public String getCategory() {
        return category;
    }

    /**
     * True only when the _links map exists and has an availability entry; the value of that entry
     * is not inspected.
     */
    public boolean hasAvailabilityLink() {
        return links == null ? false : links.containsKey("availability");
    }

    public boolean isPurchasable() {
        return purchasable == null ? true : purchasable;
    }

    public boolean hasStrikeThrough() {
        return hasStrikeThrough;
    }

    public boolean hasIndicator() {
        return hasIndicator;
    }

    public boolean isActive() {
        return isActive;
    }

    public String getSlug() {
        return slug;
    }

    public Integer getTabId() {
        return tabId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        if (description == null) {
            return "";
        }
        return String.valueOf(Html.fromHtml(description));
    }

    public Prices getPrices() {
        // When prices is absent, each call makes a new empty Prices, so changes made to it are not
        // kept on this deal.
        return prices != null ? prices : new Prices();
    }

    public String getUnique() {
        return unique;
    }

    // region arrangements

    @Override
    public String arrangementCategory() {
        return getCategory();
    }

    @Override
    public String arrangementUnique() {
        return getUnique();
    }

    @Override
    public String arrangementDiscount() {
        return getDiscountText();
    }

    @Override
    public String arrangementSales() {
        return getSalesText();
    }

    @Override
    public boolean arrangementIsPurchasable() {
        return isPurchasable();
    }

    @Override
    public Alert arrangementAlert() {
        return getAlert();
    }

    @Override
    public float arrangementSaved() {
        return getSaved();
    }

    @Override
    public String arrangementTitle(boolean useTitle) {
        if (useTitle) {
            return getTitle();
        }
        else {
            return getName();
        }
    }

    @Override
    public void arrangementSetOriginalPrice(TextView textView) {
        // Formatting is left to Prices, which writes the from price into the given view; with no
        // prices block, an empty Prices does this.
        getPrices().configureFromPrice(textView);
    }

    @Override
    public void arrangementSetPrice(TextView textView) {
        getPrices().configureCurrentPrice(textView);
    }

    // endregion arrangements

    @Override
    public String toString() {
        // Returns the raw name, without the HTML conversion or the null default of getName.
        return name;
    }

    public Float getSaved() {
        // A missing saved amount reads as 0, which arrangementSaved then unboxes to a float.
        return saved == null ? 0 : saved;
    }

    public boolean isExpired() {
        // A deal with no expiry date never counts as expired.
        if (expire == null) return false;

        Date current = new java.util.Date();
        Calendar calExpire = Calendar.getInstance();
        calExpire.setTime(expire);

        // The comparison is strict, so at the exact expiry instant the deal is not yet expired.
        return current.after(calExpire.getTime());
    }

    public boolean expiresSoon() {
        if (expire == null) return false;

        Date current = new java.util.Date();
        Calendar calExpire = Calendar.getInstance();
        calExpire.setTime(expire);
        // Moving the expiry back five calendar days makes this true from five days before expiry
        // onward, including after the deal has expired: for an expiry of the 20th at noon, it
        // turns true after the 15th at noon.
        calExpire.add( Calendar.DATE, -5 );

        return current.after(calExpire.getTime());
    }

    public Alert getAlert() {
        return alert;
    }
}
