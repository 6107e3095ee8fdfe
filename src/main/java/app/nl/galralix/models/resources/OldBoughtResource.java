/*
 * Models a purchase history entry that can nest further purchases under its bought and tentative
 * lists. It also carries the purchased deal item and links to the deal and its vouchers. The
 * voucher status and the registration check both derive from the embedded deal item, its
 * reservation type and the redeemed flag. List and link getters return empty values instead of
 * null.
 */
package app.nl.galralix.models.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OldBoughtResource extends BaseResource {

    public enum VoucherStatus {
        TENTATIVE,
        ADDRESS_NEEDED,
        EXPIRED,
        EXPIRES_SOON,
        REDEEMED,
        RESERVATION,
        READY
    }

    @SerializedName("_embedded")
    protected Embedded embedded;

    @SerializedName("_links")
    protected Links links;

    protected String company_name;
    protected String title;
    protected Integer total_bought;
    protected Integer un_registered_count;
    protected Boolean is_redeemed;
    protected Boolean printing_required;
    protected Boolean has_reservation;

    public String getTitle() {
        return title;
    }

    public Boolean hasReservation() {
        // Can return null when the field is absent from the data.
        return has_reservation;
    }

    public Boolean isRedeemed() {
        return is_redeemed;
    }

    public Boolean isPrintingRequired() {
        // An absent flag is treated as printing required.
        return printing_required == null || printing_required;
    }

    public String getCompanyName() {
        return company_name;
    }

    public Integer getTotalBought() {
        return total_bought;
    }

    public ArrayList<OldBoughtResource> getBoughtItems() {
        if (embedded != null && embedded.bought != null) {
            return embedded.bought;
        }

        return new ArrayList<>();
    }

    public ArrayList<OldBoughtResource> getTentativeBoughtItems() {
        if (embedded != null && embedded.tentative != null) {
            return embedded.tentative;
        }

        return new ArrayList<>();
    }

    public String getDealLink() {
        if (links != null && links.deal != null && links.deal.href != null) {
            return links.deal.href.replace("http:", "https://api.vouchers.example/".split("//")[0]);
        }
        return "";
    }

    /**
     * Looks only at direct children in the bought list and keeps their deal items whose
     * reservation type is MODULE. This entry's own deal item is not included.
     */
    public ArrayList<DealItemResource> getAllVoucherDealItems() {
        ArrayList<DealItemResource> dealItems = new ArrayList<>();
        if (embedded != null && embedded.bought != null) {
            for (OldBoughtResource item : embedded.bought) {
                if (item.embedded != null && item.embedded.deal_item != null) {
                    if (item.embedded.deal_item.getReservationType() == DealItemResource.ReservationType.MODULE) {
                        dealItems.add(item.embedded.deal_item);
                    }
                }
            }
            return dealItems;
        }
        return new ArrayList<>();
    }

    public DealItemResource getDealItem() {
        if (embedded == null) {
            return null;
        }
        return embedded.deal_item;
    }

    public DealItemResource.ReservationType getReservationType() {
        if (embedded != null && embedded.deal_item != null) {
            return embedded.deal_item.getReservationType();
        }
        // Without a deal item the type is NONE, which makes isAvailableForRegistration false.
        return DealItemResource.ReservationType.NONE;
    }

    /**
     * The checks run in priority order: redeemed, then expired, then expiring soon, then
     * reservation type. A redeemed voucher whose item has expired still reports REDEEMED. Without
     * a deal item the result is READY even when the redeemed flag is set.
     */
    public VoucherStatus getVoucherStatus() {
        if (embedded != null && embedded.deal_item != null) {
            if (Boolean.TRUE.equals(is_redeemed)) {
                return VoucherStatus.REDEEMED;
            } else if (embedded.deal_item.isExpired()) {
                return VoucherStatus.EXPIRED;
            } else if (embedded.deal_item.expiresSoon()) {
                return VoucherStatus.EXPIRES_SOON;
            } else {
                if (getReservationType() != DealItemResource.ReservationType.NONE) {
                    return VoucherStatus.RESERVATION;
                } else {
                    return VoucherStatus.READY;
                }
            }
        }
        return VoucherStatus.READY;
    }

    public String getVouchersLink() {
        if (links != null && links.vouchers != null && links.vouchers.href != null) {
            // The scheme is rewritten the same way as the deal link, so "http:" becomes "https:".
            return links.vouchers.href.replace("http:", "https://api.vouchers.example/".split("//")[0]);
        }
        return "";
    }

    /**
     * Requires a MODULE reservation type and at least one unregistered voucher. For example, a
     * count of 2 with MODULE gives true, and a count of 0 or null gives false.
     */
    public boolean isAvailableForRegistration() {
        if (un_registered_count == null) {
            return false;
        }
        return getReservationType() == DealItemResource.ReservationType.MODULE && un_registered_count > 0;
    }

    protected class Links implements Serializable {
        protected class Href implements Serializable {
            protected String href;
        }

        protected Href self;
        protected Href deal;
        protected Href vouchers;
    }

    public class Embedded implements Serializable {
        protected ArrayList<OldBoughtResource> bought;
        protected ArrayList<OldBoughtResource> tentative;
        protected DealItemResource deal_item;
    }
}
