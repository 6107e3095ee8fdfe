/*
 * Models a single voucher with its code, QR code, title and flags, plus nested _embedded vouchers
 * and _links. Accessors shield callers from missing nested data: the voucher collection falls back
 * to a new empty list, and each link falls back to an empty string whenever any level of the chain
 * is null.
 */
package app.nl.galralix.models.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VoucherResource extends BaseResource {

    private String code;

    private String qrcode;

    private String title;

    private String describecode;

    @SerializedName("is_custom")
    private Boolean isCustom;

    private Boolean handed;

    public class Embedded implements Serializable {
        protected ArrayList<VoucherResource> voucher;
    }

    protected class Links implements Serializable {
        protected Href self;
        protected Href deal;
        protected Href deal_item;

        protected class Href implements Serializable {
            protected String href;
        }
    }

    @SerializedName("_embedded")
    protected Embedded embedded;

    @SerializedName("_links")
    protected Links links;

    public String getCode() {
        return code;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribecode() {
        return describecode;
    }

    public Boolean getCustom() {
        return isCustom;
    }

    public ArrayList<VoucherResource> getVouchersCollection(){
        if(embedded != null && embedded.voucher != null){
            return embedded.voucher;
        }

        return new ArrayList<>();
    }

    /**
     * Checks links, then deal, then href, so an absent block at any level yields an empty string
     * instead of a NullPointerException.
     */
    public String getDealLink(){
        if(links != null && links.deal != null && links.deal.href != null){
            return links.deal.href;
        }

        return "";
    }

    public String getDealItemLink(){
        if (links != null && links.deal_item != null && links.deal_item.href != null) {
            return links.deal_item.href;
        }

        return "";
    }
}
