package app.nl.galralix.models.resources;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * This class is used to retrieve reservation info for a single reservation. This is the reservation a member has made.
 * It contains some basic info about the deal/shop, information about the reservation and the vouchers this reservation has.
 */
public class ReservationDetailsResource extends BaseResource{

    /**
     * These three keys hold the parts named in the class comment. Getters return each field as
     * parsed, possibly null.
     */
    @SerializedName("reservation")
    private ReservationsItemResource reservation;
    @SerializedName("vouchers")
    private ArrayList<VoucherAbstractResource> vouchers;
    @SerializedName("info")
    private ReservationResource info;

    public ReservationsItemResource getReservation() {
        return reservation;
    }

    public void setReservation(ReservationsItemResource reservation) {
        this.reservation = reservation;
    }

    /**
     * The list is returned and stored by reference, not copied.
     */
    public ArrayList<VoucherAbstractResource> getVouchers() {
        return vouchers;
    }

    public void setVouchers(ArrayList<VoucherAbstractResource> vouchers) {
        this.vouchers = vouchers;
    }

    public ReservationResource getInfo() {
        return info;
    }

    public void setInfo(ReservationResource info) {
        this.info = info;
    }
}
