/*
 * Holds the cancel and confirm button labels that Gson reads from JSON, and both getters return a
 * blank constant instead of null when a label is absent.
 */
package app.nl.galralix.models.resources.loyalty;

import app.nl.galralix.utils.constant.Constants;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoyaltyAlertButtons implements Serializable {

    @SerializedName("cancel")
    protected String negativeButton;

    @SerializedName("confirm")
    protected String positivebutton;

    public String getNegativeButton() {
        if (negativeButton == null) return Constants.STRINGS_BLANK;
        return negativeButton;
    }

    public String getPositivebutton() {
        if (positivebutton == null) return Constants.STRINGS_BLANK;
        return positivebutton;
    }

}
