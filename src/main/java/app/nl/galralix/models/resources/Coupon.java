/*
 * Holds one bought voucher read from JSON: titles, prices, status flags, texts for claimed and
 * expiry states, and its list of codes. Getters turn missing flags into false and missing texts
 * into empty strings, and format the two prices through CurrencyFormatter for display.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.base.sd_base_resource.SDMainBaseResource;
import app.nl.galralix.utils.currencyformatter.CurrencyFormatter;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

@SuppressWarnings("unused")
public class Coupon extends SDMainBaseResource {

    @SerializedName("block_transferred")
    private Boolean blockTransferred;

    @SerializedName("block_not_reserved")
    private Boolean blockNotReserved;

    private String title;

    @SerializedName("voucher_title")
    private String voucherTitle;

    @SerializedName("redeemed_on")
    private Date redeemedOn;

    @SerializedName("bought_deal_unique")
    private String dealUnique;

    @SerializedName("info_text")
    private String infoText;

    private String unique;

    private Float price;

    private Float from;

    @SerializedName("claimed_text_color")
    private String claimedTextColor;

    @SerializedName("claimed_text")
    private String claimedText;

    @SerializedName("expire_on_text")
    private String expireOnText;

    /**
     * A primitive, so it reads as false when the JSON has no transferred key.
     */
    @SerializedName("transferred")
    private boolean isTransferred;

    private ArrayList<CouponCode> codes;

    /**
     * Both block flags are nullable in the JSON and read as false when absent.
     */
    public Boolean isBlockNotReserved() {
        return blockNotReserved == null ? false : blockNotReserved;
    }

    public Boolean isBlockTransferred() {
        return blockTransferred == null ? false : blockTransferred;
    }

    public String getVoucherTitle() {
        return voucherTitle == null ? "" : voucherTitle;
    }

    public String getDealUnique() {
        return dealUnique;
    }

    /**
     * Redemption is judged only by whether a redeemedOn date is present.
     */
    public boolean isRedeemed() {
        return this.redeemedOn != null;
    }

    public String getTitle() {
        return title;
    }

    public boolean shouldShowOriginalPrice() {
        // Float.equals compares values, so price 10.0 with from 15.0 gives true and equal values
        // give false. A null from gives true, while a null price throws NullPointerException.
        return !price.equals(from);
    }

    public String getFrom() {
        // Returns null rather than an empty string when there is no original price, unlike
        // getSuperPrice and getSubPrice.
        if (from == null) return null;
        return CurrencyFormatter.Companion.formatToString(from);
    }

    public String getSuperPrice() {
        return price == null ? "" : CurrencyFormatter.Companion.getSuperPrice(price);
    }

    public String getSubPrice() {
        return price == null ? "" : CurrencyFormatter.Companion.getSubPrice(price);
    }

    public String getUnique() {
        return unique;
    }

    public String getExpireOnText() {
        return expireOnText == null ? "" : expireOnText;
    }

    public boolean isTransferred() {
        return isTransferred;
    }

    public String getClaimedText() {
        return claimedText;
    }

    public String getClaimedTextColor() {
        return claimedTextColor;
    }

    public ArrayList<CouponCode> getCodes() {
        return codes;
    }
}
