/*
 * Models a deal shown on a map, read by Gson, along with its per-date availability and a list of
 * further map deals under _embedded.map_deal. Availability maps a yyyy-MM-dd date string to a map
 * of hour:minute keys and numeric counts. isOpenOnDate, getTimeList and getAvailabilityTimeData
 * all apply the same filter to one date: a slot passes when its count reaches the requested amount
 * and, if Utils.getCurrentTime returns a value, when it starts more than 30 minutes after that
 * value. getFirstAvailableDate builds on isOpenOnDate to pick a date.
 */
package app.nl.galralix.models.resources;

import android.text.Html;
import android.text.Spanned;

import app.nl.galralix.R;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.currencyformatter.CurrencyFormatter;
import app.nl.galralix.utils.localehandler.LocaleHandler;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class LmdDealMapResource extends BaseResource {

    private String title;
    private Float latitude;
    private Float longitude;

    @SerializedName("_embedded")
    public Embedded embedded;

    public Date firstAvailableDate;

    public boolean hasTimes = false;

    @SerializedName("is_available")
    private Boolean isAvailable;

    public Spanned getSuperPrice() {
        return CurrencyFormatter.Companion.formatInHtml(this.price);

    }

    /**
     * A missing is_available value counts as not available.
     */
    public  Boolean isAvailable() {
        return isAvailable == null ? false : isAvailable;
    }


    public String getSubPrice() {
        return price == null ? "" : CurrencyFormatter.Companion.getSubPrice(this.price);
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1. The format pads month and day to two digits, so
     * month index 2 and day 7 become -03-07, matching the yyyy-MM-dd keys of the availability map.
     */
    public boolean isOpenOnDate(Calendar calendar, int amount) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String dateStr = String.format("%d-%02d-%02d", year, month, day);
        return isOpenOnDate(dateStr, amount);
    }

    public boolean isOpenOnDate(String date, int amount) {

        // A missing map, an absent date key, a null entry or an entry that is not a map all mean
        // the date is closed.
        if (availability == null) {
            return false;
        }

        if (availability.containsKey(date) && availability.get(date) != null) {
            Map hashMapAvailability;
            try {

                // Gson reads a nested JSON object held in an Object field as a Map, so this check
                // rejects any other shape, such as a list.
                if (!(availability.get(date) instanceof Map)) {
                    return false;
                }
                hashMapAvailability = (Map) availability.get(date);
            } catch (java.lang.Exception es) {
                return false;
            }
            // When this value is non-null it is compared with each slot's minute of the day, so
            // only slots far enough ahead count.
            Integer currentTime = Utils.getCurrentTime(date);

            if (currentTime != null) {

                for (Map.Entry<String, Object> entry : ((Map<String, Object>) hashMapAvailability).entrySet()) {
                    String time = entry.getKey();
                    String time_split[] = time.split(":");
                    // Converts the key to minutes since midnight. For example, 18:30 gives
                    // 18*60+30 = 1110, so with the lead time the slot counts only while
                    // currentTime is below 1080.
                    int mTime = (Integer.parseInt(time_split[0]) * 60) + Integer.parseInt(time_split[1]);
                    // Gson reads numbers inside an Object map as Double, hence the cast; the
                    // comparison with amount widens the int.
                    Double v = (Double) entry.getValue();
                    if (v >= amount && currentTime < mTime - 30) { // - 30 is a lead time of half an hour for creating people an option to still reserve before starting time.
                        return true;
                    }
                }
            } else {
                // Without a current time only the count is checked, so any slot whose value
                // reaches amount makes the date open.
                for (Map.Entry<String, Object> entry : ((Map<String, Object>) hashMapAvailability).entrySet()) {
                    String time = entry.getKey();
                    String time_split[] = time.split(":");
                    int hour = Integer.parseInt(time_split[0]);
                    int minute = Integer.parseInt(time_split[1]);
                    Double v = (Double) entry.getValue();
                    if (v >= amount) {
                        return true;
                    }
                }
            }

            return false;
        }
        return false;
    }

    /**
     * Returns null when there is no map or it holds no dates.
     */
    public Date getFirstAvailableDate(String date, int amount) {
        if (availability == null)
            return null;

        ArrayList<String> keys = new ArrayList<>(availability.keySet());
        if (keys.isEmpty())
            return null;

        // The requested date wins when it is open. If it cannot be parsed, the stack trace is
        // printed and the scan below runs instead.
        if (isOpenOnDate(date, amount)) {
            SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd", LocaleHandler.Companion.getInstance().getLocale());
            try {
                return  dt.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        try {
            // Otherwise dates are tried in the map's iteration order, which for this Gson-built
            // LinkedHashMap follows the JSON order, and the first open one is returned. A parse
            // failure ends the scan and the method returns null.
            for(String key : keys) {
                if (isOpenOnDate(key, amount)) {
                    SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd", LocaleHandler.Companion.getInstance().getLocale());
                    return dt.parse(key);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    @SerializedName("image")
    private String dealImage;

    public String getImage() {
        // Returns null, not an empty string, when no image is set; otherwise the relative path is
        // appended to the REST image base URL.
        return dealImage == null
                ? null
                : RestService.getIMAGES_BASE_URL() + dealImage;
    }

    public String getTitle() {
        return title == null
                ? ""
                : String.valueOf(Html.fromHtml(title));
    }

    private String name;
    private String companyName;
    public String getCompanyName() {
        return companyName == null
                ? ""
                : String.valueOf(Html.fromHtml(companyName));
    }

    private Float originalPrice;
    private Integer max_people;
    @SerializedName("discount")
    public int discount;
    private Float forceDiscount;

    public float getForceDiscount() {
        // A missing force discount reads as 0.
        return forceDiscount == null ? 0 : forceDiscount;
    }

    private Float price;

    public int getDiscount() {

        return this.discount;
    }


    private LinkedHashMap<String, Object> availability;

    /**
     * Applies the same filter as isOpenOnDate, but collects every passing time key instead of
     * stopping at the first. The list follows the map's order and is empty for an unknown date or
     * a value that is not a map.
     */
    public ArrayList<String> getTimeList(String date, int amount) {
        if (availability == null || !availability.containsKey(date)) {
            return new ArrayList<>();
        }


        if (!(availability.get(date) instanceof Map)) {
            return new ArrayList<>();
        }
        Map hashMapAvailability = (Map) availability.get(date);

        ArrayList<String> availableTime = new ArrayList<>();

        Integer currentTime = Utils.getCurrentTime(date);

        if (currentTime != null) {

            for (Map.Entry<String, Object> entry : ((Map<String, Object>) hashMapAvailability).entrySet()) {
                String time = entry.getKey();
                String time_split[] = time.split(":");
                int mTime = (Integer.parseInt(time_split[0]) * 60) + Integer.parseInt(time_split[1]);
                Double v = (Double) entry.getValue();
                if (v >= amount && currentTime < mTime - 30) { // - 30 is a lead time of half an hour for creating people an option to still reserve before starting time.
                    availableTime.add(entry.getKey());
                }
            }
        } else {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) hashMapAvailability).entrySet()) {
                String time = entry.getKey();
                String time_split[] = time.split(":");
                Double v = (Double) entry.getValue();
                if (v >= amount) {
                    availableTime.add(entry.getKey());
                }
            }
        }
        return availableTime;
    }

    /**
     * Same filter again, with each passing key wrapped in an AvailabilityFilterResource that
     * carries the clock drawable. The result is empty when the map, the date or a map value is
     * missing.
     */
    public ArrayList<AvailabilityFilterResource> getAvailabilityTimeData(String date, int amount) {
        if (availability == null) {
            return new ArrayList<>();
        }


        if (!availability.containsKey(date)) {
            return new ArrayList<>();
        }


        if (!(availability.get(date) instanceof Map)) {
            return new ArrayList<>();
        }
        Map hashMapAvailability = (Map) availability.get(date);

        ArrayList<AvailabilityFilterResource> availableTime = new ArrayList<>();

        Integer currentTime = Utils.getCurrentTime(date);

        if (currentTime != null) {

            for (Map.Entry<String, Object> entry : ((Map<String, Object>) hashMapAvailability).entrySet()) {
                String time = entry.getKey();
                String time_split[] = time.split(":");
                int mTime = (Integer.parseInt(time_split[0]) * 60) + Integer.parseInt(time_split[1]);
                Double v = (Double) entry.getValue();
                if (v >= amount && currentTime < mTime - 30) { // - 30 is a lead time of half an hour for creating people an option to still reserve before starting time.
                    availableTime.add(new AvailabilityFilterResource(entry.getKey(), R.drawable.ic_access_time_white_24dp, true, false, null));
                }
            }
        } else {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) hashMapAvailability).entrySet()) {
                Double v = (Double) entry.getValue();
                if (v >= amount) {
                    availableTime.add(new AvailabilityFilterResource(entry.getKey(), R.drawable.ic_access_time_white_24dp, true, false, null));
                }
            }
        }

        return availableTime;
    }

    /**
     * Starts at local midnight today and adds one day per step. Calendar.add rolls over month and
     * year ends, so the seven dates are today and the six days after it.
     */
    public ArrayList<Date> getNextSevenDays() {
        ArrayList<Date> next7Days = new ArrayList<>();
        Calendar nextDate = Calendar.getInstance();
        nextDate.set(Calendar.HOUR_OF_DAY, 0);
        nextDate.set(Calendar.MINUTE, 0);
        nextDate.set(Calendar.SECOND, 0);
        nextDate.set(Calendar.MILLISECOND, 0);

        for (int i = 0; i < 7; i++) {
            next7Days.add(nextDate.getTime());
            nextDate.add(Calendar.DAY_OF_MONTH, 1);
        }

        return next7Days;
    }

    public Float getLatitude() {
        return latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    protected class Embedded implements Serializable {
        @SerializedName("map_deal")
        protected ArrayList<LmdDealMapResource> mapDeal;

        public  ArrayList<LmdDealMapResource> getMapDeal() {
            // Never returns null: a missing map_deal gives a new empty list.
            return mapDeal == null ? new ArrayList<>() : mapDeal;
        }
    }

    /**
     * Returns the nested map deals, or an empty list when _embedded is absent.
     */
    public ArrayList<LmdDealMapResource> getLmdDealMapResources() {
        if (embedded == null || embedded.getMapDeal() == null) {
            return new ArrayList<>();
        }
        return embedded.getMapDeal();
    }

    public boolean isForSale() {
        // Every map deal reports itself as for sale, whatever its data.
        return true;
    }
}
