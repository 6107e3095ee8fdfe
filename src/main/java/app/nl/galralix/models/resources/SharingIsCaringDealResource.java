/*
 * Represents one deal in the sharing programme: its display data, the references collected for it
 * and a claim countdown. getStatus derives a single state from the claimed flag, the for-sale
 * flag, the reference count and the days left. getStatusText turns that state into text built from
 * translation keys. Plural-aware texts split a translation on "|" and pick the singular or plural
 * part. The claimed flag is not read from JSON; SharingIsCaringResource sets it through
 * setClaimed.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.base.sd_base_resource.SDMainBaseResource;
import app.nl.galralix.services.rest.service.RestService;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SharingIsCaringDealResource extends SDMainBaseResource {
    public enum SharingIsCaringDealStatus {
        NEEDS_MORE_REFERENCES,
        DEAL_UNAVAILABLE,
        WAITING_TO_CLAIM,
        CAN_CLAIM,
        CLAIMED,
    }

    protected String title;
    protected String companyName;

    @SerializedName("cityName")
    protected String companyLocation;

    @SerializedName("buttonText")
    protected String sharingButtonText;

    protected Float discount;

    @SerializedName("img")
    protected String imageURL;

    @SerializedName("shareLink")
    protected String shareURL;

    /**
     * Days left before the deal can be claimed; 0 means it can be claimed now and null means no
     * countdown was sent.
     */
    @SerializedName("countdownDays")
    protected Integer daysRemainingToClaim;

    protected ArrayList<SharingIsCaringReferenceResource> references;

    protected boolean isForSale;

    /**
     * Set only through setClaimed, never from the payload, and it outranks every other status.
     */
    private boolean isClaimed = false;

    public String getDealTitle() {
        return this.title == null ? "" : this.title;
    }

    public String getCompanyName() {
        return this.companyName == null ? "" : this.companyName;
    }

    public String getCompanyLocation() {
        return this.companyLocation == null ? "" : this.companyLocation;
    }

    public String getSharingButtonText() {
        return this.sharingButtonText == null ? "" : this.sharingButtonText;
    }

    public Float getDiscount() {
        return this.discount == null ? 0f : this.discount;
    }

    public String getImageURL() {
        if (this.imageURL == null) {
            return "";
        }

        // The relative image path from the payload is prefixed with the image base URL from
        // RestService.
        return RestService.getIMAGES_BASE_URL() + this.imageURL;
    }

    public void setClaimed(boolean claimed) {
        this.isClaimed = claimed;
    }

    /**
     * The order of checks decides the result. Claimed comes first, then a deal not for sale is
     * unavailable. A null list or any count other than exactly three means more references are
     * needed. Only with three references does the countdown decide, so 0 days gives CAN_CLAIM,
     * while null or 2 days gives WAITING_TO_CLAIM.
     */
    public SharingIsCaringDealStatus getStatus() {
        if (this.isClaimed) {
            return SharingIsCaringDealStatus.CLAIMED;
        } else if (this.isForSale) {
            if (this.references != null && this.references.size() == 3) {
                if (this.daysRemainingToClaim != null && this.daysRemainingToClaim == 0) {
                    return SharingIsCaringDealStatus.CAN_CLAIM;
                } else {
                    return SharingIsCaringDealStatus.WAITING_TO_CLAIM;
                }
            } else {
                return SharingIsCaringDealStatus.NEEDS_MORE_REFERENCES;
            }
        } else {
            return SharingIsCaringDealStatus.DEAL_UNAVAILABLE;
        }
    }

    /**
     * The short status replaces ":status" in a wrapping translation; it stays "" when references
     * is null.
     */
    public String getStatusText() {
        String shortStatus = "";

        // Sharing is caring status
        switch (this.getStatus()) {
            case CLAIMED:
                shortStatus = this.getTranslation("4700.App_sicStatusClaimed");
                break;
            case CAN_CLAIM:
                shortStatus = this.getTranslation("4699.App_sicStatusReadyToClaim");
                break;
            case DEAL_UNAVAILABLE:
                shortStatus = this.getTranslation("4701.App_sicStatusNotAvailable");
                break;
            case WAITING_TO_CLAIM:
                shortStatus = this.getTranslation("4697.App_sicStatusWaitForClaim");
                break;
            case NEEDS_MORE_REFERENCES:
                if (this.references != null) {
                    final String text = this.getTranslation("4698.App_sicStatusNeedMorePeople");
                    final String[] parts = text.split("\\|");
                    // The translation has two parts separated by "|". The second part is used when
                    // exactly one reference is missing. Otherwise the first part is used with
                    // ":amount" filled in, so 1 reference inserts "2". Missing parts give "".
                    if (this.references.size() == 2) {
                        shortStatus = parts.length >= 2 ? parts[1] : "";
                    } else {
                        shortStatus = parts.length >= 1 ? parts[0].replace(":amount", String.valueOf((3 - this.references.size()))) : "";
                    }
                }
                break;
        }

        // Generate message
        return this.getTranslation("4694.App_sharingIsCaringStatus")
                .replace(":status", shortStatus);
    }

    /**
     * Empty when there is no countdown or it has reached 0; otherwise ":time" is replaced by the
     * day-count text.
     */
    public String getTimeRemainingText() {
        if (this.daysRemainingToClaim == null || this.daysRemainingToClaim == 0) {
            return "";
        }
        final String translation = getTranslation("4692.App_sharingIsCaringTimeLeft");
        return translation.replace(":time", getFormattedDaysString(this.daysRemainingToClaim));
    }

    /**
     * A count of 1 uses the first "|" part with ":num" set to "1", while 5 uses the second part
     * with "5". A translation with fewer than two parts gives "".
     */
    private String getFormattedDaysString(Integer days) {
        if (days == null) {
            return "";
        }
        final String text = this.getTranslation("4720.App_sicDayPlural");
        final String[] parts = text.split("\\|");
        String result = "";
        if (parts.length >= 2) {
            if (days == 1) {
                result = parts[0].replace(":num", "1");
            } else {
                result = parts[1].replace(":num", days.toString());
            }
        }
        return result;
    }

    /**
     * Sharing needs both a share link and the deal being for sale.
     */
    public boolean isShareButtonEnabled() {
        return this.shareURL == null ? false : this.isForSale;
    }

    public String getShareURL() {
        return this.shareURL == null ? "" : this.shareURL;
    }

    public ArrayList<SharingIsCaringReferenceResource> getReferences() {
        return this.references == null ? new ArrayList<>() : this.references;
    }
}
