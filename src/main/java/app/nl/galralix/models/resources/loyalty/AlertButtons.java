/*
 * Holds the confirm and cancel button captions of a loyalty alert, read from the JSON keys shown.
 * The getters turn a missing caption into the blank constant, so callers never receive null.
 */
package app.nl.galralix.models.resources.loyalty;

import app.nl.galralix.utils.constant.Constants;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import javax.annotation.Nullable;

public class AlertButtons implements Serializable {

    @SerializedName("confirm")
    protected String positiveButton;

    @SerializedName("cancel")
    protected String negativeButton;

    public AlertButtons() {

    }

    /**
     * The negative caption may be passed as null, and getNegativeButton then yields the blank
     * constant instead.
     */
    public AlertButtons(String positiveButton, @Nullable String negativeButton) {
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    public String getNegativeButton() {
        return negativeButton == null ? Constants.STRINGS_BLANK : negativeButton;
    }

    public String getPositiveButton() {
        return positiveButton == null ? Constants.STRINGS_BLANK : positiveButton;
    }
}
