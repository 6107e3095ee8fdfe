/*
 * Models a promotion's draw outcome: whether it was drawn, the ticket, the won and claimed flags,
 * the winner and earlier winners. The boolean flags default to false when their keys are missing.
 * PromotionResource combines won and claimed to decide whether a prize has been claimed or still
 * needs to be claimed. The object getters substitute empty instances, so none of them returns
 * null.
 */
package app.nl.galralix.models.resources.loyalty;

import app.nl.galralix.utils.constant.Constants;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LotteryResult implements Serializable {

    @SerializedName("drawn")
    protected boolean drawn;

    @SerializedName("ticket")
    protected String ticket;

    @SerializedName("won")
    protected boolean won;

    @SerializedName("claimed")
    protected boolean claimed;

    @SerializedName("winner")
    protected Winner winner;

    @SerializedName("prev-winners")
    protected ArrayList<PreviousWinner> prevWinners;

    public boolean hasDrawn() {
        return drawn;
    }

    public String getTicket() {
        return ticket == null ? Constants.STRINGS_BLANK : ticket;
    }

    public boolean hasWon() {
        return won;
    }

    public boolean hasClaimed() {
        return claimed;
    }

    /**
     * A fresh Winner, whose name resolves to the blank constant, stands in when the key is absent.
     */
    public Winner getWinner() {
        return winner == null ? new Winner() : winner;
    }

    public ArrayList<PreviousWinner> getPreviousWinners() {
        return prevWinners == null ? new ArrayList<PreviousWinner>() : prevWinners;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing LotteryResult, as
     * Winner is below.
     */
    public class PreviousWinner implements Serializable {
        @SerializedName("name")
        protected String name;

        @SerializedName("prize")
        protected String prize;

        public String getName() {
            return name == null ? Constants.STRINGS_BLANK : name;
        }

        public String getPrize() {
            return prize == null ? Constants.STRINGS_BLANK : prize;
        }
    }

    public class Winner implements Serializable {
        @SerializedName("name")
        protected String name;

        public String getName() {
            return name == null ? Constants.STRINGS_BLANK : name;
        }
    }
}
