package app.nl.galralix.models.resources;

import app.nl.galralix.models.resources.availability.Availability;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Reservation module whose bookable slots come from "date_times". Each date key maps to a map of
 * time key to Availability, in response order.
 */
public class ReservationAvailabilityResource extends BaseReservationModuleResource {

    @SerializedName("calendar_flow")
    private String calendarFlow;
    @SerializedName("calendar_unique")
    private String calendarUnique;
    @SerializedName("date_times")
    protected LinkedHashMap<String, LinkedHashMap<String, Availability>> dateTimes;

    /**
     * Get the available times for a specific date
     * The date-string must be formatted like so: Y-m-d",
     * @param dateString String of type Y-m-d",
     *
     * @param amount the minimum amount a time must be available for
     * @return the available times for that date
     */
    @Override
    public Map<String, Availability> getAvailableTimes(String dateString, int amount) {
        // An unknown date or null dateTimes gives an empty map, never null, so callers can iterate
        // without a null check.
        if (dateTimes == null || !dateTimes.containsKey(dateString)) {
            return new LinkedTreeMap<>();
        }

        // A date whose value is not a map also gives an empty map.
        if (!(dateTimes.get(dateString) instanceof Map)){
            return new LinkedTreeMap<>();
        }

        //filter out dates
        LinkedTreeMap<String, Availability> filtered = new LinkedTreeMap<>();

        // Gson's LinkedTreeMap iterates in insertion order, so kept times stay in the server's
        // order. Only times whose max is at least amount remain; e.g. amount 4 keeps max 4 and 6
        // but drops max 2.
        for (Map.Entry<String, Availability> entry: dateTimes.get(dateString).entrySet()) {
            if (entry.getValue().getMax() >= amount) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        return filtered;
    }

    /**
     * Gets a string from the translations and puts them in a nice format for the UI.
     */
    public String getFormattedAmount(Integer amount) {
        // split takes a regular expression, so the bar is escaped. A bare "|" would match the
        // empty string and split between every character.
        String string = getTranslation(getReservationTypeLanguageKey());
        String[] stringParts = string.split("\\|");
        return formatData(stringParts, amount);
    }

    /**
     * For a formatted amount, see getFormattedAmount().
     *
     * @return formatted amount in string, e.g. "Amount + 1".
     */
    @Override
    public String getFormattedAdditionalPeople(Integer amount) {
        // Same bar-separated handling as getFormattedAmount, but with the persons toggle
        // translation.
        String string = getTranslation("4182.App_personsToggle");
        String[] stringParts = string.split("\\|");

        return formatData(stringParts, amount);
    }

    public Boolean hasAvailabilityForAmount(Integer amount) {
        if(dateTimes == null) {
            return false;
        }

        boolean hasAvailability = false;
        // Labelled so that the first matching time ends both loops at once.
        solveArray: for (Object object: dateTimes.values()) {
            // Date values that are a number or a list carry no times and are skipped rather than
            // cast to a map.
            if (object instanceof Double || object instanceof ArrayList) {
                continue;
            }

            // Get only availabilities for provided amount
            for (Map.Entry<String, Availability> entry: ((Map<String, Availability>) object).entrySet()) {
                int max  = entry.getValue().getMax();
                // True as soon as any time on any date fits amount. Without any such time, or with
                // null dateTimes, the result is false.
                if (max >= amount) {
                    hasAvailability = true;
                    break solveArray;
                }
            }
        }

        return hasAvailability;
    }

    @Override
    public String getMultiDealDescription() {
        return multiDealDescription;
    }

    @Override
    public Integer getDuration() {
        return duration;

    }

    /**
     * Gets the specific amount selection title (different for the two types, e.g. Amount of Table or Persons).
     */
    @Override
    public String getAmountSelectionNavigationBarTitle() {
        // Without a placeholder the title is empty and no translation is looked up.
        if (amountPlaceholder == null)
            return "";

        // For example, placeholder "Persons" fills ":type" as "persons".
        return getTranslation("7132.App_availabilitySelectNavTitle").replace(":type", amountPlaceholder.toLowerCase());
    }

    /**
     * Gets a label to show in the enter amount activity.
     *
     * @return the label.
     */
    @Override
    public String getAmountLabel() {
        return amountLabel;
    }

    /**
     * Gets the start option for the amount picker.
     *
     * @return amount of the start option.
     */
    @Override
    public Integer getAmountStartOption() {
        return amountStartOption;
    }

    /**
     * Gets the title for the provided start option.
     *
     * @return title for start option
     */
    @Override
    public String getAmountStartOptionTitle() {
        if (amountOptionList == null) {
            return "";
        }

        // Returns the title of the first option whose amount equals amountStartOption, or "" when
        // nothing matches.
        for (AvailabilityAmountOptionResource option : amountOptionList) {
            if (option.getAmount().equals(amountStartOption)) {
                return option.getTitle();
            }
        }
        return "";
    }

    /**
     * Gets all possible options for the amount picker.
     *
     * @return list with options
     */
    @Override
    public ArrayList<AvailabilityAmountOptionResource> getAmountOptionList() {
        // Never returns null, so hasAmountOptions and loops can check size without a null test.
        if (amountOptionList == null) {
            return new ArrayList<>();
        }

        return amountOptionList;
    }

    /**
     * Gets all possible options for the amount of additional people to be picked.
     *
     * @return list with options
     */
    @Override
    public ArrayList<AvailabilityAmountOptionResource> getAdditionalAmountOptionList() {
        if (additionalPeopleList == null) {
            return new ArrayList<>();
        }

        return additionalPeopleList;
    }

    /**
     * Checks if reservation module has additional amount options.
     *
     * @return true if reservation module has additional amount options
     */
    @Override
    public boolean hasAdditionalAmountOptions() {
        return getAdditionalAmountOptionList().size() > 0;
    }

    /**
     * Checks if reservation module has amount options for the amount picker.
     *
     * @return true if reservation module has amount options for the amount picker
     */
    @Override
    public boolean hasAmountOptions() {
        return getAmountOptionList().size() > 0;
    }

    /**
     * Checks whether the given amount is one of the additional people options.
     *
     * @param amount the amount of additional people.
     * @return true if an additional people option has this amount.
     */
    @Override
    public boolean containsAdditionalPeople(int amount) {
        // Goes through getAdditionalAmountOptionList, so a null list gives false.
        for (AvailabilityAmountOptionResource option : getAdditionalAmountOptionList()) {
            if (amount == option.getAmount()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gets the placeholder for the additional people.
     *
     * @return placeholder for additional people amount.
     */
    @Override
    public String getAdditionalPeoplePlaceholder() {
        return additionalPeoplePlaceholder;
    }

    /**
     * Gets a label to show in the enter amount activity.
     *
     * @return the label.
     */
    @Override
    public String getAdditionalPeopleLabel() {
        return additionalPeopleLabel;
    }

    /**
     * Gets the description for the provided amount.
     *
     * @param amount the amount to determine the description for.
     * @return description for this amount.
     */
    @Override
    public String getAmountOptionTitleForAmount(Integer amount) {
        if (amountOptionList == null) {
            return "";
        }

        // When amounts repeat, the first matching option wins. Without a match the title is "".
        for (AvailabilityAmountOptionResource option : amountOptionList) {
            if (option.getAmount().equals(amount)) {
                return option.getTitle();
            }
        }
        return "";
    }

    /**
     * Gets the description for the provided amount.
     *
     * @param amount the amount to determine the description for.
     * @return description for this amount.
     */
    @Override
    public String getAmountOptionTitleForAdditionalPeople(Integer amount) {
        if (additionalPeopleList == null) {
            return "";
        }

        for (AvailabilityAmountOptionResource option : additionalPeopleList) {
            if (option.getAmount().equals(amount)) {
                return option.getTitle();
            }
        }
        return "";
    }

    /**
     * Gets the text that is shown in the deal item in the deals overview.
     */
    @Override
    public String getSalesText() {
        // Null is replaced in the field itself, so later reads also get "".
        if (statsText == null) {
            statsText = "";
        }

        return statsText;
    }

    @Override
    public Alert getAlert() {
        return alert;
    }

    /**
     * Fills this object with random sales data for the deals overview.
     */
    public void setRandomObject(String localizedName) {
        // Fills demo values for the deals overview; each call draws new random values.
        Random random = new Random();

        // Set multi deal description
        multiDealDescription = localizedName;

        // Always have a 10.0 percent discount
        setSaved(10.00f);

        // Sales text
        int randomDiscount = random.nextInt(41) + 10;
        // nextInt(n) yields 0 to n-1, so randomDiscount runs from 10 to 50 and randomSales from 15
        // to 156, both inclusive.
        int randomSales = random.nextInt(142) + 15;

        // The discount shown in the text is the random value, not the saved 10 set above.
        statsText = getTranslation("4315.API_dealItemStatsDiscountSold")
                .replace(":saved", Integer.toString(randomDiscount))
                .replace(":num", Integer.toString(randomSales));

        // Randomly make the deal item purchasable
        isPurchasable = random.nextBoolean();
    }

    @Override
    public String getRemarksPlaceholder() {
        // Falls back to the generic remarks translation when the module sends no placeholder.
        if (remarksPlaceholder == null) {
            return getTranslation("3880.App_bookingRemarksPlaceholderTitle");
        }

        return remarksPlaceholder;
    }

    /**
     * A null flow or unique comes back as "".
     */
    public String getCalendarFlow() {
        if(calendarFlow == null){
            return "";
        }
        return calendarFlow;
    }

    public String getCalendarUnique() {
        if(calendarUnique == null){
            return "";
        }
        return calendarUnique;
    }
}
