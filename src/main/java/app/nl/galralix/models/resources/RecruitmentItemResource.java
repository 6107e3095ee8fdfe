/*
 * Describes one recruited person through a name, an email, ids and two flags, and the flags
 * together yield a recruitment state. That state decides the info label, whose text and colour
 * depend on the days left on the countdown.
 */
package app.nl.galralix.models.resources;

import android.text.TextUtils;

import app.nl.galralix.R;

public class RecruitmentItemResource extends BaseResource {

    public enum RecruitmentItemState {
        SIGNED_UP,
        FIRST_DEAL,
        CLAIMED
    }

    protected String salutation;
    protected String lastName;
    protected String email;
    protected boolean firstPurchase;
    protected boolean cashed;
    protected Integer countdownDays;
    protected Integer recruiterId;
    protected Integer recruitedId;

    /**
     * Cashed takes precedence over firstPurchase, so a cashed item is CLAIMED whatever
     * firstPurchase holds. When neither flag is set the state is SIGNED_UP.
     */
    public RecruitmentItemState getRecruitmentSate() {
        if (cashed) {
            return RecruitmentItemState.CLAIMED;
        } else if (firstPurchase) {
            return RecruitmentItemState.FIRST_DEAL;
        } else {
            return RecruitmentItemState.SIGNED_UP;
        }
    }

    /**
     * A null or empty last name gives a translated placeholder; the salutation is added only when
     * present.
     */
    public String getName() {
        if(lastName == null || TextUtils.isEmpty(lastName)) {
            return getTranslation("6569.App_unknownName");
        }
        if(salutation == null) {
            return lastName;
        }
        return salutation + " " + lastName;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public Integer getRecruiterId() {
        return recruiterId;
    }

    public Integer getRecruitedId() {
        return recruitedId;
    }

    public boolean shouldShowInfoLabel() {
        return getRecruitmentSate() == RecruitmentItemState.FIRST_DEAL;
    }
    /**
     * Only FIRST_DEAL items with a known countdown get text. Zero days gives the ready text.
     * Otherwise the plural translation is split on "|" into singular and plural forms, and the
     * chosen form fills ":time" in the time-left text. For example, 3 days uses the second form
     * with ":num" set to 3. If the plural text has fewer than two parts, the time-left text is
     * returned unfilled.
     */
    public String getInfoLabelText() {

        if (getRecruitmentSate() != RecruitmentItemState.FIRST_DEAL) {
            return "";
        }

        if (countdownDays == null) return "";
        if (countdownDays == 0) {
            return getTranslation("4732.App_recruitmentStatusReadyToClaim");
        } else {
            String timeLeft = getTranslation("4731.App_recruitmentTimeLeft");
            String[] plurals = getTranslation("4730.App_recruitmentDaysPlural").split("\\|");

            if (plurals.length < 2) {
                return timeLeft;
            }
            String timeLeftFormatted = countdownDays == 1 ? plurals[0].replace(":num", "1") : plurals[1].replace(":num", countdownDays.toString());
            return timeLeft.replace(":time", timeLeftFormatted);
        }
    }

    /**
     * Gives the primary colour only when the countdown is exactly zero; a null or positive count
     * gives the accent colour.
     */
    public int getInfoLabelColor() {
        return countdownDays != null && countdownDays == 0 ? R.color.colorPrimary : R.color.colorAccent;
    }
}
