package app.nl.galralix.models.resources;

import android.text.TextUtils;

import app.nl.galralix.models.requests.ReservationRequest;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.services.LoginManager;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * A single reservation as returned by the server, plus name, phone and remarks, which are used to
 * build a ReservationRequest.
 */
public class ReservationResource extends BaseResource {

    @SerializedName("reservation_module")
    public ReservationModuleResource reservationModule;
    @SerializedName("bought_deal_unique")
    private String boughtDealUnique;
    @SerializedName("reservation_date")
    private Date reservationDate;
    @SerializedName("num_persons")
    private Integer numPersons;
    @SerializedName("num_additional_persons")
    private Integer numAdditionalPersons;
    @SerializedName("unique_code")
    private String uniqueCode;
    @SerializedName("has_extra_option")
    private boolean hasExtraOption;
    @SerializedName("num_vouchers")
    private int numVouchers;
    @SerializedName("reservation_time_label")
    private String reservationTimeLabel;
    @SerializedName("reservation_unique")
    private String reservationUnique;
    @SerializedName("res_notitie")
    private String reservationNote;
    private ArrayList<Drawer> drawer;
    @SerializedName("_embedded")
    private Embedded embedded;

    private ArrayList<Voucher> vouchers;

    private String name;
    private String phone;
    private String remarks;

    public ReservationModuleResource getReservationModule() {
        return reservationModule;
    }

    /**
     * Gets the code that is the verification for this reservation.
     *
     * @return the code
     */
    public String getUniqueCode() {
        return uniqueCode;
    }

    /**
     * Gets the name of the person who placed this reservation.
     *
     * @return the name of the person
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the amount of persons for this reservation.
     *
     * @return the amount of persons
     */
    public Integer getNumPersons() {
        return numPersons;
    }

    /**
     * Gets the amount of additional persons for this reservation.
     *
     * @return the amount of additional persons
     */
    public Integer getNumAdditionalPersons() {
        return numAdditionalPersons;
    }

    /**
     * Gets the reservation date for this reservation.
     *
     * @return the reservation date
     */
    public Date getReservationDate() {
        return reservationDate;
    }

    public boolean isPastReservation() {
        // A reservation without a date never counts as past.
        if (reservationDate == null) {
            return false;
        } else {
            // Compared with the device clock at each call, so the result can change during the
            // object's lifetime.
            Date date = new Date();
            return date.after(reservationDate);
        }
    }

    /**
     * Gets the extra information someone wanted to send along with a reservation.
     *
     * @return the extra information
     */
    public String getRemarks() {
        // Returns "" instead of null, and that value goes into ReservationRequest.
        return remarks == null ? "" : remarks;
    }

    /**
     * Sets the phone number.
     * @param phone the phone number.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Gets the phone number of someone making the reservation.
     *
     * @return the phone number.
     */
    public String getPhone() {
        return phone == null ? "" : phone;
    }

    /**
     * Gets whether the reservation has an extra option.
     *
     * @return true if the reservation has an extra option.
     */
    public boolean hasExtraOption() {
        return hasExtraOption;
    }

    /**
     * Sets whether the reservation has an extra option.
     */
    public void setExtraOption(boolean hasOption) {
        hasExtraOption = hasOption;
    }

    /**
     * Gets the unique code by which the bought deal that has been reserved, is identified.
     *
     * @return the bought deal unique
     */
    public String getBoughtDealUnique() {
        return boughtDealUnique;
    }

    public String getDealTitle() {
        // Uses the title of the first voucher only, or "" when there are no vouchers.
        if (vouchers != null && vouchers.size() != 0) {
            return vouchers.get(0).getDealTitle();
        }
        return "";
    }

    public String getReservationTimeLabel() {
        return reservationTimeLabel;
    }

    public ArrayList<Drawer> getDrawers() {
        // For null, a fresh empty list is returned and not stored, so adding to it does not change
        // this object.
        return drawer == null ? new ArrayList<>() : drawer;
    }

    /**
     * Gets the maximum amount of hours before the reservation in which it can be cancelled.
     * @return the amount of hours.
     */
    public Integer getMaxCancelHours() {
        // Returns 0 when the embedded module or the value is absent, so 0 also means "not sent".
        if (embedded != null && embedded.reservation_module != null &&
                embedded.reservation_module.max_cancel_hours != null) {
            return embedded.reservation_module.max_cancel_hours;
        } else {
            return 0;
        }
    }

    public Integer getClosingHours() {
        // Same rule as getMaxCancelHours: 0 when any level is absent.
        if (embedded != null && embedded.reservation_module != null &&
                embedded.reservation_module.closing_hours != null) {
            return embedded.reservation_module.closing_hours;
        } else {
            return 0;
        }
    }

    public ArrayList<ReservationResource> getReservationCollection() {
        // Returns a new empty list when nothing is embedded.
        if (embedded != null && embedded.reservation != null) {
            return embedded.reservation;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Gets the reservation note.
     * @return the note, or an empty string.
     */
    public String getReservationNote() {
        return reservationNote == null ? "" : reservationNote;
    }

    /**
     * Gets whether to show the reservation note.
     *
     * @return true if we need to show the reservation note.
     */
    public boolean mustShowReservationNote() {
        // Only null and "" hide the note; a whitespace-only note is still shown.
        return reservationNote != null && !reservationNote.equals("");
    }

    /**
     * Returns the name belonging to the amount-option used by this reservation.
     * The option is part of the Reservation Module.
     *
     * @return the name of the option.
     */
    public String getReservationOptionName(int amount) {
        // Requires reservationModule to be non-null. Returns "" when no option has this amount.
        return reservationModule.getAmountOptionTitleForAmount(amount);
    }


    public ReservationRequest getReservationRequest(String boughtDeal) {
        // Returns null when no member is logged in. The given boughtDeal is used instead of this
        // object's boughtDealUnique.
        MemberResource member = LoginManager.getInstance().getMember();
        if (member != null) {
            return new ReservationRequest(
                    member,
                    boughtDeal,
                    getReservationDate(),
                    getNumPersons(),
                    getNumAdditionalPersons(),
                    getPhone(),
                    getRemarks());
        } else {
            return null;
        }
    }

    public ReservationRequest getReservationRequest() {
        // Same as the other overload, but uses getBoughtDealUnique() as the bought deal.
        if (LoginManager.getInstance().getMember() != null) {
            return new ReservationRequest(LoginManager.getInstance().getMember(),
                    getBoughtDealUnique(),
                    getReservationDate(),
                    getNumPersons(),
                    getNumAdditionalPersons(),
                    getPhone(),
                    getRemarks());
        } else {
            return null;
        }
    }

    private class Voucher implements Serializable {
        @SerializedName("deal_title")
        private String dealTitle;

        @SerializedName("deal_item_title")
        private String dealItemTitle;

        /**
         * Get either the deal item title or deal title. Preference to deal item title
         *
         * @return the title
         */
        String getDealTitle() {

            // The item title wins when non-empty; null or "" falls back to the deal title.
            if (TextUtils.isEmpty(this.dealItemTitle)) {
                return this.dealTitle;
            } else {
                return dealItemTitle;
            }
        }
    }

    /**
     * Holds "_embedded": nested reservations and the module's cancel and closing hours, keyed by
     * field name.
     */
    protected class Embedded implements Serializable {
        protected ArrayList<ReservationResource> reservation;
        private ReservationModule reservation_module;


        class ReservationModule implements Serializable {

            private Integer max_cancel_hours;
            private Integer closing_hours;
        }

    }

    /**
     * Drawer entry as parsed; getters return raw values, possibly null.
     */
    public class Drawer implements Serializable {
        private String icon;
        private String label;
        private String view;
        private String data;
        private Boolean active;
        private Integer badge;

        public Drawer() {
        }

        public String getIcon() {
            return icon;
        }

        public String getLabel() {
            // Braces are removed, so "{Open}" reads "Open". label must not be null here.
            return label.replace("{", "").replace("}", "");
        }

        public String getView() {
            return view;
        }

        public String getData() {
            return data;
        }

        public Boolean getActive() {
            return active;
        }

        public Integer getBadge() {
            return badge;
        }

    }
}
