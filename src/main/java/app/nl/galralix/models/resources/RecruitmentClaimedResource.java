/*
 * Holds the bonus and credits from a claimed recruitment and formats each as currency.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.utils.currencyformatter.CurrencyFormatter;

import com.google.gson.annotations.SerializedName;

public class RecruitmentClaimedResource extends BaseResource {

    @SerializedName("redeem_recruitment") protected Double bonus;
    protected Double credits;

    public String getBonus() {
        // A missing value is stored as 0 so the formatter always gets a number; credits follow the
        // same rule.
        if (bonus == null) bonus = 0D;
        return CurrencyFormatter.Companion.formatToString(bonus);
    }

    public String getCredits() {
        if (credits == null) credits = 0D;
        return CurrencyFormatter.Companion.formatToString(credits);
    }
}
