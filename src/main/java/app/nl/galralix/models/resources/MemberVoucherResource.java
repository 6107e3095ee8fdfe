/*
 * Holds a member's vouchers split into active, tentative and redeemed lists, plus an info flag and
 * promotional banners, all filled by Gson. The three list getters never return null. A missing
 * list becomes a new empty one on each call, so changes to the returned list are not stored.
 * Banners come back as received and may be null. Each BannerItem keeps its raw fields and adds the
 * CDN base URL to the image path when it is read.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.services.rest.service.RestService;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MemberVoucherResource extends BaseResource {

    private ArrayList<VoucherAbstractResource> active;
    private ArrayList<VoucherAbstractResource> tentative;
    private ArrayList<VoucherAbstractResource> redeemed;

    public ArrayList<VoucherAbstractResource> getActive() {
        if (active == null)
            return new ArrayList<>();

        return active;
    }

    public ArrayList<VoucherAbstractResource> getRedeemed() {
        if (redeemed == null)
            return new ArrayList<>();

        return redeemed;
    }

    public ArrayList<VoucherAbstractResource> getTentative() {
        if (tentative == null)
            return new ArrayList<>();

        return tentative;
    }

    @SerializedName("is_info_needed")
    private Boolean infoNeeded;

    /**
     * A null from the JSON reads as false, though the return type is still the Boolean wrapper.
     */
    public Boolean isInfoNeeded() {
        return infoNeeded == null ? false : infoNeeded;
    }

    /**
     * Read from the banners key and not defaulted, so callers must check for null.
     */
    @SerializedName("banners")
    private ArrayList<BannerItem> bannerItem;

    public ArrayList<BannerItem> getBannerItem() {
        return bannerItem;
    }

    public class BannerItem extends BaseResource {

        @SerializedName("image")
        private String imageURL;

        @SerializedName("text")
        private String text;

        @SerializedName("text_color")
        private String textColor;

        @SerializedName("view")
        private String view;

        /**
         * This flag and the other Boolean flags below stay null when the JSON leaves them out, and
         * their getters pass that null on, so unboxing them straight into a boolean throws.
         */
        @SerializedName("show_indicator")
        private Boolean show_indicator;

        @SerializedName("indicator_color")
        private String indicator_color;

        @SerializedName("show_in_active")
        private Boolean show_in_active;

        @SerializedName("show_in_tentative")
        private Boolean show_in_tentative;

        @SerializedName("show_in_redeemed")
        private Boolean show_in_redeemed;

        @SerializedName("link")
        private String link;

        public String getImageURL() {
            // Prepends the base URL from RestService to the stored path. setImageURL stores a path
            // without the prefix, so a read after a set still adds it exactly once.
            return RestService.getCDN_BASE_URL() + imageURL;
        }

        public void setImageURL(String imageURL) {
            this.imageURL = imageURL;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public String getView() {
            return view;
        }

        public void setView(String view) {
            this.view = view;
        }

        public Boolean getShow_indicator() {
            return show_indicator;
        }

        public void setShow_indicator(Boolean show_indicator) {
            this.show_indicator = show_indicator;
        }

        public String getIndicator_color() {
            return indicator_color;
        }

        public void setIndicator_color(String indicator_color) {
            this.indicator_color = indicator_color;
        }

        public Boolean getShow_in_active() {
            return show_in_active;
        }

        public void setShow_in_active(Boolean show_in_active) {
            this.show_in_active = show_in_active;
        }

        public Boolean getShow_in_tentative() {
            return show_in_tentative;
        }

        public void setShow_in_tentative(Boolean show_in_tentative) {
            this.show_in_tentative = show_in_tentative;
        }

        public Boolean getShow_in_redeemed() {
            return show_in_redeemed;
        }

        public void setShow_in_redeemed(Boolean show_in_redeemed) {
            this.show_in_redeemed = show_in_redeemed;
        }

        public String getLink(){
            // Unlike the other getters here, a missing link reads as an empty string.
            return link == null ? "" : link;
        }
    }

}
