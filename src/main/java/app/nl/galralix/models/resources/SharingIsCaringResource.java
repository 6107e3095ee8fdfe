/*
 * Groups a user's sharing deals into pending, ended and cashed lists and derives an overall status
 * and a countdown text. getDeals merges the three lists into one, marking each cashed deal as
 * claimed. getStatus and isDealPurchasable both work from that merged list.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.base.sd_base_resource.SDMainBaseResource;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SharingIsCaringResource extends SDMainBaseResource {
    public enum SharingIsCaringStatus {
        NONE,
        AVAILABLE,
        HAS_TIME_LEFT,
        CAN_CLAIM,
    }

    protected ArrayList<SharingIsCaringDealResource> pending;
    protected ArrayList<SharingIsCaringDealResource> ended;
    protected ArrayList<SharingIsCaringDealResource> cashed;

    @SerializedName("cashButtonEnabled")
    protected boolean canClaim;

    @SerializedName("minCountdownDays")
    protected Integer daysRemainingToClaim;

    /**
     * Builds a new list on each call, in the order pending, cashed, ended, and skips null lists.
     * setClaimed(true) is applied to the cashed deal objects themselves, so the flag stays on them
     * after this call.
     */
    public ArrayList<SharingIsCaringDealResource> getDeals() {
        final ArrayList<SharingIsCaringDealResource> currentDeals = new ArrayList<>();

        if (this.pending != null) {
            currentDeals.addAll(this.pending);
        }

        if (this.cashed != null) {
            for (SharingIsCaringDealResource deal : this.cashed) {
                deal.setClaimed(true);
                currentDeals.add(deal);
            }
        }

        if (this.ended != null) {
            currentDeals.addAll(this.ended);
        }
        return currentDeals;
    }

    /**
     * Checks run in order: no deals at all gives NONE even when canClaim is set. Next come the
     * server's claim flag and then a positive countdown, and anything else is AVAILABLE.
     */
    public SharingIsCaringStatus getStatus() {
        if (this.getDeals().size() == 0) {
            return SharingIsCaringStatus.NONE;
        } else if (this.canClaim) {
            return SharingIsCaringStatus.CAN_CLAIM;
        } else if (this.daysRemainingToClaim != null && this.daysRemainingToClaim > 0) {
            return SharingIsCaringStatus.HAS_TIME_LEFT;
        } else {
            return SharingIsCaringStatus.AVAILABLE;
        }
    }

    public Integer getDaysRemainingToClaim() {
        return this.daysRemainingToClaim == null ? 0 : this.daysRemainingToClaim;
    }

    /**
     * The translation is split on "|". Exactly 1 day uses the first part as is, while other counts
     * use the second part with ":days" replaced, for example "4". A null countdown, or a
     * translation with fewer than two parts, gives "".
     */
    public String getSicRemainingToClaimString() {
        if (this.daysRemainingToClaim == null) {
            return "";
        }
        final String text = getTranslation("5377.App_sicWaitToClaimDialogMessage");
        final String[] parts = text.split("\\|");
        String result = "";
        if (parts.length >= 2) {
            if (this.daysRemainingToClaim == 1) {
                result = parts[0];
            } else {
                result = parts[1].replace(":days", this.daysRemainingToClaim.toString());
            }
        }
        return result;
    }

    /**
     * Returns true as soon as any merged deal is for sale; calling getDeals here also marks the
     * cashed deals as claimed.
     */
    public boolean isDealPurchasable() {
        for (SharingIsCaringDealResource deal : this.getDeals()) {
            if (deal.isForSale) {
                return true;
            }
        }
        return false;
    }


}
