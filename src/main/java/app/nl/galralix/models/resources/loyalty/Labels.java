/*
 * Holds the text labels of a promotion's ticket screen, keyed by hyphenated JSON names. Every
 * getter substitutes the blank constant for a missing key. PromotionLabels uses the same keys
 * under the promotion settings, but maps each one to an object with a show flag instead of text.
 */
package app.nl.galralix.models.resources.loyalty;

import app.nl.galralix.utils.constant.Constants;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Labels implements Serializable {

    @SerializedName("ticket-status")
    protected String ticketStatus;

    @SerializedName("ticket-shuffle")
    protected String ticketShuffle;

    @SerializedName("ticket-selected")
    protected String ticketSelected;

    @SerializedName("ticket-btn")
    protected String ticketBtn;

    @SerializedName("winning-ticket-title")
    protected String winningTicketTitle;

    @SerializedName("contact-info-title")
    protected String contactInfoTitle;

    /**
     * The blank value is returned, not stored, so the fields stay null when their keys are absent.
     */
    public String getTicketStatus() {
        return ticketStatus == null ? Constants.STRINGS_BLANK : ticketStatus;
    }

    public String getTicketShuffle() {
        return ticketShuffle == null ? Constants.STRINGS_BLANK : ticketShuffle;
    }

    public String getTicketSelected() {
        return ticketSelected == null ? Constants.STRINGS_BLANK : ticketSelected;
    }

    public String getTicketBtn() {
        return ticketBtn == null ? Constants.STRINGS_BLANK : ticketBtn;
    }

    public String getWinningTicketTitle() {
        return winningTicketTitle == null ? Constants.STRINGS_BLANK : winningTicketTitle;
    }

    public String getContactInfoTitle() {
        return contactInfoTitle == null ? Constants.STRINGS_BLANK : contactInfoTitle;
    }
}
