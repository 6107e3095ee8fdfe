/*
 * Maps an open reservation from JSON through Gson. It covers the purchase and reservation
 * identifiers, the date, the party and voucher counts, a remark and the chosen phone number. Only
 * the voucher list getter replaces a missing value, returning an empty list.
 */
package app.nl.galralix.models.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class OpenReservationResource extends BaseResource {

    @SerializedName("bought_deal_unique")
    private String boughtDealUnique;

    @SerializedName("reservation_unique")
    private String reservationUnique;

    @SerializedName("reservation_date")
    private Date reservationDate;

    /**
     * A primitive, so an absent JSON value leaves it false.
     */
    @SerializedName("extra_arrangement")
    private boolean extraArrangement;

    @SerializedName("remark")
    private String remark;

    @SerializedName("phonenumber")
    private PhoneNumber phoneNumber;

    @SerializedName("_links")
    private Links links;

    /**
     * The counts are primitives, so absent values stay 0 instead of null.
     */
    @SerializedName("num_people")
    private int numOfPeople;

    @SerializedName("num_vouchers")
    private int numVouchers;

    @SerializedName("num_additional_people")
    private int numAdditionalPeople;

    @SerializedName("voucher_uniques")
    private ArrayList<String> voucherUniques;

    public String getBoughtDealUnique() {
        return boughtDealUnique;
    }

    public String getReservationUnique() {
        return reservationUnique;
    }

    public Date getReservationDate() {
        return reservationDate;
    }

    public boolean isExtraArrangement() {
        return extraArrangement;
    }

    public String getRemark() {
        return remark;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public Links getLinks() {
        return links;
    }

    public int getNumOfPeople() {
        return numOfPeople;
    }

    public int getNumVouchers() {
        return numVouchers;
    }

    public int getNumAdditionalPeople() {
        return numAdditionalPeople;
    }

    public ArrayList<String> getVoucherUniques() {
        // A new empty list is returned when the data has none, and it is not stored.
        return voucherUniques == null ? new ArrayList<>() : voucherUniques;
    }

    /**
     * The phone number attached to the reservation, carrying its own unique id, a display name and
     * the number text.
     */
    public class PhoneNumber implements Serializable {

        @SerializedName("unique")
        private String unique;

        @SerializedName("name")
        private String phoneName;

        @SerializedName("number")
        private String number;

        public String getUnique() {
            return unique;
        }

        public String getPhoneName() {
            return phoneName;
        }

        public String getNumber() {
            return number;
        }
    }
}
