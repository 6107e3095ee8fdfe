/*
 * Reshapes a ReservationRequest into a body with snake_case keys by copying six of its values in
 * the constructor; the people count comes from getNumberOfType and the extra arrangement flag from
 * isExtraOption.
 */
package app.nl.galralix.models.requests;

import com.google.gson.annotations.SerializedName;

public class OpenReservationRequest {

    /**
     * This field has no SerializedName annotation, so its key is the field name itself.
     */
    private String unique;
    @SerializedName("remark")
    private String remark;
    @SerializedName("reservation_date")
    private String reservationDate;
    @SerializedName("num_people")
    private int numPeople;
    @SerializedName("extra_arrangement")
    private boolean extraArrangement;
    @SerializedName("phonenumber_unique")
    private String phoneNumberUnique;

    /**
     * The constructor assigns neither this field nor additionalPeople, so both keep the int
     * default of 0.
     */
    @SerializedName("num_entities")
    private int numEntities;

    @SerializedName("additional_people")
    private int additionalPeople;


    public OpenReservationRequest(ReservationRequest reservationRequest) {
        unique = reservationRequest.getUnique();
        reservationDate = reservationRequest.getReservationDate();
        numPeople = reservationRequest.getNumberOfType();
        extraArrangement = reservationRequest.isExtraOption();
        phoneNumberUnique = reservationRequest.getPhoneNumberUnique();
        remark = reservationRequest.getRemarks();
    }
}
