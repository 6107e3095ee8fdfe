/*
 * Models a JSON _links object read by Gson. Each relation is an Href wrapper holding one href
 * string, and a few relations are plain strings. Most link getters rewrite http: to https: and
 * write the result back into the wrapper, so the stored field keeps the https form afterwards. An
 * absent relation gives a different fallback depending on the getter: an empty string,
 * Constants.STRINGS_BLANK or null. Callers must handle whichever fallback their getter uses.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.utils.constant.Constants;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Links implements Serializable {
    protected Href self;
    protected Href share;
    @SerializedName("threeDSecure")
    protected ThreeDSecure threeDSecure;

    @SerializedName("voucher-info")
    protected Href voucherInfo;

    @SerializedName("planning-detail")
    protected Href planningDetail;
    @SerializedName("adyen")
    protected Href adyen;
    @SerializedName("adyenApp")
    protected String adyenApp;
    @SerializedName("split_payment")
    protected String splitPayment;
    @SerializedName("split_payment_personal")
    protected String splitPaymentPersonal;
    @SerializedName("cart")
    protected Href cart;

    @SerializedName("print-form")
    protected Href printForm;

    @SerializedName("print-all-vouchers")
    protected Href printAllVoucher;
    @SerializedName("print-present")
    protected Href printPresent;

    @SerializedName("print-voucher")
    protected Href printVoucher;
    @SerializedName("adyenQR")
    protected String adyenQr;

    /**
     * Returns the raw adyenQR string; an absent value stays null.
     */
    public String getAdyenScheme() {
      return adyenQr == null ? null: adyenQr;
    }
    /**
     * Inner, non-static class filled from the MD, PaReq and TermUrl keys; each getter turns a
     * missing value into an empty string.
     */
    public class ThreeDSecure implements Serializable {
        @SerializedName("MD")
        private String md;
        @SerializedName("PaReq")
        private String paReq;

        @SerializedName("TermUrl")
        private String termUrl;

        public String getMd() {
            return md == null ? "" : md;
        }

        public String getPaReq() {
            return paReq == null ? "" : paReq;
        }

        public String getTermUrl() {
            return termUrl == null ? "" : termUrl;
        }
    }



    /**
     * Gives an empty string when the relation is absent. Otherwise String.replace swaps every
     * http: occurrence for https:, so a value starting with http: comes back starting with https:,
     * and the rewritten value is stored back into adyen.href.
     */
    public String getAdyenLink() {
        if (adyen == null) {
            return "";
        }
        if (adyen.href.contains("http:")) {
            adyen.href = adyen.href.replace("http:", "https:");
        }
        return adyen.href;
    }

    public String getCartLink() {
        if (cart == null) {
            return "";
        }

        if (cart.href.contains("http:")) {
            cart.href = cart.href.replace("http:", "https:");
        }
        return cart.href;
    }

    /**
     * Unlike the Adyen and cart getters, the print getters return null rather than an empty string
     * when the relation is absent.
     */
    public String getGiftLink() {
        if (printPresent == null) {
            return null;
        }
        if (printPresent.href.contains("http:")) {
            printPresent.href = printPresent.href.replace("http:", "https:");
        }
        return printPresent.href;
    }

    public String getPrintLink() {
        if (printVoucher == null) {
            return null;
        }

        if (printVoucher.href.contains("http:")) {
            printVoucher.href = printVoucher.href.replace("http:", "https:");
        }
        return printVoucher.href;
    }

    public String getPrintAllLink() {
        if (printAllVoucher == null) {
            return null;
        }
        if (printAllVoucher.href.contains("http:")) {
            printAllVoucher.href = printAllVoucher.href.replace("http:", "https:");
        }
        return printAllVoucher.href;
    }


    /**
     * The share, voucher-info and planning-detail getters fall back to Constants.STRINGS_BLANK
     * instead.
     */
    public String getShareLink() {
        if (share == null) {
            return Constants.STRINGS_BLANK;
        }
        if (share.href.contains("http:")) {
            share.href = share.href.replace("http:", "https:");
        }
        return share.href;
    }


    /**
     * Gson fills href from the object's href key; the getters above read it and rewrite it in
     * place.
     */
    protected class Href implements Serializable {
        protected String href;

    }

    protected class Scheme implements Serializable {
        protected String scheme;

    }

    /**
     * Ignores every field and always returns Constants.STRINGS_BLANK.
     */
    public String getData() {
        return Constants.STRINGS_BLANK;
    }


    public String getVoucherInfoLink() {
        if (voucherInfo == null) {
            return Constants.STRINGS_BLANK;
        }
        if (voucherInfo.href.contains("http:")) {
            voucherInfo.href = voucherInfo.href.replace("http:", "https:");
        }
        return voucherInfo.href;
    }

    public String getPlanningDetailLink() {
        if (planningDetail == null) {
            return Constants.STRINGS_BLANK;
        }

        if (planningDetail.href.contains("http:")) {
            planningDetail.href = planningDetail.href.replace("http:", "https:");
        }
        return planningDetail.href;
    }

    /**
     * Returns the print-voucher href as stored, without the https rewrite, or an empty string when
     * the wrapper or its href is null. Once getPrintLink has run, the stored value is already the
     * rewritten one.
     */
    public String getPrintVoucherLink() {
        return printVoucher == null || printVoucher.href == null ? "" : printVoucher.href;
    }

    public String getPrintPresentVoucherLink() {
        return printPresent == null || printPresent.href == null ? "" : printPresent.href;
    }

}
