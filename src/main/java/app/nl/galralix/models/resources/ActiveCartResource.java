/*
 * Wraps a cart response whose _links and _embedded sections map onto the nested Links and Embedded
 * classes. Null-checked getters expose their contents. Each getter walks the nesting and returns
 * null as soon as any level is missing.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.models.requests.ReservationRequest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActiveCartResource extends BaseResource{
    @SerializedName("_links")         private Links links;
    @SerializedName("_embedded")         private Embedded embedded;
    private Integer people;

    protected class Links implements Serializable {
        protected Href cart;
        @SerializedName("voucher-info")     protected Href voucherInfo;
        protected class Href implements Serializable {
            protected String href;
        }
    }

    /**
     * Plain string constants for cart kinds; nothing in this class reads them.
     */
    public static class Type {
        public static String CART = "cart";
        public static String OPEN_RESERVATION = "open_reservation";
    }

    protected class Embedded implements Serializable {
        private ReservationRequest reservation;
        @SerializedName("open_reservation")       private OpenReservationResource open_reservation;
    }

    public String getCartLink() {
        if(links != null && links.cart != null && links.cart.href != null) {
            return links.cart.href.replace("http:", "https:");
        }
        return null;
    }

    public ReservationRequest getReservationRequest() {
        if(embedded != null && embedded.reservation != null) {
            return embedded.reservation;
        }
        return null;
    }
    public OpenReservationResource getOpenReservationRequest() {
        if(embedded != null && embedded.open_reservation != null) {
            return embedded.open_reservation;
        }
        return null;
    }

    public String getVoucherInfoLink() {
        // Same null walk and scheme swap as getCartLink, applied to the "voucher-info" link.
        if(links != null && links.voucherInfo != null && links.voucherInfo.href != null) {
            return links.voucherInfo.href.replace("http:", "https:");
        }
        return null;
    }
}
