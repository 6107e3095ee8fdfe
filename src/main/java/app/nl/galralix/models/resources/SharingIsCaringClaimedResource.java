/*
 * Carries the claimed bonus (read from "redeem_sharingiscaring") and the credits. Each is
 * formatted as a currency string through CurrencyFormatter, after 0.0 is stored when the value is
 * missing.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.utils.currencyformatter.CurrencyFormatter;

import com.google.gson.annotations.SerializedName;

public class SharingIsCaringClaimedResource extends BaseResource {
    @SerializedName("redeem_sharingiscaring")
    protected Double bonus;
    protected Double credits;

    public String getBonus() {
        if (this.bonus == null) {
            this.bonus = 0.0;
        }

        return CurrencyFormatter.Companion.formatToString(this.bonus);
    }

    public String getCredits() {
        if (this.credits == null) {
            this.credits = 0.0;
        }

        return CurrencyFormatter.Companion.formatToString(this.credits);
    }
}
