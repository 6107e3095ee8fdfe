/*
 * Maps a deal detail JSON response, read with Gson, onto private nested classes that mirror its
 * _embedded, alert and _links objects. Only the first entry of _embedded.items is consulted,
 * through getLmdDealItem, and company data is delegated to CompanyResource. Public getters walk
 * the nesting with null checks. When a level is absent they return an empty string, an empty list
 * or a fresh default object, so callers rarely need null checks of their own. getAlertTitle
 * differs and returns null.
 */
package app.nl.galralix.models.resources;

import android.text.Html;

import app.nl.galralix.extension.HashMapPersonalizationLinksKt;
import app.nl.galralix.models.resources.availability.Availability;
import app.nl.galralix.spontaan.models.mapDeals.DealItemReview;
import app.nl.galralix.utils.Utils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class LmdDealDetailsResource extends BaseResource implements DealBaseResource {
    @SerializedName("_embedded")
    private Embedded embedded;
    private class Embedded implements Serializable {
        private ArrayList<LmdDealItem> items = new ArrayList<>();
        private CompanyResource company;
        private City city;
        @SerializedName("chefs_choice_v2") private Object _chefsChoice;

        private class LmdDealItem implements Serializable {
            private String title;
            private Float price;
            @SerializedName("stats_label") private String statsLabel;
            @SerializedName("sold_label") private String soldLabel;
            @SerializedName("min_reservations") private Integer minBookings;
            @SerializedName("max_bookings") private Integer maxBookings;
            @SerializedName("original_price") private Float originalPrice;
            private Float discount;
            @SerializedName("force_discount") private Float forceDiscount;
            @SerializedName("num_people_per_voucher") private Integer numPeoplePerVoucher;
            @SerializedName("_links") private Links links;
            /**
             * Availability is keyed twice, by an outer and then an inner string key, each leading
             * to an Availability; LinkedHashMap keeps the order in which the keys appeared in the
             * JSON.
             */
            private LinkedHashMap<String, LinkedHashMap<String, Availability>> availability;
            @SerializedName("option_list") private ArrayList<AvailabilityAmountOptionResource> optionList = new ArrayList<>();

        }

        private class City implements Serializable {
            private String name;
            private String slug;
        }


    }

    private class Alert implements Serializable {
        private String message;
        private String title;
    }

    private class Links implements Serializable {
        private Href self;
        @SerializedName("company-reviews") private Href reviews;
        private Href share;

        private class Href implements Serializable {
            private String href;
        }
    }

    @SerializedName("description") private String description;
    @SerializedName("short_description") private String shortDescription;
    @SerializedName("info_text") private String infoText;
    @SerializedName("alert") private Alert alert;
    @SerializedName("is_new_today") private boolean newToday;
    @SerializedName("button_text") private String reservationButtonText;
    @SerializedName("show_assortment") private boolean showAssortment;
    @SerializedName("button_enabled") private boolean reservationButtonEnabled;

    @SerializedName("analytics") private DealDetailAnalytics analytics;
    /**
     * Map from relation name to Href, taken directly from _links. getLinks converts it through the
     * shared extension, and getCompanyReviewsLink reads the company-reviews entry itself.
     */
    @SerializedName("_links") protected HashMap<String, DealResource.Links.Href> links;
    @SerializedName("review_stats")
    protected DealItemReview reviewStats;

    @SerializedName("track_recently_visited")
    protected TrackRecentlyVisited trackRecentlyVisited;

    @SerializedName("category_info")
    protected DealCategory categoryInfo;


    public HashMap<String, String> getLinks() {
        return HashMapPersonalizationLinksKt.getLinksMap(links);
    }

    public boolean isNewToday() {
        return newToday;
    }

    public String getDescription() {
        // Returns an empty string for a missing description, otherwise the result of
        // Utils.htmlStyling.
        return description == null ? "" : Utils.htmlStyling(description);
    }

    public String getInfoText() {
        return infoText == null ? "" : infoText;
    }

    public DealItemReview getReviewStats() {
        // A missing review_stats block yields a new empty DealItemReview on each call instead of
        // null.
        return reviewStats == null ? new DealItemReview() : reviewStats;
    }

    /**
     * Returns the first deal item, or null when _embedded or its items list is missing or empty;
     * getTitle relies on this null to return an empty string.
     */
    private Embedded.LmdDealItem getLmdDealItem() {
        if (embedded == null || embedded.items == null || embedded.items.size() == 0) {
            return null;
        }
        return embedded.items.get(0);
    }

    public String getTitle() {
        // Html.fromHtml turns entities and markup into styled text, and String.valueOf reduces
        // that Spanned to plain text.
        return getLmdDealItem() == null
                ? ""
                : String.valueOf(Html.fromHtml(getLmdDealItem().title));
    }

    public String getCompanyName() {
        return embedded != null && embedded.company != null && embedded.company.name != null
                ? String.valueOf(Html.fromHtml(embedded.company.name))
                : "";
    }

    public String getCompanyReviewsLink() {
        // The map, the key and the href are all checked before reading, so any of them being
        // missing yields an empty string.
        return links != null && links.containsKey("company-reviews") && links.get("company-reviews").href != null
                ? links.get("company-reviews").href
                : "";
    }
    public ArrayList<String> getImages() {
        final ArrayList<String> images = new ArrayList<>();
        return embedded != null && embedded.company != null ? embedded.company.getImages() : images;
    }

    public String getTravelDistance() {
        return embedded != null && embedded.company != null ? embedded.company.getTravelDistanceDuration() : "";
    }

    public String getVideo() {
        return embedded != null && embedded.company != null ? embedded.company.getVideo() : "";
    }

    public String getCityName() {
        return embedded != null && embedded.city != null && embedded.city.name != null
                ? String.valueOf(Html.fromHtml(embedded.city.name))
                : "";
    }

    public String getAlertTitle() {
        // Returns null rather than an empty string when the alert block is absent.
        return alert == null ? null : alert.title;
    }

    public DealDetailAnalytics getAnalytics() {
        return analytics == null ? new DealDetailAnalytics() : analytics;
    }


    /**
     * Maps track_recently_visited; only the category has a getter, and it defaults to an empty
     * string.
     */
    public class TrackRecentlyVisited implements Serializable {
        @SerializedName("deal_identification")
        protected String dealIdentification;
        protected String category;

        public String getCategory() {
            return category == null ? "" : category;
        }
    }



}
