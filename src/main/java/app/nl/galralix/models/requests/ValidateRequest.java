/*
 * Builds a validation payload by copying values from a ReservationRequest once, at construction;
 * phonenumber_unique, vouchers and extra_arrangement get explicit JSON names and the other fields
 * keep their own names.
 */
package app.nl.galralix.models.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ValidateRequest implements Serializable {
    private String unique;
    private String remarks;
    private Integer additionalPeople;
    private Integer people;
    private String date;
    private String phone;
    @SerializedName("phonenumber_unique")
    private String phoneUnique;
    private cartType type;

    @SerializedName("vouchers")
    private ArrayList<String> vouchers;

    @SerializedName("extra_arrangement")
    private boolean extraArrangement;

    /**
     * The source must hold a MemberResource, because getPhoneNumberUnique reads it. Unset counts
     * arrive as 0, the date comes from getIsoDate, and type is always deal.
     */
    public ValidateRequest(ReservationRequest reservationRequest) {
        this.unique = reservationRequest.getUnique();
        this.people = reservationRequest.getNumberOfType();
        this.date = reservationRequest.getIsoDate();
        this.type = type.deal;
        this.phone = reservationRequest.getPhone();
        this.phoneUnique = reservationRequest.getPhoneNumberUnique();
        this.vouchers = reservationRequest.getFormVouchers();
        this.extraArrangement = reservationRequest.isExtraOption();
        this.remarks = reservationRequest.getRemarks();
        this.additionalPeople = reservationRequest.getFormAdditionalPeople();
    }

    public enum cartType {
        deal,
        reservation
    }
}
