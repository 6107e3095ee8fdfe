/*
 * Models one deal card in a nearby-deals list and exposes null-safe display values for it. Gson
 * fills the annotated fields from JSON, or the second constructor copies them from a
 * WhyNotDealResource. The private isHotelDeal flag is set by the constructor that was used, and it
 * decides how the image URL and the review rating are produced. Several getters swap a missing
 * value for an empty string, an empty list or a default. Two of them, getLocationValue and
 * isForSale, also write the resolved value back into the field.
 */
package app.nl.galralix.models.resources;

import android.text.Html;

import app.nl.galralix.models.resources.planning.Prices;
import app.nl.galralix.models.resources.planning.tag.Tag;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.spontaan.models.mapDeals.DealItemReview;
import app.nl.galralix.utils.favorite.FavoritesService;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NearbyDealItemResource extends BaseResource implements PlanningItem {

    /**
     * Gson calls a no-arg constructor when one exists, so JSON-built items also start with these
     * defaults and are treated as regular, not hotel, deals.
     */
    public NearbyDealItemResource() {
        this.isHotelDeal = false;
        this.averageRating = 0.0;
        this.newToday = false;
        this.forSale = true;
    }

    public NearbyDealItemResource(WhyNotDealResource whyNotDealResource) {
        // Items built from a WhyNotDealResource use the hotel-deal image and rating handling
        this.isHotelDeal = true;
        this.averageRating = 0.0;
        this.newToday = false;
        this.forSale = true;

        this.unique = whyNotDealResource.getDealUnique();
        this.campaignUnique = whyNotDealResource.getCampaignUnique();
        this.newToday = whyNotDealResource.getNewToday();
        this.forSale = !whyNotDealResource.getSoldOut();
        this.discount = whyNotDealResource.getDiscount().getValue();
        this.image = whyNotDealResource.getFeaturedImage();
        this.title = whyNotDealResource.getName();
        // cityName and location both take the address city, so getLocationValue shows the city for
        // these items.
        this.cityName = whyNotDealResource.getLocation().getAddress().getCity();
        this.companyName = whyNotDealResource.getCompanyName();
        this.location = whyNotDealResource.getLocation().getAddress().getCity();
        this.sold = whyNotDealResource.getAmountSoldLabel();
        this.prices = whyNotDealResource.getPrices();
        this.tags = whyNotDealResource.getTagCloud();
        this.showFavoriteButton = whyNotDealResource.getFavoriteButtonVisible();
        this.travelDistance = whyNotDealResource.getTravelDistance();
        this.pills = whyNotDealResource.getPills();
        // The rating is stored as a number here instead of in reviewStats, and the hotel-deal
        // branches of showReviewStats and averageReviewRating read it.
        this.averageRating = whyNotDealResource.getReviewSummary().getReviewRating().getValue();
        this.templateURLs = whyNotDealResource.getTemplateUrls();

    }

    /**
     * Holds the absolute template URL; getAbsolute returns "" when the JSON has none.
     */
    public class TemplateURLs implements Serializable {
        @SerializedName("absolute")
        private String absolute;

        public String getAbsolute() {
            return absolute == null
                ? ""
                : absolute;
        }
    }

    @SerializedName("_links")
    private Links links;

    class Embedded implements Serializable {
        protected ArrayList<NearbyDealItemResource> deals;
        protected CityResource city;
        protected CompanyResource company;

        @SerializedName("delivery_price")
        protected PriceResource deliveryPrice = new PriceResource();

        protected PriceResource price = new PriceResource();
        protected ArrayList<DealItemResource> items = new ArrayList<>();
    }

    protected class Links implements Serializable {
        protected class Href implements Serializable {
            protected String href;
        }

        protected Href self;
    }


    /**
     * Returns a fresh empty Prices on each call when none is set, so changes to that object are
     * not kept.
     */
    public Prices prices() {
        return prices == null ? new Prices() : prices;
    }

    @Override
    public String getCampaignUnique() {
        return campaignUnique == null ? "" : campaignUnique;
    }

    /**
     * Gson reads the quoted numeric ids as these constants; OTHER has no annotation, so Gson
     * matches it only by its constant name.
     */
    public enum Category {
        @SerializedName("6")
        WELLNESS,

        @SerializedName("7")
        FOOD_DRINKS,

        @SerializedName("8")
        BEAUTY,

        @SerializedName("9")
        RECREATION,

        @SerializedName("11")
        SPECIALITY_CARS,

        @SerializedName("12")
        SPORT,

        @SerializedName("14")
        COURSES_WORKSHOPS,

        @SerializedName("17")
        DONATE,

        OTHER
    }

    protected class Image implements Serializable {
        protected String url;
        protected Boolean mobile;
    }

    @SerializedName("is_new_today")
    protected Boolean newToday;

    @SerializedName("is_for_sale")
    protected Boolean forSale;

    @SerializedName("discount")
    protected Float discount;

    @SerializedName("campaign_unique")
    protected String campaignUnique;

    @SerializedName("title")
    protected String title;

    @SerializedName("image")
    protected String image;

    @SerializedName("city_name")
    protected String cityName;

    @SerializedName("is_favorite_button_visible")
    protected Boolean showFavoriteButton;

    @SerializedName("location")
    protected String location;

    @SerializedName("company_name")
    protected String companyName;

    @SerializedName("sold")
    protected String sold;

    @SerializedName("prices")
    private Prices prices;

    @SerializedName("tags")
    protected ArrayList<Tag> tags;

    @SerializedName("travel_distance")
    protected TravelDistanceResource travelDistance;

    @SerializedName("pills")
    protected ArrayList<Pill> pills;

    @SerializedName("template_urls")
    private TemplateURLs templateURLs;

    @SerializedName("review_stats")
    protected DealItemReview reviewStats;

    /**
     * Falls back to a new empty DealItemReview so the review getters below never dereference null.
     */
    private DealItemReview getReviewStats() {
        return reviewStats == null
            ? new DealItemReview()
            : reviewStats;
    }

    /**
     * Hotel deals show stats only when the copied rating is non-zero. For example, 0.0 hides them
     * and 4.5 shows them. Other deals let the review stats decide.
     */
    public Boolean showReviewStats() {
        return isHotelDeal ? averageRating != 0 : getReviewStats().mustShowAverage();
    }

    public String averageReviewRating() {
        // Hotel deals render the stored double, for example 4.5 becomes "4.5". Other deals use the
        // text already formatted in the review stats.
        return isHotelDeal ? averageRating.toString().replace(",", ".") : getReviewStats().getAverageRating();
    }


    public Float getDiscount() {
        return discount;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLocation() {
        return location;
    }

    public TravelDistanceResource getTravelDistance() {
        return travelDistance;
    }

    public boolean isFavorite() {
        // Favorites are looked up by campaignUnique, not by the deal's own unique, so every deal
        // in one campaign shares favorite state.
        return FavoritesService.getInstance().containsUnique(campaignUnique);
    }

    public boolean showFavoriteButton() {
        // A missing visibility flag counts as hidden.
        return showFavoriteButton != null && showFavoriteButton;
    }

    private Boolean isHotelDeal;

    private Double averageRating;

    private Float total;

    public Float getTotal() {
        return total;
    }

    public ArrayList<Pill> getPills() {
        if (pills == null) {
            return new ArrayList<>();
        }
        return pills;
    }

    /**
     * Returns only the first pill, or null when there are none; callers must handle null.
     */
    public Pill getPill() {
        if (pills == null || pills.isEmpty()) {
            return null;
        }
        return pills.get(0);
    }

    public String getImage() {
        if (image == null) {
            return "";
        }
        // Hotel-deal images are returned as received. Other images are treated as paths and
        // prefixed with the images base URL.
        if (isHotelDeal) {
            return image;
        }
        return RestService.getIMAGES_BASE_URL() + image;
    }

    public String getSold() {
        return sold;
    }

    public String getLocationValue() {
        if (location == null) {
            return "";
        }
        // Text containing template markers is translated once and written back into location, so
        // later calls skip the translation.
        if (location.contains("{{")) {
            location = getFilteredTranslation(location, null);
        }
        // Html.fromHtml turns markup and entities into plain text, e.g. "&amp;" becomes "&".
        return String.valueOf(Html.fromHtml(location));
    }

    public String getTitle() {
        return title;
    }

    public Boolean isForSale() {
        // A missing flag is stored as true, so items count as for sale unless the data says
        // otherwise.
        if (forSale == null) {
            forSale = true;
        }

        return forSale;
    }

    /**
     * Can return null for JSON-built items whose data sets the field to null, because there is no
     * fallback here.
     */
    public Boolean isNewToday() {
        return newToday;
    }


    /**
     * Yields "" when template URLs are absent, and also when the absolute value is absent.
     */
    public String getTemplateURL() {
        if (templateURLs == null) {
            return "";
        }
        return templateURLs.getAbsolute();
    }
}
