package app.nl.galralix.models.resources.game;

import app.nl.galralix.features.game.GameViewState;
import app.nl.galralix.models.resources.APIError;
import app.nl.galralix.utils.constant.Constants;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The game screen state from one poll. The label, match, player and timer getters never return
 * null. Title, tournament, alert and type are read as received.
 */
public class GameViewResource implements Serializable {

    @SerializedName("title")
    protected String title;

    @SerializedName("type")
    protected GameViewState type;

    @SerializedName("tournament")
    protected Tournament tournament;

    @SerializedName("timer")
    protected GameTimer gameTimer;

    @SerializedName("match")
    protected Match match;

    @SerializedName("label")
    protected GameLabel label;

    @SerializedName("current_match_player")
    protected MatchPlayer currentMatchPlayer;

    @SerializedName("alert")
    protected Alert alert;

    /**
     * Defaults to false when the response leaves it out.
     */
    @SerializedName("can_update_action")
    protected boolean canUpdateAction;

    @SerializedName("polling_interval")
    protected Float interval;

    /**
     * Set only by the error constructor. Gson would read it by its field name, "error".
     */
    protected APIError error;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public GameLabel getLabel() {
        // These getters return a fresh default object when the field is absent. Changes made to
        // that object are not kept.
        return label == null ? new GameLabel() : label;
    }

    public Tournament getTournament() {
        return tournament;
    }

    public Match getMatch() {
        return match == null ? new Match() : match;
    }

    public MatchPlayer getCurrentMatchPlayer() {
        return currentMatchPlayer == null ? new MatchPlayer() : currentMatchPlayer;
    }

    public void setAlert(Alert alert) {
        this.alert = alert;
    }

    public Alert getAlert() {
        return alert;
    }

    public GameViewState getType() {
        return type;
    }

    public APIError getError() {
        return error;
    }

    public boolean showError() {
        return error != null;
    }

    public GameViewResource() {
    }

    public GameViewResource(APIError error) {
        this.error = error;
    }

    /**
     * Checks if the user is allowed to update his prefered character.
     * @return true -> allowed, false -> not allowed
     */
    public boolean isAllowedChangeConfiguration() {
        // This reads the raw state, not getState(). A missing state is therefore null here and
        // gives false.
        return (getMatch().state == Match.GameState.SHOW_CHOICE || getMatch().state == Match.GameState.FINAL);
    }

    public boolean canUpdateAction() {
        return canUpdateAction;
    }

    /**
     * Used to determine if the user is queued.
     *
     * @return true -> should show queue screen, false -> should not show queue screen
     */
    public boolean hasAvatar() {
        // A missing player becomes a blank MatchPlayer whose avatar is null, so this is false
        // then.
        return getCurrentMatchPlayer() != null && getCurrentMatchPlayer().getAvatar() != null;
    }

    /**
     * This function is used to check what button states should be assigned to all the buttons
     *
     * @return true -> Waiting is active, false -> Waiting is not active
     */
    public boolean isWaitingMode() {
        // waiting, closed and queue all count as waiting mode. loading is reported separately by
        // isLoading.
        return getType() == GameViewState.waiting || getType() == GameViewState.closed || getType() == GameViewState.queue;
    }

    public boolean isLoading() {
        return getType() == GameViewState.loading;
    }

    /**
     * This returns the currentplayer's gender value in case it needs to be used in the recyclerview. If current matchplayer is null
     * it returns a neutral gender value.
     *
     * @return GenderType male, female or neutral
     */
    public MatchPlayer.GenderType getGender() {
        //check if the current player is null
        if (getCurrentMatchPlayer() == null) {
            return MatchPlayer.GenderType.neutral;
        }

        return getCurrentMatchPlayer().getGenderType();
    }

    /**
     * This returns back a value in milliseconds.
     * If one second is equal to 1.000 ms
     *
     * @return polling interval in milleseconds
     */
    public long getInterval() {
        // For example, a polling_interval of 1.5 gives 1500 when ONE_SEC_IN_MS is 1000. The cast
        // drops any fraction of a millisecond. A missing polling_interval counts as one second.
        return interval == null ? Constants.ONE_SEC_IN_MS : (long) (interval * Constants.ONE_SEC_IN_MS);
    }

    public GameTimer getGameTimer() {
        return gameTimer == null ? new GameTimer() : gameTimer;
    }

}
