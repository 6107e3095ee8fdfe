/*
 * Summarises a user's recruitment: the list of recruited items, a share link, a claim flag and the
 * shortest countdown in days. An overall state is derived from these values.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.utils.localehandler.LocaleHandler;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RecruitmentResource extends BaseResource {

    public enum RecruitmentState {
        NONE,
        AVAILABLE,
        HAS_TIME_LEFT,
        CAN_CLAIM
    }

    protected ArrayList<RecruitmentItemResource> recruitment;
    @SerializedName("minCountdownDays") protected Integer daysRemainingToClaim;
    @SerializedName("refLink") protected String shareLink;
    @SerializedName("cashButtonEnabled") protected boolean canClaim;

    public String getShareLink() {
        return shareLink == null ? "" : shareLink;
    }

    /**
     * The checks run in this order: an empty list gives NONE, then a set claim flag gives
     * CAN_CLAIM, then a positive countdown gives HAS_TIME_LEFT, and anything else gives AVAILABLE.
     * A null list is not treated as empty, so it falls through to the later checks.
     */
    public RecruitmentState getRecruitmentState() {
        if (recruitment != null && recruitment.size() == 0) return RecruitmentState.NONE;
        if (canClaim) return RecruitmentState.CAN_CLAIM;
        if (daysRemainingToClaim != null && daysRemainingToClaim > 0) return RecruitmentState.HAS_TIME_LEFT;
        return RecruitmentState.AVAILABLE;
    }

    public Integer getDaysRemainingToClaim() {
        return daysRemainingToClaim == null ? 0 : daysRemainingToClaim;
    }

    /**
     * Uses the same plural split as the item label: 1 day takes the first form and any other count
     * takes the second form with ":num" replaced. Null days, or fewer than two forms, give "".
     */
    public String getDaysRemainingToClaimString() {
        if (daysRemainingToClaim == null) {
            return "";
        }

        String[] plurals = LocaleHandler.Companion.getInstance().getTranslation("4730.App_recruitmentDaysPlural").split("\\|");
        if (plurals.length >= 2) {
            return daysRemainingToClaim == 1 ? plurals[0].replace(":num", "1") : plurals[1].replace(":num", daysRemainingToClaim.toString());
        }
        return "";
    }

    /**
     * Returns a fresh empty list when none was parsed, so callers never get null.
     */
    public ArrayList<RecruitmentItemResource> getRecruitments() {
        return recruitment == null ? new ArrayList<>() : recruitment;
    }
}
