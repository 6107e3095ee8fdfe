/*
 * Gson model of a voucher with many optional fields. Most friendly getters turn a missing value
 * into a default: false, an empty or blank string, the current date, a coupon count of 1, an empty
 * list or an empty exception block. The link getters read entries of the "_links" block, rewrite
 * "http:" to "https:" and store the result back into that entry, so later reads already get the
 * rewritten text. The underscore-style getters near the end return the raw decoded values,
 * including null.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.utils.constant.Constants;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class VoucherAbstractResource implements Serializable {
    protected String unique;

    @SerializedName("deal_unique")
    private String dealUnique;

    @SerializedName("claimed_text")
    private String claimedText;

    @SerializedName("claimed_text_color")
    private String claimedTextColor;

    @SerializedName("coupon_count")
    private Integer couponCount;

    @SerializedName("company_name")
    private String companyName;

    @SerializedName("expire_on")
    private Date expireOn;

    @SerializedName("has_multiple_deal_items")
    private Boolean hasMultipleDealItems;

    @SerializedName("is_bankrupt")
    private Boolean isBankrupt;

    @SerializedName("is_for_sale")
    private Boolean isForSale;

    @SerializedName("redeemed_on")
    private Date redeemedOn;

    /**
     * A primitive boolean, so it is false when the JSON omits it.
     */
    @SerializedName("redeemed")
    private boolean redeemed;

    private Boolean has_exception;

    @SerializedName("title_decoration")
    private String titleDecoration;

    @SerializedName("can_make_review")
    private Boolean canMakeReview;

    @SerializedName("status_text")
    private String statusText;

    @SerializedName("status_text_color")
    private String statusTextColor;

    @SerializedName("info_text")
    private String infoText;

    @SerializedName("info_text_color")
    private String infoTextColor;

    @SerializedName("validity_text")
    private String validityText;

    @SerializedName("validity_text_color")
    private String validityTextColor;

    @SerializedName("voucher_reservation_unique")
    private String voucherReservationUnique;

    private String title;

    private ArrayList<Drawer> drawer;

    private Icon icon;
    /**
     * Filled from the "_exception" key; its type is the nested Exception class below, not
     * java.lang.Exception.
     */
    private Exception _exception;

    private Integer reservation_type;

    /**
     * Gson accepts either the value key or the alternate key for this field.
     */
    @SerializedName(alternate= {"exernal_reservation_info"}, value= "external_reservation_info")
    private String external_reservation_info;

    @SerializedName("_links")
    protected Links links;

    @SerializedName("voucher_text")
    private String voucherText;

    @SerializedName("voucher_text_color")
    private String voucherTextColor;

    public String getCompanyName() {
        return companyName;
    }

    public Icon getIcon() {
        return icon;
    }

    public Date getExpireOn(){
        // A missing date yields the time of the call; the new Date is not stored, so each call
        // returns a fresh instance.
        return (expireOn == null) ? new Date() : expireOn;
    }

    public Date getRedeemedOn(){
        return (redeemedOn == null) ? new Date() : redeemedOn;
    }

    public int getCouponCount() {
        // Unlike the date getters, this stores the default of 1 in the field, so later reads and
        // serialization also see 1.
        if(this.couponCount == null)
            this.couponCount = 1;

        return this.couponCount;
    }

    public boolean hasMultipleDealItems() {
        if(this.hasMultipleDealItems == null)
            return false;
        else
            return hasMultipleDealItems;
    }

    public boolean isBankrupt() {
        if(this.isBankrupt == null)
            return false;
        else
            return isBankrupt;
    }


    public boolean hasException(){
        if(this.has_exception == null)
            return false;
        else
            return this.has_exception;
    }

    public Exception getException(){
        // A missing block yields a new empty Exception whose message and detail are null.
        return (_exception == null) ? new Exception() : _exception;
    }

    public boolean isForSale() {
        // Defaults to true when absent, unlike the other Boolean getters, which default to false.
        return (isForSale == null) ? true : isForSale;
    }

    public String getTitle(){
        return this.title;
    }

    public boolean isRedeemed(){
        // Redemption is judged only by whether redeemedOn is present, not by the redeemed flag.
        return (redeemedOn == null) ? false : true;
    }

    public boolean canMakeReview() {
        return (canMakeReview == null) ? false : canMakeReview;
    }

    public String getUnique(){
        return this.unique;
    }

    public String getDealUnique() {
        return this.dealUnique;
    }

    public boolean hasExternalReservation(){
        // Only reservation types 2, 3 and 4 count as external; for example, 3 gives true while 1,
        // 5 or a missing value give false.
        return reservation_type != null && reservation_type >= 2 && reservation_type <= 4;
    }

    public int getReservationType(){
        return (reservation_type == null) ? 0 : reservation_type;
    }

    public String getExternalReservationInfo() {
        return (external_reservation_info == null) ? "" : external_reservation_info;
    }
    
    public String getGiftLink() {
        if(this.links != null && this.links.printPresent != null && this.links.printPresent.href != null) {
            if(this.links.printPresent.href.contains("http:"))
                this.links.printPresent.href = this.links.printPresent.href.replace("http:", "https:");

            return this.links.printPresent.href;
        }

        return null;
    }

    public String getPrintLink() {
        if(this.links != null && this.links.printVoucher != null && this.links.printVoucher.href != null) {
            if(this.links.printVoucher.href.contains("http:"))
                this.links.printVoucher.href = this.links.printVoucher.href.replace("http:", "https:");

            return this.links.printVoucher.href;
        }

        return null;
    }

    /**
     * A missing drawer list yields a new empty list each call; changes to it are not kept on the
     * voucher.
     */
    public ArrayList<Drawer> getDrawers() {
        return (drawer == null) ? new ArrayList<Drawer>() : drawer;
    }

    public String getShareLink() {
        if(this.links != null && this.links.share != null && this.links.share.href != null) {
            if(this.links.share.href.contains("http:"))
                this.links.share.href = this.links.share.href.replace("http:", "https:");

            return this.links.share.href;
        }

        // Returns an empty string rather than null when there is no share link, unlike the gift
        // and print links.
        return "";
    }

    public String getData() {
        // Returns Constants.STRINGS_BLANK whatever the voucher holds.
        return Constants.STRINGS_BLANK;
    }

    public String getVoucherLink(){
        if(this.links != null && this.links.self != null && this.links.self.href != null) {
            if(this.links.self.href.contains("http:"))
                this.links.self.href = this.links.self.href.replace("http:", "https:");

            return this.links.self.href;
        }

        // Without a self link, the URL is built from a fixed base, the path
        // member-voucher-details/ and getUnique(); a null unique becomes the text "null".
        return String.format("%smember-voucher-details/%s", "https://api.vouchershop.example/", getUnique());
    }

    /**
     * Applies the same https rewrite and fallback to a link passed in; the result is returned but
     * not stored.
     */
    public String getVoucherLink(String link){
        if(link == null)
            return String.format("%smember-voucher-details/%s", "https://api.vouchershop.example/", getUnique());

        return (link.contains("http:")) ? link.replace("http:", "https:") : link;
    }

    public String getVoucherInfoLink() {
        if(this.links != null && this.links.voucherInfo != null && this.links.voucherInfo.href != null) {
            if(this.links.voucherInfo.href.contains("http:"))
                this.links.voucherInfo.href = this.links.voucherInfo.href.replace("http:", "https:");

            return this.links.voucherInfo.href;
        }

        return Constants.STRINGS_BLANK;
    }

    public String getPlanningDetailLink() {
        if(this.links != null && this.links.planningDetail != null && this.links.planningDetail.href != null) {
            if(this.links.planningDetail.href.contains("http:"))
                this.links.planningDetail.href = this.links.planningDetail.href.replace("http:", "https:");

            return this.links.planningDetail.href;
        }

        return Constants.STRINGS_BLANK;
    }

    public String getInfoText() {
        return infoText == null ? "" : infoText;
    }

    public String getInfoTextColor() {
        // A missing colour falls back to a fixed hex colour string.
        return infoTextColor == null ? "#CECECE" : infoTextColor;
    }

    public String getVoucherText() {
        return voucherText;
    }

    public String getVoucherTextColor() {
        return voucherTextColor;
    }

    public String getStatusText() {
        return statusText == null ? Constants.STRINGS_BLANK : statusText;
    }

    /**
     * The status and claimed text setters override the decoded values on this instance; their
     * colour getters return null when unset, with no default.
     */
    public void setStatusText(String text) {
        this.statusText = text;
    }

    public String getStatusTextColor() {
        return statusTextColor;
    }

    public void setStatusTextColor(String color) {
        this.statusTextColor = color;
    }

    public String getClaimedText() {
        return claimedText == null ? Constants.STRINGS_BLANK : claimedText;
    }

    public void setClaimedText(String text) {
        this.claimedText = text;
    }

    public String getClaimedTextColor() {
        return claimedTextColor;
    }

    public void setClaimedTextColor(String color) {
        this.claimedTextColor = color;
    }

    public String getValidityText() {
        return validityText == null ? "" : validityText;
    }

    public String getValidityTextColor() {
        return validityTextColor == null ? "" : validityTextColor;
    }

    public String getVoucherReservationUnique() {
        return voucherReservationUnique;
    }

    /**
     * These underscore and plain getters return the decoded fields as they are, so a missing value
     * comes back as null instead of the defaults used above.
     */
    public Boolean getHas_exception() {
        return has_exception;
    }

    public String getTitleDecoration() {
        return titleDecoration;
    }

    public Boolean getCanMakeReview() {
        return canMakeReview;
    }

    public Boolean getHasMultipleDealItems() {
        return hasMultipleDealItems;
    }

    public Boolean getBankrupt() {
        return isBankrupt;
    }

    public Boolean getForSale() {
        return isForSale;
    }

    public String getExternal_reservation_info() {
        return external_reservation_info;
    }

    public Exception get_exception() {
        return _exception;
    }

    public ArrayList<Drawer> getDrawer() {
        return drawer;
    }

    public Integer getReservation_type() {
        return reservation_type;
    }

    /** The "_exception" block of a voucher: translation keys of its title and text. */
    public static class Exception implements Serializable {
        @SerializedName("message")
        private String message;
        @SerializedName("detail")
        private String detail;

        public String getMessage() {
            return message;
        }

        public String getDetail() {
            return detail;
        }
    }
}
