/*
 * Describes one player in a match as read from JSON, including the chosen action, seat position,
 * knockout state, avatar, gender and which action buttons are disabled. Several getters replace a
 * missing value with a default, but getAvatar, getAction and getMatchAction pass null through, so
 * callers must check them.
 */
package app.nl.galralix.models.resources.game;

import app.nl.galralix.utils.constant.Constants;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import javax.annotation.Nullable;

public class MatchPlayer implements Serializable {

    @SerializedName("name")
    protected String name;

    /**
     * Currently this has been used to check if we are waiting for the tournament to start
     */
    @Nullable
    @SerializedName("action")
    protected ActionType action;

    /**
     * Currently this has been used to show the beginning animation and the final overview
     */
    @Nullable
    @SerializedName("match_action")
    private ActionType matchAction;

    @SerializedName("position")
    protected int position = 0;

    @SerializedName("active")
    protected Boolean active;

    @SerializedName("knocked_out")
    private boolean knockedOut;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("gender")
    private GenderType genderType;

    @Nullable
    @SerializedName("action_button_disabled_states")
    private GameActionButtonDisabledStates actionButtonDisabledStates;

    @Nullable
    public ActionType getMatchAction() {
        return matchAction;
    }

    public String getName() {
        return name == null ? Constants.STRINGS_BLANK : name;
    }

    /**
     * Returns null, not a blank, when no avatar is set. GameViewResource.hasAvatar relies on this
     * null to decide whether the queue screen applies.
     */
    public String getAvatar() {
        return avatar == null ? null : avatar;
    }

    public int getPosition() { return position; }

    @Nullable
    public ActionType getAction() {
        return action;
    }

    public GenderType getGenderType() {
        return genderType == null ? GenderType.neutral : genderType;
    }

    public boolean isKnockedOut() {
        return knockedOut;
    }

    public void setAction(ActionType action) {
        this.action = action;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Boolean getActive() {
        // A missing active flag reads as false.
        return active == null ? false : active;
    }

    /**
     * When the server sent no disabled states, this returns a fresh instance whose flags are all
     * false. The three checks below then report every button as enabled.
     */
    private GameActionButtonDisabledStates getActionButtonDisabledStates() {
        return actionButtonDisabledStates == null ? new GameActionButtonDisabledStates() : actionButtonDisabledStates;
    }

    public boolean isRockButtonDisabled() {
        return getActionButtonDisabledStates().getRock();
    }

    public boolean isPaperButtonDisabled() {
        return getActionButtonDisabledStates().getPaper();
    }

    public boolean isScissorButtonDisabled() {
        return getActionButtonDisabledStates().getScissor();
    }

    /**
     * Gson matches these constants by their exact names, so the JSON must use rock, paper or
     * scissor in lowercase.
     */
    public enum ActionType {
        rock,
        paper,
        scissor
    }

    /**
     * getGenderType reads a missing gender as neutral.
     */
    public enum GenderType {
        male,
        female,
        neutral
    }


}
