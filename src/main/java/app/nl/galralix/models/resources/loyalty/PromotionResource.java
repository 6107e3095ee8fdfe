/*
 * Models one loyalty promotion as parsed from JSON: display texts, tickets and counters, labels,
 * settings, the chance meter, timers, alerts and the lottery result. Getters replace absent nested
 * objects and lists with new empty ones, and absent strings with the blank constant. Callers can
 * therefore chain calls such as getLotteryResult().hasWon() without null checks. Derived checks
 * combine the counters, the lottery flags and the state to answer whether tickets exist, whether
 * all are selected, and whether a prize has been or still needs to be claimed.
 */
package app.nl.galralix.models.resources.loyalty;

import app.nl.galralix.models.resources.BaseResource;
import app.nl.galralix.utils.constant.Constants;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PromotionResource extends BaseResource {

    @SerializedName("id")
    protected int id;

    /**
     * The field starts as OPEN, and getState also maps a null value, such as one from an explicit
     * JSON null, back to OPEN.
     */
    @SerializedName("state")
    protected LoyaltyPromotionState state = LoyaltyPromotionState.OPEN;

    @SerializedName("small_image")
    protected String smallImage;

    @SerializedName("header-title")
    protected String header;

    @SerializedName("title")
    protected String title;

    @SerializedName("description")
    protected String description;

    @SerializedName("no_tickets_message")
    protected String noTicketMessage;

    @SerializedName("labels")
    protected Labels labels;

    @SerializedName("settings")
    protected PromotionSettings promotionSettings;

    @SerializedName("tickets")
    protected ArrayList<LoyaltyTicket> tickets;

    @SerializedName("chance-meter")
    protected ChanceMeter chanceMeter;

    @SerializedName("amount-available-tickets")
    protected int amountAvailableTickets;

    @SerializedName("amount-available-swaptickets")
    protected int amountAvailableSwapTickets;

    @SerializedName("amount-selected-tickets")
    protected int amountSelectedTickets;

    @SerializedName("timers")
    protected ArrayList<Timer> timers;

    @SerializedName("alerts")
    protected Alerts alerts;

    @SerializedName("lottery_result")
    protected LotteryResult lotteryResult;

    public String getDescription() {
        return description == null ? Constants.STRINGS_BLANK : description;
    }

    /**
     * Unlike the other getters, this one stores the blank constant into the field, so later reads
     * see it too.
     */
    public String getHeader() {
        if (header == null) {
            header = Constants.STRINGS_BLANK;
        }

        return header;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return smallImage == null ? Constants.STRINGS_BLANK : smallImage;
    }

    public String getTitle() {
        return title == null ? Constants.STRINGS_BLANK : title;
    }

    /**
     * An empty default list is new on each call and not kept, so adding to it does not change this
     * resource.
     */
    public ArrayList<LoyaltyTicket> getTickets() {
        return tickets == null ? new ArrayList<LoyaltyTicket>() : tickets;
    }

    public Alerts getAlerts() {
        return alerts == null ? new Alerts() : alerts;
    }

    public int getAmountAvailableTickets() {
        return amountAvailableTickets;
    }

    public int getAmountAvailableSwapTickets() {
        return amountAvailableSwapTickets;
    }

    public int getAmountSelectedTickets() {
        return amountSelectedTickets;
    }

    public ArrayList<Timer> getTimers() {
        return timers == null ? new ArrayList<Timer>() : timers;
    }

    public Labels getLabels() {
        return labels == null ? new Labels() : labels;
    }

    public ChanceMeter getChanceMeter() {
        return chanceMeter == null ? new ChanceMeter() : chanceMeter;
    }

    public LotteryResult getLotteryResult() {
        return lotteryResult == null ? new LotteryResult() : lotteryResult;
    }

    /**
     * True only when both flags are set; with no lottery_result key, the default result has both
     * flags false. For example, won true with claimed false gives false here and true in
     * userNeedsToClaimedPrize.
     */
    public boolean userSuccessfullClaimedPrize() {
        if (getLotteryResult() == null) {
            return false;
        }

        return getLotteryResult().hasWon() && getLotteryResult().hasClaimed();
    }

    public boolean userNeedsToClaimedPrize() {
        if (getLotteryResult() == null) {
            return false;
        }

        return !getLotteryResult().hasClaimed() && getLotteryResult().hasWon();
    }

    /**
     * Compares counts only, so 0 available and 0 selected also gives true, just as 3 and 3 does.
     */
    public boolean areAllAvailableTicketsSelected() {
        return getAmountAvailableTickets() == getAmountSelectedTickets();
    }

    public boolean hasEnoughTickets() {
        return getAmountAvailableTickets() > 0;
    }

    public PromotionSettings getPromotionSettings() {
        return promotionSettings == null ? new PromotionSettings() : promotionSettings;
    }

    public LoyaltyPromotionState getState() {
        return state == null ? LoyaltyPromotionState.OPEN : state;
    }

    /**
     * Returns the raw field, which may be null; showNoTicketsMessage is true for any non-null
     * value, including an empty string.
     */
    public String getNoTicketMessage() {
        return noTicketMessage;
    }

    public boolean showNoTicketsMessage() {
        return noTicketMessage != null;
    }

    public boolean hasTickets() {
        return getTickets().size() > 0;
    }

    public boolean isCampaignOpen() {
        return getState().equals(LoyaltyPromotionState.OPEN);
    }

    /**
     * Gson maps the lowercase JSON values to these constants through their SerializedName
     * annotations.
     */
    public enum LoyaltyPromotionState {
        @SerializedName("open")
        OPEN,

        @SerializedName("final")
        FINAL,

        @SerializedName("pending")
        PENDING
    }
}
