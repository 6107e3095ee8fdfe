/*
 * Represents a deal shown on a map, either parsed by Gson from API JSON or built from a
 * WhyNotDealResource. The second path sets isHotelDeal, and that flag later switches getImage,
 * showReviewStats and averageReviewRating between the hotel fields and the regular ones. Most
 * getters return an empty string, an empty list or an empty Prices when data is missing, and text
 * fields pass through Html.fromHtml to become plain text. Favorite state is not stored here; it is
 * looked up by campaign unique in the shared FavoritesService.
 */
package app.nl.galralix.models.resources;

import android.text.Html;

import app.nl.galralix.models.resources.planning.Prices;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.spontaan.models.mapDeals.DealItemReview;
import app.nl.galralix.utils.favorite.FavoritesService;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DealMapResource extends BaseResource implements PlanningItem {

    /**
     * Wraps the map_deal list; getMapDeal returns a new empty list when the key is absent, so
     * callers can iterate without a null check.
     */
    protected class Embedded implements Serializable {
        @SerializedName("map_deal")
        protected ArrayList<LmdDealMapResource> mapDeal;

        public ArrayList<LmdDealMapResource> getMapDeal() {
            return mapDeal == null ? new ArrayList<>() : mapDeal;
        }
    }

    @SerializedName("_links")
    private Links links;

    public Links getLinks() {
        return links;
    }

    @SerializedName("original_price")
    private Float originalPrice;

    @SerializedName("image")
    private String dealImage;

    @SerializedName("is_favorite_button_visible")
    protected Boolean showFavoriteButton;

    @SerializedName("is_for_sale")
    private Boolean isForSale;
    @SerializedName("is_new_today")
    private Boolean isNewToday;
    /**
     * Public and false by default; within this class only the WhyNotDealResource constructor
     * changes it.
     */
    public Boolean isDayFull = false;
    @SerializedName("prices")
    private Prices prices;

    private double latitude;
    private double longitude;
    private String location;

    private Float price;
    private String title;

    @SerializedName("marker_key")
    private String markerKey;

    @SerializedName("company_name")
    private String companyName;

    private String sold;
    @SerializedName("review_stats")
    private DealItemReview reviewStats;
    /**
     * Set only by the WhyNotDealResource constructor; deals built through the no-argument
     * constructor keep false.
     */
    private Boolean isHotelDeal = false;
    private Double averageRating = 0.0;

    // Travel Distance
    @SerializedName("travel_distance")
    private TravelDistanceResource travelDistance;
    @SerializedName("campaign_unique")
    private String campaignUnique;

    private int discount;
    @SerializedName("template_urls")
    private NearbyDealItemResource.TemplateURLs templateURLs;

    @SerializedName("availability_badges")
    private ArrayList<Pill> availabilityBadges;

    public boolean isForSale() {
        // An absent is_for_sale value counts as for sale.
        return isForSale == null || isForSale;
    }

    public Boolean isNewToday() {
        return isNewToday;
    }

    public Prices getPrices() {
        return prices != null ? prices : new Prices();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getLocation() {
        if (location == null) return "";
        return String.valueOf(Html.fromHtml(location));
    }

    public String getSold() {
        return sold == null ? "" : sold;
    }

    public String getMarkerKey() {
        return markerKey == null ? "" : markerKey;
    }

    public String getImage() {
        if (dealImage == null) {
            return "";
        }
        // Hotel deals carry a full image address that is used as is; other deals hold a path that
        // is appended to the REST service's image base URL.
        return isHotelDeal ? dealImage : RestService.getIMAGES_BASE_URL() + dealImage;
    }

    public String getTitle() {
        if (title == null) return "";
        return String.valueOf(Html.fromHtml(title));
    }

    public String getCompanyName() {
        if (companyName == null) return "";
        return String.valueOf(Html.fromHtml(companyName));
    }

    private DealItemReview getReviewStats() {
        return reviewStats != null ? reviewStats : new DealItemReview();
    }

    public Boolean showReviewStats() {
        // Hotel deals show a rating whenever averageRating is not zero; other deals defer to the
        // review stats, which fall back to an empty DealItemReview when absent.
        return isHotelDeal ? averageRating.doubleValue() != 0.0 : getReviewStats().mustShowAverage();
    }

    public String averageReviewRating() {
        // For hotel deals the Double is turned into text, so 4.5 gives "4.5", with any comma
        // replaced by a dot.
        return isHotelDeal ? averageRating.toString().replace(",", ".") : getReviewStats().getAverageRating();
    }

    public TravelDistanceResource getTravelDistance() {
        return travelDistance;
    }

    public boolean isFavorite() {
        // Reads the favorites held by the FavoritesService singleton, so the result can change
        // between calls even when this object does not.
        return FavoritesService.getInstance().containsUnique(campaignUnique);
    }

    public boolean showFavoriteButton() {
        // Only an explicit true shows the button; null counts as false.
        return Boolean.TRUE.equals(showFavoriteButton);
    }

    @Override
    public String getCampaignUnique() {
        return campaignUnique;
    }

    public DealMapResource() {
    }

    public DealMapResource(WhyNotDealResource whyNotDealResource) {
        super();

        // Marking the deal as a hotel deal here is what sends later image and rating lookups to
        // the fields filled below.
        isHotelDeal = true;
        unique = whyNotDealResource.getDealUnique();
        campaignUnique = whyNotDealResource.getCampaignUnique();
        isNewToday = whyNotDealResource.getNewToday();
        // The sold-out flag is inverted to fill isForSale.
        isForSale = !whyNotDealResource.getSoldOut();
        isDayFull = whyNotDealResource.isDayFull();
        // The discount value is cast to int, which drops any fractional part.
        discount = (int) whyNotDealResource.getDiscount().getValue();
        dealImage = whyNotDealResource.getFeaturedImage();
        title = whyNotDealResource.getName();
        companyName = whyNotDealResource.getCompanyName();
        // These chained calls, and the review summary chain below, need every link to be present;
        // a null anywhere in a chain throws NullPointerException.
        location = whyNotDealResource.getLocation().getAddress().getCity();
        sold = whyNotDealResource.getAmountSoldLabel();
        showFavoriteButton = whyNotDealResource.getFavoriteButtonVisible();
        travelDistance = whyNotDealResource.getTravelDistance();
        averageRating = whyNotDealResource.getReviewSummary().getReviewRating().getValue();
        markerKey = whyNotDealResource.getMarkerKey();
        latitude = whyNotDealResource.getLocation().getGeoPoint().getLatitude();
        longitude = whyNotDealResource.getLocation().getGeoPoint().getLongitude();
        templateURLs = whyNotDealResource.getTemplateUrls();
        availabilityBadges = whyNotDealResource.getPills();
        prices = whyNotDealResource.getPrices();
    }

    public String getTemplateURL() {
        // An empty string when no template URLs were given; otherwise their absolute form.
        return templateURLs == null ? "" : templateURLs.getAbsolute();
    }

    public ArrayList<Pill> getAvailabilityBadges() {
        // Returns a new empty list when no badges are set, so adding to that list changes nothing
        // on this deal.
        return availabilityBadges == null ? new ArrayList<>() : availabilityBadges;
    }
}
