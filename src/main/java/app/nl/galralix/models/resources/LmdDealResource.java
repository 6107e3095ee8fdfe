/*
 * Holds one deal that Gson builds from a JSON payload, with snake_case keys mapped by
 * @SerializedName and nested "_links" and "_embedded" objects. Most getters return "", 0, false or
 * null for absent fields, and they turn HTML-encoded text into plain strings. Availability lives
 * in times, keyed by a "yyyy-MM-dd" date string. Each date's value is a map from a "HH:mm" slot to
 * a numeric capacity that is compared against a booking count. isOpenOnDate judges one date from
 * that map, and getFirstAvailableDate and the Calendar overload build on it. getTimeList and
 * getAvailabilityTimeData list the slots of one date for a group size.
 */
package app.nl.galralix.models.resources;

import android.text.Html;
import android.text.Spanned;

import app.nl.galralix.R;
import app.nl.galralix.models.requests.ReservationInfoRequest;
import app.nl.galralix.models.resources.availability.Availability;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.Constants;
import app.nl.galralix.utils.currencyformatter.CurrencyFormatter;
import app.nl.galralix.utils.localehandler.LocaleHandler;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class LmdDealResource extends BaseResource implements LmdListResource, DealBaseResource {

    private Float price;
    private String start_date;
    private String stop_date;
    private String description;
    private String shortDescription;
    @SerializedName("short_description_for_feed")
    private String shortDescriptionForFeed;
    private String videoUrl;
    private String expire_date;
    private String website;
    private ArrayList<String> images;
    private String distance;
    private Location location;
    private Float discount;
    @SerializedName("force_discount")
    private Float forceDiscount;
    private String address;
    private String postalCode;
    @SerializedName("min_reservations")
    private Integer minBookings;
    @SerializedName("closing_time")
    private Date closingTime;
    @SerializedName("max_bookings")
    private Integer maxBookings;
    @SerializedName("num_people_per_voucher")
    private Integer numPeoplePerVoucher;
    @SerializedName("original_price")
    private Float originalPrice;
    @SerializedName("sub_category_id")
    private Integer subCategoryId;

    @SerializedName("city_slug")
    private String citySlug;

    @SerializedName("multi_deal_slug")
    private String multiDealSlug;

    @SerializedName("deal_slug")
    private String dealSlug;

    @SerializedName("company_slug")
    private String company_slug;

    /**
     * Treats null and 0 as one person per voucher, so the modulo in isOpenOnDate never divides by
     * zero; a stored 2 means only even group sizes pass.
     */
    public Integer getNumPeoplePerVoucher() {
        return (numPeoplePerVoucher == null || numPeoplePerVoucher == 0 ? 1 : numPeoplePerVoucher);
    }

    /**
     * Both getSuperPrice and getSubPrice return "" when no price is set instead of formatting a
     * default.
     */
    public String getSuperPrice() {
        if(price == null) {
            return "";
        }
        return CurrencyFormatter.Companion.getSuperPrice(price);
    }

    public String getSubPrice() {
        if(price == null) {
            return "";
        }
        return CurrencyFormatter.Companion.getSubPrice(price);
    }

    /**
     * Builds the same "yyyy-MM-dd" key used in times, zero-padding month and day; Calendar.MONTH 2
     * with day 5 ends in "-03-05".
     */
    public boolean isOpenOnDate(Calendar calendar, int numberOfBookings) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1; //Because Calendar start counting month at 0 instead of 1
        int date = calendar.get(Calendar.DATE);

        String dateString = String.format("%d-%02d-%02d", year, month, date);
        return isOpenOnDate(dateString, numberOfBookings);
    }

    /**
     * Runs its checks in order: times exists, the date maps to a slot map, the group fits
     * maxBookings, and the group is a multiple of people per voucher. It then looks for a slot
     * with capacity of at least numberOfBookings, and returns false at the first failed check.
     */
    public boolean isOpenOnDate(String date, int numberOfBookings) {
        // if no times field, we can't have bookings available
        if(this.times == null) {
            return false;
        }

        //No bookings possible, so open date ain't needed
        if(!times.containsKey(date) || times.get(date) == null) {
            return false;
        }

        // Gson stores nested JSON objects of an Object-typed map as Map instances; any other value
        // for the date, such as a number or a list, counts as no slots.
        if(!(times.get(date) instanceof Map)) {
            return false;
        }

        // the numberOfBookings is greater than the max number plan
        if (maxBookings != null && numberOfBookings > maxBookings) {
            return false;
        }

        // the numberOfBookings must be a multiple of the people per voucher
        if (numberOfBookings % getNumPeoplePerVoucher() != 0) {
            return false;
        }

        Map timeMap;
        try {
            timeMap = (Map)times.get(date);
        } catch (Exception e) {
            return false;
        }

        // A non-null result turns on the time-of-day cut-off below; null lets every slot count
        // regardless of the clock.
        Integer currentTime = Utils.getCurrentTime(date);

        if (currentTime != null) {
            // Check if there is any time slot that starts more than 30 mins from now
            for (Object object : timeMap.entrySet()) {
                Map.Entry entry = (Map.Entry) object;
                String[] _time = ((String) entry.getKey()).split(":");
                // Keys must hold hour and minute separated by a colon; "14:30" gives 870 minutes,
                // so that slot qualifies only while currentTime is below 840.
                int time = Integer.parseInt(_time[0]) * 60 + Integer.parseInt(_time[1]);
                // Gson turns JSON numbers inside untyped maps into Double, hence the cast; the int
                // booking count widens for the comparison.
                if ((Double) entry.getValue() >= numberOfBookings && currentTime < time - 30) {
                    return true;
                }
            }
        } else {
            // Without a current time, any slot with enough capacity makes the date open.
            for (Object object : timeMap.entrySet()) {
                Map.Entry entry = (Map.Entry) object;
                String[] _time = ((String) entry.getKey()).split(":");
                if ((Double) entry.getValue() >= numberOfBookings) {
                    return true;
                }
            }
        }
        return false;
    }

    private LinkedHashMap<String, Object> times;

    @SerializedName("_links")
    private Links links;

    @SerializedName("_embedded")
    private Embedded embedded;

    @SerializedName("name")
    private String name;

    @SerializedName("company_name")
    private String companyName;

    @SerializedName("city_name")
    private String cityName;

    @SerializedName("is_new_today")
    private Boolean isNewToday;

    @SerializedName("deal_image")
    private String dealImage;

    /**
     * Returns the live map, not a copy, and null when absent, so edits by callers change later
     * availability checks.
     */
    public LinkedHashMap<String, Object> getTimes() {
        if(times == null) {
            return null;
        }
        return times;
    }

    /**
     * Yields seven dates starting today at local midnight, each one day apart; calendar.add
     * carries over month and year ends.
     */
    public ArrayList<Date> getNextSevenDays() {
        ArrayList<Date> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int days = 7;
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < days; i++) {
            dates.add(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
        }
        return dates;
    }

    /**
     * Returns startDate parsed as a Date when it is open, otherwise the first open key of times,
     * and null when times is null or empty or nothing is open.
     */
    public Date getFirstAvailableDate(String startDate, int numberOfBookings) {
        Date firstAvailableDate = null;

        if (this.times == null) {
            return firstAvailableDate;
        }
        // Copies the keys in the map's iteration order, which for a LinkedHashMap is the order in
        // which Gson read them.
        ArrayList<String> availableDates = new ArrayList<>(times.keySet());
        if (availableDates.isEmpty()) {
            return firstAvailableDate;
        }
        // Check if stating date is open
        if (isOpenOnDate(startDate, numberOfBookings)) {
            DateFormat formats = new SimpleDateFormat("yyyy-MM-dd", LocaleHandler.Companion.getInstance().getLocale());
            try {
                return formats.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Check if there is an available date later on
        try {
            // Every key is tried in map order, whether it falls before or after startDate.
            for (String availableDate : availableDates) {
                if (isOpenOnDate(availableDate, numberOfBookings)) {
                    return (new SimpleDateFormat("yyyy-MM-dd", LocaleHandler.Companion.getInstance().getLocale())).parse(availableDate);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return firstAvailableDate;
    }

    public boolean hasTimes = false;
    public Date firstAvailableDate;


    /**
     * Joins the relative image path to the image base URL; returns null rather than the bare base
     * URL when there is no image.
     */
    public String getImage() {
        if(dealImage == null) {
            return null;
        }
        return RestService.getIMAGES_BASE_URL() + dealImage;
    }

    public boolean isForSale() {
        return true;
    }

    public boolean isNewToday() {
        if(isNewToday == null) {
            return false;
        }
        return isNewToday;
    }


    public String getTitle() {
        if(name == null) {
            return "";
        }
        // Html.fromHtml decodes entities and drops tags, and String.valueOf turns the resulting
        // Spanned into plain text; getCompanyName and getCityName do the same.
        return String.valueOf(Html.fromHtml(name));
    }

    public String getCompanyName() {
        if(companyName == null) {
            return "";
        }
        return String.valueOf(Html.fromHtml(companyName));
    }

    public String getCityName() {
        if(cityName == null) {
            return "";
        }
        return String.valueOf(Html.fromHtml(cityName));
    }

    /**
     * Exposes discount as the saved amount, 0 when absent.
     */
    public float getSaved() {
        if(discount == null) {
            return 0;
        }
        return discount;
    }

    public float getForceDiscount() {
        if(forceDiscount == null) {
            return 0;
        }
        return forceDiscount;
    }

    /**
     * Rewrites the stored href so the link uses https and returns that value on this and later
     * calls; replace changes every "http:" occurrence.
     */
    public String getShareLink() {
        if(this.links != null && this.links.share != null && this.links.share.href != null) {
            if(this.links.share.href.contains("http:")) {
                this.links.share.href = this.links.share.href.replace("http:", "https:");
            }
            return this.links.share.href;
        }
        return "";
    }

    /**
     * Unlike isOpenOnDate, ignores maxBookings, voucher size and the current time; a slot is kept
     * by capacity alone.
     */
    public ArrayList<Availability> getTimeList(ReservationInfoRequest requestInfo) {
        ArrayList<Availability> timeListArray = new ArrayList<>();

        String bookingDate = requestInfo.getDate();
        int numberOfBookings = requestInfo.getNumberOfType();

        if(times != null && times.containsKey(bookingDate)) {
            if(!(times.get(bookingDate) instanceof Map)) {
                return timeListArray;
            }

            Map timeMap = (Map)times.get(bookingDate);
            for (Object object : timeMap.entrySet()) {
                Map.Entry entry = (Map.Entry)object;
                // Capacity is truncated toward zero by intValue, so 3.0 becomes 3.
                Availability value = new Availability((String) entry.getKey(), ((Double) entry.getValue()).intValue());
                if(value.getMax() >= numberOfBookings) {
                    timeListArray.add(value);
                }
            }
        }

        return timeListArray;
    }

    /**
     * Makes one entry with a clock icon for each slot whose raw Double capacity is at least
     * numberOfBookings; a date that is missing or not a map gives an empty list.
     */
    public ArrayList<AvailabilityFilterResource> getAvailabilityTimeData(String bookingDate, int numberOfBookings) {
        ArrayList<AvailabilityFilterResource> timeData = new ArrayList<>();

        if(times != null && times.containsKey(bookingDate)) {
            if(!(times.get(bookingDate) instanceof Map)) {
                return timeData;
            }

            Map timeMap = (Map)times.get(bookingDate);
            for(Object object : timeMap.entrySet()) {
                Map.Entry entry = (Map.Entry)object;
                if((Double) entry.getValue() >= numberOfBookings) {
                    timeData.add(new AvailabilityFilterResource((String) entry.getKey(), R.drawable.ic_access_time_white_24dp, true, false, null));
                }
            }
        }

        return timeData;
    }

    /**
     * Formats the original price as a plain string, "" when absent.
     */
    public String getFrom() {
        if (originalPrice == null) {
            return "";
        }
        return CurrencyFormatter.Companion.formatToString(originalPrice);
    }

    /**
     * Returns an empty Spanned, never null, when no price is set.
     */
    public Spanned getPrice() {
        if (price == null) {
            return Html.fromHtml("");
        }
        return CurrencyFormatter.Companion.formatInHtml(price);
    }


    /**
     * Builds a new list on each call, prefixing each stored path with the image base URL; empty
     * when images is null.
     */
    public ArrayList<String> getImages() {
        ArrayList<String> images_list = new ArrayList<String>();
        if (images != null) {
            for (String image : images) {
                images_list.add(RestService.getIMAGES_BASE_URL() + image);
            }
        }
        return images_list;
    }

    // Embedded for Company
    protected class Embedded implements Serializable {
        protected CompanyResource company;
    }

    protected class Links implements Serializable{
        protected Href self;
        protected Href share;

        protected class Href implements Serializable {
            protected String href;
        }
    }

    /**
     * The JSON key "label" fills establishment; getLatitude and getLongitude may return null,
     * while the text getters substitute blanks.
     */
    public class Location implements Serializable {
        @SerializedName("label")
        private String establishment;
        private String address;
        private String city;
        private String postalCode;
        private Float lat;
        private Float lng;

        public Float getLatitude() {
            return lat;
        }

        public Float getLongitude() {
            return lng;
        }

        public String getCityName() {
            return ((city == null) ? "" : city);
        }

        public String getZip() {
            return ((postalCode == null) ? "" : postalCode);
        }

        public String getEstablishment() {
            return ((establishment == null) ? Constants.STRINGS_BLANK : establishment);
        }

        public String getStreet() {
            return ((address == null) ? Constants.STRINGS_BLANK : address);
        }
    }
}
