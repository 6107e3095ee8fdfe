/*
 * Carries a gift card or coupon result from the server, read by Gson into mostly nullable boxed
 * fields. Getters turn nulls into display defaults: amount and credits become currency strings
 * through CurrencyFormatter, texts become empty strings and the transfer flag becomes false.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.utils.currencyformatter.CurrencyFormatter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class GiftCardResource implements Serializable {
    private Float amount;
    private Float credits;
    private Boolean lastMinuteDine;

    private Boolean transfer;
    private String message;
    private String title;
    private String button;
    @SerializedName("alert")
    private ActionAlert alert;

    @SerializedName("successMessageExpireDate")
    private String succesBottomMessageNotice; //might return null

    @SerializedName("couponRedeemedSuccess")
    private String couponRedeemedSuccessMessage;

    private Date expire;
    private Boolean success;


    public ActionAlert getAlert() {
        return alert;
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getAmount(){
        // Returns a raw "0" rather than a formatted currency string when no amount was sent.
        if(amount == null) return "0";
        return CurrencyFormatter.Companion.formatToString(amount);
    }

    /**
     * Returns the boxed value as is, so it is null when the field was absent, unlike
     * isTransferred.
     */
    public Boolean isLastMinuteDine(){
        return lastMinuteDine;
    }

    public String getCredits(){
        // Writes 0 back into the field on the first null read, so later reads skip this branch.
        if(credits == null) credits = 0f;
        return CurrencyFormatter.Companion.formatToString(credits);
    }

    public Boolean isTransferred(){
        return (transfer == null) ? false : transfer;
    }

    public String getTransferredTitle(){
        return (title == null) ? "" : title;
    }

    public String getTransferredMessage(){
        return (message == null) ? "" : message;
    }

    public String getTransferredButton(){
        return (button == null) ? "" : button;
    }

    public String getCouponRedeemedSuccessMessage() {
        return couponRedeemedSuccessMessage;
    }

    /**
     * Empty when the server omitted the expire-date notice.
     */
    public String getSuccesBottomMessageNotice() {
        return (succesBottomMessageNotice == null) ? "" : succesBottomMessageNotice;
    }
}
