/*
 * Holds per-element display switches for the ticket screen, each parsed from a JSON object with a
 * show flag. It uses the same keys that Labels uses for text. The fields are public and may be
 * null, but each getter supplies a new instance whose show flag is false, so a missing key makes
 * mustShow report false.
 */
package app.nl.galralix.models.resources.loyalty;

import app.nl.galralix.models.resources.BaseResource;

import com.google.gson.annotations.SerializedName;

public class PromotionLabels extends BaseResource {

    @SerializedName("ticket-status")
    public PromotionTicketStatus ticketStatus;

    @SerializedName("ticket-shuffle")
    public PromotionTicketShuffle ticketShuffle;

    @SerializedName("ticket-selected")
    public PromotionTicketSelected ticketSelected;

    @SerializedName("ticket-btn")
    public PromotionTicketButton ticketButton;

    @SerializedName("winning-ticket-title")
    public PromotionWinningTicketTitle winningTicketTitle;

    /**
     * Each getter builds its default on every call and does not store it.
     */
    public PromotionTicketSelected getTicketSelected() {
        return ticketSelected != null ? ticketSelected : new PromotionTicketSelected();
    }

    public PromotionTicketStatus getTicketStatus() {
        return ticketStatus != null ? ticketStatus : new PromotionTicketStatus();
    }

    public PromotionTicketShuffle getTicketShuffle() {
        return ticketShuffle != null ? ticketShuffle : new PromotionTicketShuffle();
    }

    public PromotionTicketButton getTicketButton() {
        return ticketButton != null ? ticketButton : new PromotionTicketButton();
    }

    public PromotionWinningTicketTitle getWinningTicketTitle() {
        return winningTicketTitle != null ? winningTicketTitle : new PromotionWinningTicketTitle();
    }
}
