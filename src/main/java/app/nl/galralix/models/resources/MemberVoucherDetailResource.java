/*
 * Holds one member voucher detail that Gson fills from the JSON keys named in the annotations, and
 * turns it into values ready for display. Most getters swap a missing list or string for an empty
 * one. Some getters pass null through: coupons, coordinates, exception, and tentatives when the
 * list is empty, so callers must check. Each bullet-list getter passes getDealLink's result to
 * BulletListText.makeBulletList. getDealLink can rewrite the stored href, so a later call sees the
 * rewritten value. The nested Exception, ReservationInfo and Tentative types hold the sub-objects,
 * and some Tentative getters write their defaults back into their fields.
 */
package app.nl.galralix.models.resources;

import androidx.appcompat.app.AppCompatActivity;

import app.nl.galralix.models.resources.location.Location;
import app.nl.galralix.utils.currencyformatter.CurrencyFormatter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MemberVoucherDetailResource extends BaseResource{

    private String location;
    private Float longitude;
    private Float latitude;
    /**
     * Coupons arrive under the vouchers key, and getCoupons returns this list as it is, null
     * included.
     */
    private ArrayList<Coupon> vouchers;
    @SerializedName("has_multiple_deal_items")
    private boolean hasMultipleDealItems;

    @SerializedName("block_mobile_vouchers")
    private boolean blockMobileVouchers;

    /**
     * getTentative takes only the first entry. getTentatives returns null for both a null and an
     * empty list. getNumberTentativeVouchers counts a null list as zero.
     */
    private ArrayList<Tentative> tentative;

    @SerializedName("company_name")
    private String companyName;

    @SerializedName("short_description")
    private String shortDescription;

    @SerializedName("reservation_text")
    private ArrayList<ListItem> reservationText;

    @SerializedName("reservation_info")
    private ReservationInfo reservationInfo;

    private ArrayList<ListItem> highlights;

    @SerializedName("extra_terms")
    private ArrayList<ListItem> extraTerms;

    private ArrayList<ListItem> terms;
    private ArrayList<Drawer> drawer;
    private ArrayList<Location> locations;

    @SerializedName("_links")
    private Links links;

    @SerializedName("_embedded")
    private Embedded embedded;

    @SerializedName("is_info_needed")
    private boolean isInfoNeeded;

    @SerializedName("show_reservation_info")
    private boolean showReservationInfo;

    @SerializedName("is_for_sale")
    private boolean isForSale;

    @SerializedName("block_not_app")
    private boolean blockNotApp;

    @SerializedName("num_vouchers")
    private Integer numVouchers;

    @SerializedName("has_exception")
    private Boolean hasException;

    /**
     * Inside this class the simple name Exception means the nested class below, not
     * java.lang.Exception, so any throw or catch written here needs the full java.lang name.
     */
    @SerializedName("_exception")
    private Exception exception;


    public MemberVoucherDetailResource() {}

    /**
     * Builds an instance that carries only an error by setting the error field inherited from
     * BaseResource; every other field keeps its default.
     */
    public MemberVoucherDetailResource(APIError error)
    {
        this.error = error;
    }

    public boolean hasReservationText()
    {
        return (reservationText != null && reservationText.size() != 0);
    }

    public CharSequence getReservationText(AppCompatActivity activity)
    {
        // A null list gives an empty string, but an empty list still goes to the bullet builder,
        // so callers that must skip empty text should check hasReservationText first.
        if (reservationText == null)
            return "";

        return app.nl.galralix.utils.BulletListText.makeBulletList(40,activity,reservationText, getDealLink());
    }

    public CharSequence getHighlights(AppCompatActivity activity)
    {
        if (highlights == null)
            return "";

        return app.nl.galralix.utils.BulletListText.makeBulletList(40,activity,highlights, getDealLink());
    }

    public CharSequence getTerms(AppCompatActivity activity)
    {
        if (terms == null)
            return "";

        // Base terms come first and extra terms follow, in a new list, so the stored terms list is
        // not changed. Extra terms alone are never shown, because a null terms list already
        // returned an empty string above.
        ArrayList<ListItem> allTerms = new ArrayList<>(terms);
        if(extraTerms != null)
            allTerms.addAll(extraTerms);

        return app.nl.galralix.utils.BulletListText.makeBulletList(40,activity,allTerms, getDealLink());
    }

    public String getCompanyName()
    {
        return companyName == null ? "" : companyName;
    }

    public String getShortDescription()
    {
        return shortDescription == null ? "" : shortDescription;
    }

    public String getLocation()
    {
        // Only text that contains the double-brace marker goes through the inherited
        // getFilteredTranslation; any other value, null included, is returned as received.
        if(location != null && location.contains("{{")){
            return getFilteredTranslation(location, null);
        }
        return location;
    }

    public ArrayList<Location> getLocations() {
        // A missing list becomes a new empty list on each call, so items added to the result are
        // not kept.
        return locations == null ? new ArrayList<>() : locations;
    }

    public ArrayList<Drawer> getDrawers() {
        return drawer == null ? new ArrayList<>() : drawer;
    }

    public Float getLatitude()
    {
        return latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public boolean getBlockMobileVouchers() {
        return blockMobileVouchers;
    }

    public ArrayList<Coupon> getCoupons() {
        return vouchers;
    }

    public Coupon getCouponByUnique(String unique)
    {
        if (this.getCoupons() == null)
            return null;

        for(Coupon c : this.getCoupons())
        {
            // Compares with exact, case-sensitive equals and returns the first match; null when
            // the list is missing or nothing matches.
            if (c.getUnique().equals(unique))
                return c;
        }

        return null;
    }

    public String getShareLink()
    {
        // Needs both the links object and its share entry; otherwise returns an empty string, not
        // null.
        return (links != null && links.share != null) ? links.share.href : "";
    }

    public Tentative getTentative()
    {
        if (tentative == null || tentative.size() == 0)
            return null;

        return tentative.get(0);
    }

    public ArrayList<Tentative> getTentatives(){
        if (tentative == null || tentative.size() == 0)
            return null;
        else return tentative;
    }

    public int getNumberTentativeVouchers(){
        if(tentative == null)
            return 0;

        return tentative.size();
    }

    public boolean isInfoNeeded() {
        return isInfoNeeded;
    }

    public boolean isShowReservationInfo() {
        return showReservationInfo;
    }

    public ReservationInfo getReservationInfo() {
        // A missing object is replaced by a new ReservationInfo whose type reads as none and whose
        // reservation and external actions are null.
        return (reservationInfo != null) ? reservationInfo : new ReservationInfo();
    }

    public Boolean getHasException() {
        // A value absent from the JSON reads as false.
        return (hasException != null) ? hasException : false;
    }

    public Exception getException() {
        return exception;
    }

    public class Exception implements Serializable{
        @SerializedName("message")
        private String title;

        @SerializedName("detail")
        private String message;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getMessage() {
            return message == null ? "" : message;
        }
    }

    public class ReservationInfo implements Serializable{

        @SerializedName("type")
        private ReservationInfoType type;

        @SerializedName("reservation")
        private ReservationsItemResource reservation;

        @SerializedName("external_actions")
        private ArrayList<Drawer> externalActions;

        public ReservationInfoType getReservationInfoType() {
            // A type absent from the JSON, or a string Gson could not match to a constant, reads
            // as none.
            return (type != null) ? type : ReservationInfoType.none;
        }
        public ReservationsItemResource getReservation() {
            return reservation;
        }
        public ArrayList<Drawer> getExternalActions() {
            return externalActions;
        }
    }

    public enum ReservationInfoType {
        internal,
        external,
        none
    }

    public String getDealLink()
    {
        // When there is no planning-detail href, a link is built from a fixed base plus the
        // inherited unique; for unique abc the result ends in deal/abc/.
        if (links == null || links.planningDetail == null || links.planningDetail.href == null) {
            return String.format("%sdeal/%s/", "https://api.vouchers.example/", getUnique());
        }
        if(links.planningDetail.href.contains("http:"))
        {
            // Replaces every http: with https: and writes the result back into the stored href, so
            // later calls and every bullet list get the https form.
            links.planningDetail.href = links.planningDetail.href.replace("http:","https:");
        }

        return links.planningDetail.href;
    }

    public CompanyResource getCompanyResource()
    {
        // Returns null when the embedded block is missing, whereas getCompanyLocations returns an
        // empty list in that case.
        return embedded == null ? null : embedded.company;
    }

    public ArrayList<Location> getCompanyLocations()
    {
        if (embedded == null || embedded.company == null)
            return new ArrayList<>();

        return embedded.company.getLocations();
    }

    public boolean hasLocations()
    {
        boolean valid = false;

        if (embedded != null && embedded.company != null)
        {
            for (Location l : embedded.company.getLocations())
            {
                // A location counts only when both coordinates are non-zero: 52.3 and 4.9
                // qualifies, 52.3 and 0.0 does not. The loop stops at the first match.
                if (l.getLatitude() != 0.0 && l.getLongitude() != 0.0) {
                    valid = true;
                    break;
                }
            }
        }
        return valid;
    }

    /**
     * Maps the _embedded JSON block; only its company entry is read.
     */
    protected class Embedded implements Serializable
    {
        protected CompanyResource company;
    }

    public class Tentative implements Serializable{
        private String code;
        private String title;
        private String expire_on;
        private String company;
        private Float price;
        @SerializedName("_links")
        private Links links;
        private Integer coupon_count;
        private String bankIban;
        private String bankBlz;
        private Float from;

        private String unique;

        private String bankName;
        private String bankBic;

        /**
         * A null price gives an empty string; any other value is formatted by CurrencyFormatter.
         */
        public String getPrice(){
            if (this.price == null) return "";
            return CurrencyFormatter.Companion.formatToString(this.price);
        }

        /**
         * This getter and getCode, getBankName, getCompany and getCouponCount store their default
         * back into the field, so the object holds the empty value after the first read; getTitle
         * and getPrice do not.
         */
        public String getBankIban(){
            if(bankIban == null) bankIban = "";
            return this.bankIban;
        }

        public String getCode() {
            if (code == null) code = "";
            return code;
        }

        public String getBankName() {
            if (this.bankName == null) bankName = "";
            return bankName;
        }

        public String getCompany() {
            if (company == null) company = "";
            return company;
        }

        public Integer getCouponCount() {
            if (coupon_count == null) coupon_count = 0;
            return coupon_count;
        }

        public String getTitle() {
            if (this.title == null) return "";
            return title;
        }

        public String getPaymentFormLink(){
            // The links object, its printForm entry and that entry's href must all be present;
            // otherwise returns an empty string.
            return (links!=null && links.printForm !=null && links.printForm.href != null) ? links.printForm.href : "";
        }
    }
}
