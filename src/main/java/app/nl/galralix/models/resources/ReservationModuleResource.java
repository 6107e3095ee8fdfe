package app.nl.galralix.models.resources;

import android.widget.TextView;

import app.nl.galralix.models.resources.availability.Availability;
import app.nl.galralix.view.bottomsheet.interfaces.ArrangementPresentable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Reservation module that can also be shown as an arrangement item through ArrangementPresentable.
 * Most arrangement methods forward to inherited getters.
 */
public class ReservationModuleResource extends BaseReservationModuleResource implements ArrangementPresentable {

    /**
     * Same "date_times" shape as in ReservationAvailabilityResource: date key to time key to
     * Availability.
     */
    @SerializedName("date_times")
    protected LinkedHashMap<String, LinkedHashMap<String, Availability>> dateTimes;
    @SerializedName("calendar_flow")
    private String calendarFlow;
    @SerializedName("calendar_unique")
    private String calendarUnique;
    @SerializedName("consumer_remark_visible")
    protected Boolean consumerRemarkVisible;
    /**
     * Primitive, so a missing key reads as false.
     */
    @SerializedName("is_consumer_remark_required")
    public boolean isCustomerRemarkRequired;
    /**
     * The JSON "multi_tab_name" value serves as the arrangement category.
     */
    @SerializedName("multi_tab_name")
    private String category;

    public boolean mustShowConsumerRemark() {
        // A missing "consumer_remark_visible" hides the remark.
        return consumerRemarkVisible == null ? false : consumerRemarkVisible;
    }

    /**
     * Get the available times for a specific date
     * The date-string must be formatted like so: Y-m-d",
     * @param dateString String of type Y-m-d",
     *
     * @param amount the minimum amount a time must be available for
     * @return the available times for that date
     */
    @Override
    public Map getAvailableTimes(String dateString, int amount) {
        // Same filtering as ReservationAvailabilityResource. An unknown date gives an empty map;
        // otherwise only times whose max is at least amount are kept, in server order.
        if (dateTimes == null || !dateTimes.containsKey(dateString)) {
            return new LinkedTreeMap<>();
        }

        if (!(dateTimes.get(dateString) instanceof Map)){
            return new LinkedTreeMap<>();
        }

        //filter out dates
        LinkedTreeMap<String, Availability> filtered = new LinkedTreeMap<>();

        for (Map.Entry<String, Availability> entry: dateTimes.get(dateString).entrySet()) {
            if (entry.getValue().getMax() >= amount) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        return filtered;
    }

    public String getCalendarFlow() {
        if(calendarFlow == null){
            return "";
        }
        return calendarFlow;
    }

    public String getCategory() {
        // A null category becomes "".
        return category == null ? "" : category;
    }


    /**
     * Represents the ArrangementPresentable interface to custom-bind data in order to show miniature representation of
     * this object.
     */
    @Override
    public String arrangementCategory() {
        return getCategory();
    }

    @Override
    public String arrangementUnique() {
        return getUnique();
    }

    /**
     * Gets the pre-formatted discount that is shown in the deal item in the deals overview.
     * E.g. -50%
     */
    @Override
    public String arrangementDiscount() {
        return getDiscountText();
    }

    /**
     * Representing the ArrangementPresentable.
     *
     * Gets the text that is shown in the deal item in the deals overview.
     */
    @Override
    public String arrangementSales() {
        return getSalesText();
    }

    /**
     * Representing the ArrangementPresentable.
     *
     * Gets whether the deal item is purchasable or not.
     *
     * Use this method to present un-purchasable arrangements.
     */
    @Override
    public boolean arrangementIsPurchasable() {
        return isPurchasable();
    }

    /**
     * Representing the ArrangementPresentable.
     *
     * Gets the alert to show in the navigation-bar when the arrangement is not purchasable.
     */
    @Override
    public Alert arrangementAlert() {
        return getAlert();
    }

    @Override
    public float arrangementSaved() {
        return getSaved();
    }

    /**
     * Gets the right title for this view.
     */
    @Override
    public String arrangementTitle(boolean full) {
        // The full flag does not change the result.
        return getMultiDealDescription();
    }

    /**
     * Sets the TextView to the original price of this Arrangement.
     */
    @Override
    public void arrangementSetOriginalPrice(TextView txt) {
        getPrices().configureFromPrice(txt);
    }

    /**
     * Sets the TextView to the current price of this Arrangement.
     */
    @Override
    public void arrangementSetPrice(TextView txt) {
        getPrices().configureCurrentPrice(txt);
    }

}
