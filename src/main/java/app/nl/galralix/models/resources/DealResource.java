/*
 * Holds one deal as Gson parses it from JSON, with @SerializedName mapping wire keys onto fields
 * and nested types, and turns missing or raw values into ones ready for display. Most getters
 * replace null with an empty string, an empty list, zero or a fresh default object, and several
 * also decode HTML or prefix RestService's image base URL. Company, city, price and deal items
 * come from the nested _embedded block. A few getters write their normalised result back into the
 * field (location, cityName, title, forSale), and useLmdForSale and useLmdBuyButtonAlert overwrite
 * the regular sale flag and alert with their lmd counterparts.
 */
package app.nl.galralix.models.resources;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import app.nl.galralix.extension.HashMapPersonalizationLinksKt;
import app.nl.galralix.models.resources.location.Location;
import app.nl.galralix.models.resources.planning.Prices;
import app.nl.galralix.models.resources.planning.tag.Tag;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.spontaan.models.mapDeals.DealItemReview;
import app.nl.galralix.utils.BulletListText;
import app.nl.galralix.utils.currencyformatter.CurrencyFormatter;
import app.nl.galralix.utils.favorite.FavoritesService;
import app.nl.galralix.utils.localehandler.LocaleHandler;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class DealResource extends BaseResource implements PlanningItem, DealBaseResource {
    @SerializedName("detail_target")
    private TargetType dealTarget;

    @SerializedName("analytics")
    private DealDetailAnalytics analytics;

    @SerializedName("multi_deal_card_settings")
    private MultiDealCardSettings multiDealCardSettings;

    @SerializedName("reservation_type")
    protected ReservationType reservationType;

    @SerializedName("tags")
    protected ArrayList<Tag> tags;

    @SerializedName("pills")
    protected ArrayList<Pill> pills;

    @SerializedName("delivery_type")
    protected DeliveryType deliveryType;

    @SerializedName("travel_distance")
    protected TravelDistanceResource travelDistance;

    @SerializedName("force_discount")
    protected int forceDiscount;

    /**
     * Starts as true, and isForSale also reads a null here as true.
     */
    @SerializedName("is_for_sale")
    protected Boolean forSale = true;

    /**
     * Stays null unless the JSON supplies it. useLmdForSale copies this value into forSale, where
     * a null then reads as true.
     */
    @SerializedName("is_lmd_for_sale")
    protected Boolean lmdForSale = null;

    /**
     * useLmdBuyButtonAlert copies this over alert, so a null here clears the regular alert.
     */
    @SerializedName("lmd_buy_button_alert")
    protected Alert lmdAlert = null;

    @SerializedName("buy_button_alert")
    protected Alert alert;

    @SerializedName("is_initiative_deal")
    protected Boolean initiativeDeal = false;

    @SerializedName("is_donation_deal")
    protected Boolean donationDeal = false;

    @SerializedName("is_new_today")
    protected Boolean newToday = false;

    @SerializedName("is_multi_tab")
    protected Boolean hasMultiTabs = false;

    @SerializedName("is_favorite_button_visible")
    protected Boolean showFavoriteButton = false;

    @SerializedName("category_info")
    protected DealCategory categoryInfo;

    @SerializedName("company_name")
    protected String companyName;

    @SerializedName("city_name")
    protected String cityName;

    @SerializedName("review_stats")
    protected DealItemReview reviewStats;

    @SerializedName("_links")
    protected HashMap<String, Links.Href> links;

    protected String name;

    protected Float price;

    @SerializedName("img")
    protected String image;

    protected ArrayList<Image> images;

    protected Boolean is_multi_deal;

    protected String description;

    protected Float from;

    protected Integer max_vouchers;

    protected Integer max_vouchers_per_person;

    protected Float saved;

    protected Integer category;

    protected Integer position;

    protected String sold;

    protected Boolean soon_online;

    @SerializedName("sold_text")
    protected String soldText;

    /**
     * Kept as a raw Object because the key may hold either an object or an array. getChefsChoice
     * converts it again on every call.
     */
    @SerializedName("chefs_choice")
    private Object _chefsChoice;


    @SerializedName("prices")
    private Prices prices;

    @SerializedName("button")
    private Button button;

    @SerializedName("alerts")
    private HashMap<String, ActionAlert> _alerts;

    /**
     * Gson parses a JSON array into an ArrayList, which means no chef's choice and gives null. Any
     * other value, including the map Gson builds for a JSON object, is serialised back to JSON and
     * parsed as ChefsChoice. A missing value serialises to "null" and also yields null.
     */
    public ChefsChoice getChefsChoice() {
        if (_chefsChoice instanceof ArrayList) return null;
        
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(_chefsChoice), ChefsChoice.class);
    }


    public HashMap<String, ActionAlert> getAlerts() {
        // A missing map gives a new empty map on each call, so entries put into it are not kept on
        // the deal.
        return _alerts != null ? _alerts : new HashMap<>();
    }

    private ArrayList<ListItem> highlights;

    private Float total;

    @SerializedName("valid_from")
    protected Date validFrom;

    protected Date expire;

    private ArrayList<ListItem> terms;

    protected Boolean delivery;

    @SerializedName("campaign_unique")
    protected String campaignUnique;

    @SerializedName("list_unique")
    protected String listUnique;

    protected String location;

    protected String site_link;

    protected String title;

    protected Date start;

    protected DealResource.Embedded _embedded;

    @SerializedName("track_recently_visited")
    protected DealResource.TrackRecentlyVisited trackRecentlyVisited;

    protected Date end;

    private Object latitude;

    /**
     * True only when the value parses and its content list is non-empty. getChefsChoice is called
     * twice, and each call parses the raw value again.
     */
    public boolean hasChefsChoice() {
        return getChefsChoice() != null && getChefsChoice().getContent().size() != 0;
    }

    public ArrayList<MenuItemResource> getChefsChoiceContent() {
        if (this.getChefsChoice() == null) return new ArrayList<>();
        else return this.getChefsChoice().getContent();
    }

    /**
     * Each path gets RestService's image base URL as a prefix, in the order of the ChefsChoice
     * list.
     */
    public ArrayList<String> getChefsChoiceImages() {
        if (this.getChefsChoice() == null) return new ArrayList<>();

        ArrayList<String> imageLinks = new ArrayList<>();

        for (String path : this.getChefsChoice().getImages()) {
            imageLinks.add(RestService.getIMAGES_BASE_URL() + path);
        }
        return imageLinks;
    }


    public String getChefsChoiceTitle() {
        if (this.getChefsChoice() == null) return "";
        else return this.getChefsChoice().getTitle();
    }

    public String getChefsChoiceText() {
        if (this.getChefsChoice() == null) return "";
        else return this.getChefsChoice().getText();
    }

    public DealItemReview getReviewStats() {
        // Never null. A fresh DealItemReview stands in for a missing block and is built anew on
        // each call.
        return reviewStats != null ? reviewStats : new DealItemReview();
    }

    public TravelDistanceResource getTravelDistance() {
        return travelDistance != null ? travelDistance : new TravelDistanceResource();
    }

    /**
     * getTravelDistance never returns null, so this check is the only way to tell a real distance
     * from the default one.
     */
    public boolean showTravelDistance() {
        return travelDistance != null;
    }

    public TrackRecentlyVisited getTrackRecentlyVisited() {
        return trackRecentlyVisited;
    }


    /**
     * Returns the company's reviews href with every "http:" replaced, or an empty string when any
     * level of _embedded.company.links is missing.
     */
    public String getCompanyReviewsLink() {
        if (_embedded != null
                && _embedded.company != null
                && _embedded.company.links != null
                && _embedded.company.links.companyReviews != null) {

            String oldApiUrl = "https://api.shop.example/".split("//")[0];

            return String.format("%s", _embedded.company.links.companyReviews.href.replace("http:", oldApiUrl));
        }

        return "";
    }

    public HashMap<String, String> getLinks() {
        // Hands the conversion of the Href map into plain strings to the Kotlin extension
        // getLinksMap.
        return HashMapPersonalizationLinksKt.getLinksMap(links);
    }

    public String getName() {
        // Html.fromHtml strips tags and decodes entities. A null name gives an empty string.
        return name == null ? "" : String.valueOf(Html.fromHtml(name));
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getCompanyName() {
        // An embedded company's name wins and is returned without HTML decoding. If that company
        // exists but has no name, the result is "" rather than the top-level company_name. Only
        // the top-level value goes through Html.fromHtml.
        if (_embedded != null && _embedded.company != null) {
            return _embedded.company.getName() == null ? "" : _embedded.company.getName();
        }

        return companyName == null ? "" : String.valueOf(Html.fromHtml(companyName));
    }

    public String getCompanyDescription() {
        // Returns "" when the company or its descriptions block is absent. The description inside
        // that block is returned as it is, so it can still be null.
        if (_embedded == null || _embedded.company == null || _embedded.company.descriptions == null) return "";
        return _embedded.company.descriptions.description;
    }

    public String getCompanyWebsite() {
        if (_embedded != null && _embedded.company != null) {
            return _embedded.company.getWebsite() == null ? "" : _embedded.company.getWebsite();
        }

        return "";
    }

    public TargetType getDealTarget() {
        // A missing detail_target, or a value Gson could not match to a constant, reads as
        // DETAILS.
        return dealTarget == null ? TargetType.DETAILS : dealTarget;
    }

    public CompanyResource getCompanyResource() {
        // Precondition: _embedded must be non-null, or this throws NullPointerException. The
        // company it returns may be null.
        return _embedded.company;
    }

    public String getImage() {
        // A null img gives "" rather than the bare base URL.
        return image == null ? "" : (RestService.getIMAGES_BASE_URL() + image);
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public ArrayList<String> getImages() {
        // Builds a new list holding only the embedded company's images, so the caller can change
        // it without affecting the deal.
        ArrayList<String> images = new ArrayList<>();

        // Prevent null pointer exception if company is null
        if (_embedded != null && _embedded.company != null) {
            images.addAll(_embedded.company.getImages());
        }

        return images;
    }

    public boolean isPurchasable() {
        // Returns the same as isForSale, so a call to useLmdForSale also changes this result.
        return isForSale();
    }

    public Alert getAlert() {
        return alert;
    }

    public boolean hasLocations() {
        // True when at least one company location has both latitude and longitude non-zero. A
        // location at 0 on either axis does not count.
        if (_embedded == null || _embedded.company == null) return false;

        for (Location location : _embedded.company.getLocations()) {
            if (location.getLatitude() != 0 && location.getLongitude() != 0) {
                return true;
            }
        }

        return false;
    }

    public LatLng getDefaultLocation() {
        // Once hasLocations passes, returns the first location in the company list, because the
        // loop returns on its first pass. That location need not be the one with non-zero
        // coordinates.
        if (hasLocations()) {
            for (Location location : _embedded.company.getLocations()) {
                return new LatLng(location.getLatitude(), location.getLongitude());
            }
        }

        return null;
    }

    public android.location.Location getCenteredLocation() {
        // Starts from a Location with an empty provider at 0,0 and copies in the default location
        // only when one exists, so the result is never null.
        android.location.Location location = new android.location.Location("");

        if (hasLocations()) {
            location.setLatitude(getDefaultLocation().latitude);
            location.setLongitude(getDefaultLocation().longitude);
        }

        return location;
    }

    @Override
    public String getCampaignUnique() {
        // Null becomes "", so equals(String) can compare without a null check.
        return campaignUnique != null ? campaignUnique : "";
    }

    public boolean isFavorite() {
        // Passes the raw field rather than getCampaignUnique, so a missing unique reaches
        // FavoritesService as null.
        return FavoritesService.getInstance().containsUnique(this.campaignUnique);
    }

    public boolean showFavoriteButton() {
        return showFavoriteButton;
    }


    public ArrayList<Location> getCompanyLocations() {
        if (_embedded != null && _embedded.company != null) {
            return _embedded.company.getLocations();
        }

        return new ArrayList<>();
    }

    public Button getButton() {
        // A missing button gives a fresh Button whose label and price are null.
        return button != null ? button : new Button();
    }

    public Prices getPrices() {
        return prices != null ? prices : new Prices();
    }

    public Integer getPosition() {
        return position;
    }

    public String getFrom() {
        // A top-level from value is formatted with CurrencyFormatter. Otherwise the embedded price
        // supplies its own string, and when neither is present the result is "".
        if (from == null) {
            if (_embedded == null || _embedded.price == null) return "";
            return _embedded.price.getFrom();
        } else return CurrencyFormatter.Companion.formatToString(from);
    }

    public Float getSaved() {
        // Null reads as 0, so a missing saved amount looks the same as zero.
        return saved == null ? 0 : saved;
    }

    public Integer getCategory() {
        return category == null ? 0 : category;
    }

    public ArrayList<Tag> getTags() {
        return tags == null ? new ArrayList<>() : tags;
    }

    public ArrayList<Pill> getPills() {
        return pills == null ? new ArrayList<>() : pills;
    }

    /**
     * Overloads Object.equals rather than overriding it. It compares a String with the campaign
     * unique, and collections, which call equals(Object), never use it.
     */
    public boolean equals(String otherId) {
        return this.getCampaignUnique().equals(otherId);
    }

    public String getSoldText() {
        // Falls back to the fixed text "verkocht" when no sold_text is sent.
        return soldText == null ? "verkocht" : soldText;
    }

    /**
     * Returns null when highlights are absent, while getTerms returns "" in the same case, so
     * callers must handle both. Otherwise the items, the value 40 and the deal's self link go to
     * BulletListText.makeBulletList.
     */
    public CharSequence getHighlights(Activity activity) {
        if (highlights == null) {
            return null;
        }

        return BulletListText.makeBulletList(40, activity, highlights, this.getDealLink());
    }


    public CharSequence getTerms(Activity activity) {
        return terms == null ? "" : BulletListText.makeBulletList(40, activity, terms, this.getDealLink());
    }

    public ArrayList<DealItemResource> getDealItems() {
        // Returns the embedded list itself, so a caller's changes affect the deal. Only a missing
        // block or list yields a fresh empty one.
        if (this._embedded == null || this._embedded.items == null) return new ArrayList<>();
        return this._embedded.items;
    }

    /**
     * Returns null when the deal has no end date.
     */
    public Calendar getEnd() {
        if (end == null) {
            return null;
        }
        // Calendar.getInstance uses the default time zone and locale.
        Calendar date = Calendar.getInstance();
        date.setTime(end);
        return date;
    }

    public boolean getSoonOnline() {
        // Null reads as false.
        return soon_online == null ? false : soon_online;
    }

    public ReservationType getReservationType() {
        // A missing reservation type, or one Gson could not match, reads as NONE.
        return reservationType == null ? ReservationType.NONE : reservationType;
    }

    public String getLocation() {
        // Without its own location, the deal shows the HTML-decoded city of the first company
        // location, or "" when there is none.
        if (location == null) {
            return String.valueOf(Html.fromHtml(getCompanyLocations().size() > 0 ? getCompanyLocations().get(0).getCity() : ""));
        } else {
            // A value with "{{" placeholders is translated once through LocaleHandler and stored
            // back, so later calls skip the translation.
            if (location.contains("{{")) {
                this.location = LocaleHandler.Companion.getInstance().getFilteredTranslation(this.location, null);
            }
            return String.valueOf(Html.fromHtml(location));
        }
    }

    public Boolean hasMultiTabs() {
        return hasMultiTabs;
    }


    /**
     * These are deal items. Some multi deals have multiple categories
     * Per category multiple deal items. This grouping them all.
     *
     * @return List of deals grouped by their category name.
     */
    public LinkedHashMap<String, ArrayList<DealItemResource>> getMultiDealsPerCategory() {
        // LinkedHashMap keeps categories in the order they first appear. Example: items A("x"),
        // B(""), C("y"), D("x") give {x: [A, D], y: [C]}, and B is left out.
        LinkedHashMap<String, ArrayList<DealItemResource>> map = new LinkedHashMap<>();

        for (DealItemResource dealItemResource : getDealItems()) {
            //Dont add ungrouped items.
            if (dealItemResource.getCategory().isEmpty()) {
                continue;
            }

            if (!map.containsKey(dealItemResource.getCategory())) {
                map.put(dealItemResource.getCategory(), new ArrayList<DealItemResource>());
            }

            // get returns the list stored in the map, so adding to it updates the entry, and the
            // put that follows stores that same list again.
            ArrayList<DealItemResource> mapItemList = map.get(dealItemResource.getCategory());
            mapItemList.add(dealItemResource);

            map.put(dealItemResource.getCategory(), mapItemList);
        }

        return map;
    }

    public DealCategory getCategoryInfo() {
        // Missing category info becomes a new DealCategory(0, "marker") on each call.
        return categoryInfo == null ? new DealCategory(0, "marker") : categoryInfo;
    }

    public String getSiteLink() {
        return site_link;
    }

    public String getCityName() {
        // A missing city_name is filled from the embedded city's name, or "" when there is none,
        // and kept in the field.
        if (cityName == null) {
            cityName = "";

            if (_embedded != null && _embedded.city != null) {
                cityName = _embedded.city.getName();
            }
        }

        // FROM_HTML_MODE_LEGACY exists only from Android N onward, so older versions use the
        // single-argument call. The decoded text is written back to cityName, so each call decodes
        // the previous result again: "&amp;amp;" becomes "&amp;" on the first call and "&" on the
        // second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cityName = String.valueOf(Html.fromHtml(cityName, Html.FROM_HTML_MODE_LEGACY));
        } else {
            cityName = String.valueOf(Html.fromHtml(cityName));
        }

        return cityName;
    }

    public CityResource getCityResource() {
        // Like getCompanyResource, this requires _embedded to be non-null.
        return _embedded.city;
    }

    public String getTitle() {
        // Falls back to the raw name, without the HTML decoding that getName applies, and stores
        // it in title. A null name leaves the title null.
        if (title == null) title = name;
        return title;
    }

    public Boolean isForSale() {
        // Null is replaced by true and stored. So after useLmdForSale copies a null lmdForSale,
        // the deal still reads as for sale.
        if (forSale == null) forSale = true;
        return forSale;
    }

    public Boolean isNewToday() {
        return newToday;
    }

    public Boolean isInitiativeDeal() {
        return initiativeDeal;
    }

    public Boolean isDonationDeal() {
        return donationDeal;
    }

    public String getDealLink() {
        // A missing links map or "self" key gives "". getHighlights and getTerms pass this value
        // on to BulletListText.
        if (links != null && links.containsKey("self")) {
            return HashMapPersonalizationLinksKt.getLink(links, "self");
        }

        return "";
    }

    public boolean hasMoreDetails() {
        // TextUtils.isEmpty only checks for null and zero length, so text made only of whitespace
        // still counts as more details.
        return !TextUtils.isEmpty(description);
    }


    public boolean hasReservationModule() {
        return getReservationType() == ReservationType.MODULE;
    }

    public MultiDealCardSettings getMultiDealCardSettings() {
        return multiDealCardSettings != null ? multiDealCardSettings : new MultiDealCardSettings();
    }

    public DealDetailAnalytics getAnalytics() {
        return analytics != null ? analytics : new DealDetailAnalytics();
    }

    public void useLmdForSale() {
        // The previous sale flag is not kept, so this change cannot be undone on this object.
        this.forSale = this.lmdForSale;
    }

    public void useLmdBuyButtonAlert() {
        // The previous alert is not kept. A null lmdAlert leaves getAlert returning null.
        this.alert = this.lmdAlert;
    }

    /**
     * A non-static inner class, so each instance holds a reference to its enclosing DealResource.
     */
    public class TrackRecentlyVisited implements Serializable {

        @SerializedName("deal_identification")
        protected String dealIdentification;

        protected String category;

        public String getDealIdentification() {
            return dealIdentification;
        }

        public String getCategory() {
            return category;
        }
    }

    public enum ReservationType {

        @SerializedName("2")
        PHONE,
        @SerializedName("3")
        EMAIL,
        @SerializedName("4")
        WEBSITE,
        @SerializedName("5")
        MODULE,
        @SerializedName("6")
        PHONE_MAIL,
        @SerializedName("1")
        NONE,
        OTHER;
    }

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
        OTHER;
    }

    /**
     * The codes "0" to "8" map here. There is no fallback constant, so Gson leaves the field null
     * for an unknown code.
     */
    public enum DeliveryType {
        @SerializedName("0")
        NO_DELIVERY,
        @SerializedName("1")
        FREE_DELIVERY,
        @SerializedName("2")
        COSTS_EXTERNAL,
        @SerializedName("3")
        COSTS_EXTERNAL_PICKUP_AVAILABLE,
        @SerializedName("4")
        COSTS_PER_PRODUCT,
        @SerializedName("5")
        COSTS_PER_SET,
        @SerializedName("6")
        ADMINISTRATION_COSTS_PER_PRODUCT,
        @SerializedName("7")
        ADMINISTRATION_COSTS_PER_SET,
        @SerializedName("8")
        FREESHIPPING_WITH_IBAN;
    }

    public enum TargetType {
        @SerializedName("hotel-details")
        HOTEL_DETAILS,
        @SerializedName("details")
        DETAILS;
    }

    class Embedded implements Serializable {
        protected CityResource city;
        protected CompanyResource company;
        protected ArrayList<DealResource> deals;
        @SerializedName("delivery_price")
        protected PriceResource deliveryPrice = new PriceResource();

        protected PriceResource price = new PriceResource();

        protected ArrayList<DealItemResource> items = new ArrayList<>();
    }

    protected class Image implements Serializable {

        protected String url;
        protected Boolean mobile;

    }

    /**
     * Read from the "label" and "price" keys. The getters return these values unchanged, so either
     * may be null.
     */
    public class Button implements Serializable {

        @SerializedName("label")
        protected String _label;

        @SerializedName("price")
        protected Prices.Price _price;

        public String getLabel() {
            return _label;
        }

        public Prices.Price getPrice() {
            return _price;
        }
    }

    /**
     * Href is the value type of the deal's links map and holds one href string per key, such as
     * "self".
     */
    public class Links implements Serializable {
        protected Href self;

        public class Href implements Serializable {
            public String href;
        }

    }
}
