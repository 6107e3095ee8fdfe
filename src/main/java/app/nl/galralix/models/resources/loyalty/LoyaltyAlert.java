/*
 * Holds one alert's title, message and buttons. The getters replace missing JSON values with the
 * blank constant or an empty AlertButtons, so a missing alert yields blank texts.
 */
package app.nl.galralix.models.resources.loyalty;

import app.nl.galralix.utils.constant.Constants;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoyaltyAlert implements Serializable {

    @SerializedName("title")
    protected String alertTitle;

    @SerializedName("message")
    protected String alertMessage;

    @SerializedName("buttons")
    protected AlertButtons buttons;

    public String getAlertMessage() {
        return alertMessage == null ? Constants.STRINGS_BLANK : alertMessage;
    }

    public String getAlertTitle() {
        return alertTitle == null ? Constants.STRINGS_BLANK : alertTitle;
    }

    public AlertButtons getButtons() {
        return buttons == null ? new AlertButtons() : buttons;
    }
}
