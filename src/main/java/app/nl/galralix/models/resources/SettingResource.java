/*
 * Holds app settings read by Gson and supplies defaults wherever the payload leaves a value out.
 * Endpoint getters first check for the nested Endpoints object, then for its single field. They
 * append a trailing slash to server-supplied base URLs and otherwise fall back to fixed addresses
 * or RestService values. Other getters fill in defaults for last-minute dining limits, the day
 * count, locale, phone number and range. They also parse open_till into a Calendar set to today.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.services.rest.service.RestService;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

public class SettingResource extends BaseResource {

    /**
     * Used when lmdDays is 0, which is also the value an int field keeps when the JSON leaves it
     * out.
     */
    private static final int DEFAULT_LMD_DAYS = 7;

    @SerializedName("locale")
    private String locale;

    @SerializedName("whats_app")
    private String whatsApp;

    @SerializedName("phone_number")
    private String phoneNumber;

    /**
     * A primitive int, so a missing field reads as 0.
     */
    @SerializedName("switch_time")
    private int switchTime;

    @SerializedName("promotion")
    private ArrayList<Promotion> promotions;

    @SerializedName("endpoints")
    private Endpoints endpoints;

    @SerializedName("last_minute_dine_min_people")
    private Integer lmdMinPeople;

    @SerializedName("last_minute_dine_max_people")
    private Integer lmdMaxPeople;

    @SerializedName("last_minute_dine_num_days_selectable")
    private int lmdDays;

    @SerializedName("open_till")
    private String openTill;

    @SerializedName("max_range_near_cities")
    private Float maxRangeNearCities;


    //Getters
    public int getSwitchTime() {
        return switchTime;
    }

    /**
     * Never returns null; a missing list yields a new empty list that is not stored.
     */
    private ArrayList<Promotion> getPromotions() {
        return promotions == null ? new ArrayList<>() : promotions;
    }

    /**
     * The first promotion in the list is the current one; returns null when there are none.
     */
    public Promotion getCurrentPromotion() {
        if (getPromotions().size() == 0) return null;
        return getPromotions().get(0);
    }

    /**
     * Each getter adds "/" to a server-supplied base URL so that relative paths can be appended; a
     * value that already ends in a slash gets a second one.
     */
    protected class Endpoints implements Serializable {
        @SerializedName("hotels-api")
        protected String hotels;

        @SerializedName("tweakwise-api")
        protected String tweakwise;

        @SerializedName("inspirations-api")
        protected String inspirations;

        @SerializedName("inbox-api")
        protected String inbox;

        protected String loyalty;
        @SerializedName("api-rps")
        protected String rps;
        @SerializedName("availability")
        protected String availability;

        @SerializedName("personalization-api")
        protected String personalization;

        public String getInspirations() {
            if (inspirations == null) {
                return "https://inspirations-api.deals.example/";
            }

            return inspirations + "/";
        }

        public String getInbox() {
            if (inbox == null) {
                return "https://inbox-api.deals.example/";
            }
            return inbox + "/";
        }

        /**
         * Unlike the other getters, a missing loyalty URL falls back to RestService instead of a
         * fixed address.
         */
        public String getLoyalty() {
            if (loyalty == null) {
                return RestService.getLoyaltyEndpoint();
            }
            return loyalty + "/";
        }

        public String getRps() {
            if (rps == null) {
                return "https://rps.deals.example/";
            }
            return rps + "/";
        }

        public String getAvailability() {
            if (availability == null) {
                return "https://availability.deals.example/";
            }
            return availability + "/";
        }

        public String getPersonalization() {
            if (personalization == null) {
                return "https://personalization-api.deals.example/";
            }
            return personalization + "/";
        }

        public String getHotels() {
            if (hotels == null) {
                return "https://hotels-api.deals.example/";
            }
            return hotels + "/";
        }
    }

    public Endpoints getEndpoints() {
        return endpoints;
    }

    /**
     * Two levels of fallback: with no Endpoints object at all, RestService supplies the URL; with
     * Endpoints present, its own getter handles a missing single value. The other endpoint getters
     * below follow the same pattern.
     */
    public String getLoyaltyEndpoint() {
        if (getEndpoints() == null) {
            return RestService.getLoyaltyEndpoint();
        }

        return getEndpoints().getLoyalty();

    }

    public String getRpsEndpoint() {
        if (getEndpoints() == null) {
            return RestService.getRpsEndpoint();
        }

        return getEndpoints().getRps();
    }

    public String getAvailabilityEndpoint() {
        if (getEndpoints() == null) {
            return RestService.getAvailabilityEndpoint();
        }

        return getEndpoints().getAvailability();
    }

    public String getPersonalizationEndpoint() {
        if (getEndpoints() == null) {
            return RestService.getPersonalizationEndpoint();
        }

        return getEndpoints().getPersonalization();
    }

    public String getInboxEndpoint() {
        if (getEndpoints() == null) {
            return RestService.getInboxEndpoint();
        }

        return getEndpoints().getInbox();
    }

    public String getHotelsEndpoint() {
        if (getEndpoints() == null) {
            return RestService.getHotelsEndpoint();
        }

        return getEndpoints().getHotels();
    }

    public String getInspirationsEndpoint() {
        if (getEndpoints() == null) {
            return RestService.getInspirationsEndpoint();
        }

        return getEndpoints().getInspirations();
    }

    /**
     * Stores the default of 1 on first access, so later calls and serialization see it too.
     */
    public Integer getLmdMinPeople() {
        if (this.lmdMinPeople == null) {
            this.lmdMinPeople = 1;
        }

        return this.lmdMinPeople;
    }

    /**
     * Stores the default of 20 on first access, in the same way as getLmdMinPeople.
     */
    public Integer getLmdMaxPeople() {
        if (this.lmdMaxPeople == null) {
            this.lmdMaxPeople = 20;
        }

        return this.lmdMaxPeople;
    }

    public String getWhatsApp() {
        return whatsApp;
    }

    public String getLocale() {
        return locale == null ? "" : locale;
    }

    public String getPhoneNumber() {
        return phoneNumber == null ? "" : phoneNumber;
    }

    /**
     * A payload without the field, or with 0, gives 7; a value of 3 gives 3.
     */
    public int getLmdDays() {
        return lmdDays == 0 ? DEFAULT_LMD_DAYS : lmdDays;
    }

    /**
     * The default of 100000 is already in meters (100 km), matching the scale of set values; for
     * example, 25 km becomes 25000.
     */
    public Float getMaxRangeNearCities() {
        if (maxRangeNearCities == null) return 100000f;
        return maxRangeNearCities * 1000; // Converting from km to meters
    }

    /**
     * Returns today's date with the time taken from open_till, so "22:30" gives 22:30:00.000
     * today. A missing value, one containing "closed", or one without exactly two colon-separated
     * parts gives midnight at the start of today.
     */
    public Calendar getClosingTime() {
        Calendar cal = Calendar.getInstance();
        if (openTill == null) {
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            return cal;
        }
        // "22:30:00" splits into three parts and so falls back to midnight. Integer.parseInt still
        // throws on non-numeric parts such as "ab:cd".
        if (openTill.toLowerCase().contains("closed") || !openTill.contains(":") || openTill.split(":").length != 2) {
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
        } else {
            String[] closingTime = openTill.split(":");
            cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(closingTime[0]));
            cal.set(Calendar.MINUTE, Integer.parseInt(closingTime[1]));
        }
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    // Custom classes
    public static class Promotion implements Serializable {


        /**
         * Stays -1 when the promotion's JSON has no id.
         */
        @SerializedName("id")
        protected int id = -1;

        public int getId() {
            return id;
        }
    }
}
