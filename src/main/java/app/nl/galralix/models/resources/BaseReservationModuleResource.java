/*
 * Holds a deal's reservation settings, filled by Gson from the JSON keys named in the
 * SerializedName annotations: dates, persons per voucher, amount and additional-people option
 * lists, input alerts, prices and stats. Most getters replace a missing value with an empty
 * string, an empty list, zero or a new Prices object, so callers can show the result directly. The
 * remark and extra-option getters also write that empty string back into the field. Display text
 * comes from getTranslation, with ":num" or ":type" replaced by a value. getAvailableTimes gives
 * an empty map here and is overridden by subclasses that hold time data.
 */
package app.nl.galralix.models.resources;

import android.text.TextUtils;

import app.nl.galralix.models.resources.planning.Prices;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public abstract class BaseReservationModuleResource extends BaseResource {

	@SerializedName("end_date")
	protected Date endDate;

	@SerializedName("start_date")
	protected Date startDate;

	@SerializedName("persons_per_voucher")
	protected Integer personsPerVoucher;

	@SerializedName("num_persons_per_voucher")
	protected int numPersonsPerVoucher;

	@SerializedName("unique_code")
	protected String uniqueCode;

	@SerializedName("is_purchasable")
	protected boolean isPurchasable;

	@SerializedName("is_time_sensitive")
	protected boolean isTimeSensitive;

	@SerializedName("extra_option")
	protected String extraOption;

	@SerializedName("res_notitie")
	protected String resNotitie;

    @SerializedName("input_alerts")
    protected InputAlerts inputAlerts;

    @SerializedName("min_reservations")
    protected Integer minReservations;

    @SerializedName("people_option_name")
    protected String peopleOptionName;

    @SerializedName("multi_deal_description")
    protected String multiDealDescription;

    @SerializedName("is_select_even_only")
    protected Boolean isSelectEvenOnly;

    @SerializedName("default_start_additional_people")
    protected Integer defaultStartAdditionalPeople;

    @SerializedName("additional_people_placeholder")
    protected String additionalPeoplePlaceholder;

    @SerializedName("additional_people_placeholder_input_label")
    protected String additionalPeopleLabel;

    @SerializedName("placeholder_remarks")
    protected String remarksPlaceholder;

    @SerializedName("max_cancel_hours")
    private Integer maxCancelHours;

	@SerializedName("placeholder")
	protected String amountPlaceholder;

	@SerializedName("input_label")
	protected String amountLabel;

	@SerializedName("default_start_option")
	protected Integer amountStartOption;

	@SerializedName("additional_people_list")
	protected ArrayList<AvailabilityAmountOptionResource> additionalPeopleList;

	@SerializedName("option_list")
	protected ArrayList<AvailabilityAmountOptionResource> amountOptionList;

	@SerializedName("prices")
	private Prices prices;

	@SerializedName("price")
	private Float price;

	/**
	 * Has no annotation, so Gson reads it from a JSON key equal to the field name; setSaved can
	 * also set it.
	 */
	private Float saved;

	@SerializedName("stats")
	private DealStats stats;

	@SerializedName("stats_text")
	protected String statsText;

    protected Alert alert;

	protected Integer duration;

    /**
     * Can be set through setRequestedUnique.
     */
    private String requestedUnique;

	/**
	 * Non-static inner class with one alert per reservation input; the outer getDealAlert,
	 * getAmountAlert and similar methods read from it.
	 */
	public class InputAlerts implements Serializable {
		@SerializedName("deals")
		protected Alert deals;

		@SerializedName("amount")
		protected Alert amount;

		@SerializedName("additional_people")
		protected Alert additionalPeople;

		@SerializedName("date")
		protected Alert date;

		@SerializedName("sold_out")
		protected Alert soldOut;

		public Alert getDeals() {
			return deals;
		}

		public Alert getAmount() {
			return amount;
		}

		public Alert getAdditionalPeople() {
			return additionalPeople;
		}

		public Alert getDate() {
			return date;
		}

		public Alert getSoldOut() {
			return soldOut;
		}
	}

    /**
     * Check if there is an extra option
     */
    public boolean hasExtraOption() {
        return extraOption != null && extraOption != "" && !TextUtils.isEmpty(extraOption);
    }

    /**
     * Ignores both arguments and returns a new empty map; CartAvailabilityResource overrides it
     * with a lookup in its own date data.
     */
    public Map getAvailableTimes(String date, int amount) {
		return new LinkedTreeMap();
	}

	public String getFormattedAdditionalPeople(Integer additionalPeople) {
		// The translation holds forms separated by "|", escaped because the split pattern is a
		// regular expression where a bare | means alternation.
		return formatData(getTranslation("4182.App_personsToggle").split("\\|"), additionalPeople);
	}

	/**
	 * Uses options[0] when amount is 1 and options[1] otherwise, falling back to options[0] if
	 * only one form exists. For example, {":num a", ":num b"} with 3 gives "3 b", with 1 gives "1
	 * a", and 0 takes the second form. An empty array or a null amount gives "".
	 */
	public String formatData(String[] options, Integer amount) {
		if (options.length > 0 && amount != null) {
			if (amount == 1) {
				return options[0].replace(":num", String.valueOf(amount));
			} else {
				if (options.length == 1) {
					return options[0].replace(":num", String.valueOf(amount));
				}
				return options[1].replace(":num", String.valueOf(amount));
			}
		}
		return "";
	}

	/* Base Reservation Getters */
	public String getReservationTypeLanguageKey(){
		// Returns a fixed default key when no people_option_name was sent.
		return peopleOptionName == null ? "3324" : peopleOptionName;
	}

    public Boolean isTimeSensitive() {
        return isTimeSensitive;
    }

    public String getRequestedUnique() {
        return requestedUnique;
    }

    public void setRequestedUnique(String requestedUnique) {
        this.requestedUnique = requestedUnique;
    }

    public String getReservationRemark(){
		// Storing "" means later calls skip this check.
		if(resNotitie == null){
			resNotitie = "";
		}
		return resNotitie;
	}

	public String getExtraReservationOption(){
		if(extraOption == null){
			extraOption = "";
		}
		return extraOption;
	}

	public String getMultiDealDescription(){
		return multiDealDescription;
	}

	public boolean isPurchasable(){
		return isPurchasable;
	}

    public Integer getDuration(){
        return duration;
    }

    public Alert getDealAlert(){
        // These five methods read from inputAlerts, so input_alerts must have been present in the
        // deserialized data.
        return inputAlerts.getDeals();
    }

    public Alert getAdditionalPeopleAlert(){
        return inputAlerts.getAdditionalPeople();
    }

    public Alert getAmountAlert(){
        return inputAlerts.getAmount();
    }

    public Alert getDateAlert(){
        return inputAlerts.getDate();
    }

    public Alert getSoldOutAlert(){
        return inputAlerts.getSoldOut();
    }

    public String getAmountSelectionNavigationBarTitle(){
		// With no placeholder no title is built; otherwise a placeholder "Rooms" replaces ":type"
		// as "rooms".
		if (amountPlaceholder == null) return "";
		return getTranslation("7132.App_availabilitySelectNavTitle").replace(":type", amountPlaceholder.toLowerCase());
	}

	public String getAmountLabel(){
		if(amountLabel == null) return  "";
		return amountLabel;
	}

	public Integer getAmountStartOption() {
		return amountStartOption;
	}

	/**
	 * Start Option
     */
	public String getAmountStartOptionTitle() {
		// Returns the title of the first option whose amount equals amountStartOption; a null
		// start option matches nothing and gives "".
		if (amountOptionList == null) return "";
		for(AvailabilityAmountOptionResource option : amountOptionList){
			if(option.getAmount().equals(amountStartOption)) return option.getTitle();
		}
		return "";
	}

	public ArrayList<AvailabilityAmountOptionResource> getAmountOptionList(){
		// The empty list is new on each call and is not stored, so anything added to it is lost.
		if(amountOptionList == null) return new ArrayList<AvailabilityAmountOptionResource>();
		return amountOptionList;
	}

	public ArrayList<AvailabilityAmountOptionResource> getAdditionalAmountOptionList(){
		if(additionalPeopleList == null) return new ArrayList<AvailabilityAmountOptionResource>();
		return additionalPeopleList;
	}

	public boolean hasAdditionalAmountOptions(){
		// Goes through the getter, so a missing list counts as no options.
		return getAdditionalAmountOptionList().size() > 0;
	}

	public boolean hasAmountOptions() { return getAmountOptionList().size() > 0;}

	/**
	 * AdditionalPeople
	 */
	public boolean containsAdditionalPeople(int additionalPeople){
		// Returns true at the first option whose amount equals the given count, false if none
		// does.
		for (AvailabilityAmountOptionResource option : this.additionalPeopleList){
			if (additionalPeople == option.getAmount()) return true;
		}
		return false;
	}

	public String getAdditionalPeoplePlaceholder(){
		if(additionalPeoplePlaceholder == null) return "";
		return additionalPeoplePlaceholder;
	}

	public String getAdditionalPeopleLabel(){
		if(additionalPeopleLabel == null) return "";
		return additionalPeopleLabel;
	}

	public String getAmountOptionTitleForAmount(Integer amount){
		if (amountOptionList == null) return "";
		// When several options share an amount, the first one's title is returned.
		for(AvailabilityAmountOptionResource option : amountOptionList){
			if(option.getAmount().equals(amount)) return option.getTitle();
		}
		return "";
	}

	public String getAmountOptionTitleForAdditionalPeople(Integer additionalPeople){
		if (additionalPeopleList == null) return "";
		for(AvailabilityAmountOptionResource option : additionalPeopleList){
			if(option.getAmount().equals(additionalPeople)) return option.getTitle();
		}
		return "";
	}

	/* Price */
	public Prices getPrices(){
		// When no prices were sent, each call returns a new empty Prices object; it is not stored
		// in the field.
		return prices != null ? prices : new Prices();
	}

	/* Stats Input Price*/
	public String getDiscountText(){ return stats.getDiscount(); }

	public String getSalesText(){ return stats.getSales(); }

	public Float getSaved(){
		// A missing value is reported as 0, so callers get a number rather than null.
		return saved != null ? saved : 0;
	}

	public void setSaved(Float saved){
		this.saved = saved;
	}

	public Float getPrice(){
		return price != null ? price : 0;
	}

	public void setPrice(Float price){
		this.price = price;
	}

    public Alert getAlert(){
        return alert;
    }

    /**
     * Get the placeholder for remarks
     */
    public String getRemarksPlaceholder() {
        // Falls back to a translated default text when the server sends no placeholder_remarks.
        return remarksPlaceholder != null ? remarksPlaceholder : getTranslation("3880.App_bookingRemarksPlaceholderTitle");
    }
}
