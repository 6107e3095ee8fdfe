/*
 * Groups the five alert texts a promotion can show, each a LoyaltyAlert parsed from a hyphenated
 * JSON key. Every getter returns a new empty LoyaltyAlert when its key was absent. Callers
 * therefore always get an object whose title, message and buttons resolve to blanks rather than
 * null.
 */
package app.nl.galralix.models.resources.loyalty;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Alerts implements Serializable {

    @SerializedName("no-tickets")
    protected LoyaltyAlert noTicketsAlert;

    @SerializedName("all-tickets-selected")
    protected LoyaltyAlert allTicketsSelectedAlert;

    @SerializedName("no-win")
    protected LoyaltyAlert noWinAlert;

    @SerializedName("win")
    protected LoyaltyAlert winAlert;

    @SerializedName("already-claimed")
    protected LoyaltyAlert alreadyClaimedAlert;

    /**
     * The default is built on each call and not stored, so changes made to it are lost on the next
     * call.
     */
    public LoyaltyAlert getNoTicketsAlert() {
        return noTicketsAlert == null ? new LoyaltyAlert() : noTicketsAlert;
    }

    public LoyaltyAlert getAllTicketsSelectedAlert() {
        return allTicketsSelectedAlert == null ? new LoyaltyAlert() : allTicketsSelectedAlert;
    }

    public LoyaltyAlert getNoWinAlert() {
        return noWinAlert == null ? new LoyaltyAlert() : noWinAlert;
    }

    public LoyaltyAlert getWinAlert() {
        return winAlert == null ? new LoyaltyAlert() : winAlert;
    }

    public LoyaltyAlert getAlreadyClaimedAlert() {
        return alreadyClaimedAlert == null ? new LoyaltyAlert() : alreadyClaimedAlert;
    }
}
