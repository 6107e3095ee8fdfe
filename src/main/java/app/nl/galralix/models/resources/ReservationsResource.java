/*
 * Holds a list of reservation items plus heading data for that list: company name, info text and
 * colour, whether a new reservation can be made, and whether info is needed. The one-argument
 * constructor builds it around an APIError instead, leaving every other field at its default. Two
 * getters supply defaults for absent values.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.utils.constant.Constants;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReservationsResource extends BaseResource {
    /**
     * Overrides the basic resource by adding an error.
     *
     * @param error the error to insert
     */
    public ReservationsResource(APIError error) {
        // error is not declared in this class, so the constructor sets the field inherited from
        // BaseResource.
        this.error = error;
    }

    /**
     * Once another constructor is declared, Java no longer provides an implicit no-argument one,
     * so this explicit one keeps plain construction possible.
     */
    public ReservationsResource() {

    }

    @SerializedName("company_name")
    private String companyName;
    @SerializedName("info_text")
    private String infoText;
    @SerializedName("info_text_color")
    private String infoTextColor;
    @SerializedName("can_make_reservation")
    private boolean canMakeReservation;
    @SerializedName("reservations")
    private ArrayList<ReservationsItemResource> reservations;
    @SerializedName("is_info_needed")
    private Boolean isInfoNeeded;

    public ArrayList<ReservationsItemResource> getReservations() {
        return reservations;
    }

    public void setReservations(ArrayList<ReservationsItemResource> reservations) {
        this.reservations = reservations;
    }

    public boolean isCanMakeReservation() {
        return canMakeReservation;
    }

    public void setCanMakeReservation(boolean canMakeReservation) {
        this.canMakeReservation = canMakeReservation;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getInfoText() {
        return infoText;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public String getInfoTextColor() {
        // A null colour falls back to Constants.DEFAULT_COLOR, so callers get the shared default
        // instead of null.
        return infoTextColor == null ? Constants.DEFAULT_COLOR : infoTextColor;
    }

    public void setInfoTextColor(String infoTextColor) {
        this.infoTextColor = infoTextColor;
    }

    public boolean isInfoNeeded(){
        // The field is a boxed Boolean, so an absent key stays null; null is read as false rather
        // than unboxed, which would throw.
        return isInfoNeeded == null ? false : isInfoNeeded;
    }
}
