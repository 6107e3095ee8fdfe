/*
 * Holds the answer to a reservation validity check, mapped from JSON by Gson: a valid flag, a
 * message, and an embedded alert with buy-button and claim-button details. The flag and message
 * getters turn absent values into false and an empty string. The embedded object and its alert are
 * returned as they are and may be null.
 */
package app.nl.galralix.models.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReservationValidResource implements Serializable {

    @SerializedName("_embedded")
    protected Embedded embedded;
    /**
     * This field and the next have no SerializedName, so Gson matches them to JSON keys with the
     * same names as the fields.
     */
    private Boolean valid;
    private String message;

    public boolean isValid() {
        // A missing valid key leaves this null, and unboxing null would throw, so null reads as
        // not valid.
        return (valid == null) ? false : valid;
    }

    public String getMessage() {
        return (message == null) ? "" : message;
    }

    public Embedded getEmbedded() {
        return embedded;
    }

    public class Embedded implements Serializable {
        @SerializedName("alert")
        protected ValidResourceAlert alert;

        public ValidResourceAlert getAlert() {
            return alert;
        }
    }

    public class ValidResourceAlert extends Alert {
        @SerializedName("buy_button_active")
        private boolean buyButtonActive;

        @SerializedName("buy_button_alert")
        private Alert buyButtonAlert;

        @SerializedName("claim_button_title")
        private String claimButtonTitle;

        @SerializedName("buy_button_title")
        private String buyButtonTitle;

        @SerializedName("num_people")
        private int numOfPeople;

        @SerializedName("num_vouchers")
        private int numVouchers;

        @SerializedName("deal_unique")
        private String dealUnique;

        public boolean getBuyButtonActive(){
            return buyButtonActive;
        }

        public Alert getBuyButtonAlert(){
            return buyButtonAlert;
        }

        public String getBuyButtonTitle(){
            return buyButtonTitle;
        }

        public String getClaimButtonTitle(){
            return claimButtonTitle;
        }

        public int getNumOfPeople(){
            return numOfPeople;
        }

        public int getNumVouchers(){
            return numVouchers;
        }
        public String getDealUnique(){ return dealUnique;}
    }
}
