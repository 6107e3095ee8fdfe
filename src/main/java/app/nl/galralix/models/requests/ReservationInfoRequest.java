/*
 * Collects the details of one reservation (guest name and phone, date or date range, time, party
 * size and remarks) and passes them on as a ReservationRequest through getReservationRequest.
 * Every constructor takes a MemberResource, copies its first and last name, copies its first phone
 * number and that number's name when it has any, and sets confirmed to true; the constructors
 * differ in which date, time, via and remark values they fill. Screens can then change fields
 * through the setters. The member is held in a transient field, and the getters for names and
 * additional people return "" or 0 instead of null.
 */
package app.nl.galralix.models.requests;

import android.text.TextUtils;

import app.nl.galralix.models.resources.PhoneNumberResource;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.utils.constant.Constants;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

import nl.galralix.sdcalendar.models.SDCalendarSelectedValue;

public class ReservationInfoRequest implements Serializable {

    /**
     * No constructor or setter assigns this field, so it is non-null only when it is filled from
     * data under the key additionalPeopleText.
     */
    @SerializedName("additionalPeopleText")
    private String additionalPeopletext;
    /**
     * This flag is boxed so it can be missing, and mustShowConsumerRemark treats null as false.
     */
    @SerializedName("consumer_remark_visible")
    protected Boolean consumer_remark_visible;

    private String unique;
    private String firstName;
    private String lastName;
    /**
     * Holds the complete number used by hasPhoneNumber, getPhoneName and getReservationRequest; it
     * is separate from phone_number, which only setTelephoneNumber and getTelephoneNumber touch.
     */
    private String phone;
    private String phoneName;
    private String phone_number;
    private String phone_country_code;

    private String date;
    /**
     * A raw map with a from key and an optional till key; only the selection constructors set it,
     * and only when the selection is not a single date, in which case date stays null.
     */
    @SerializedName("range")
    private HashMap range;
    /**
     * This flag is boxed because the constructor that takes only date, time and people leaves it
     * null, while the other constructors set it.
     */
    private Boolean timeSensitive;
    private String time;
    @SerializedName("time_label")
    private String timeLabel;
    private Integer people;
    @SerializedName("additionalPeople")
    private Integer additionalPeople;
    private String reservationRemark;

    private String remarks;
    private Boolean confirmed;
    /**
     * Defaults to "availability"; only the selection constructor that takes a via argument can set
     * a different value, and isViaLmd tests for "last-minute-dine".
     */
    private String via = "availability";

    /**
     * Stays null until setSeenExtraInfo is called, and hasSeenExtraInfo reads null as true.
     */
    private Boolean seenExtraInfo;

    /**
     * Because the field is transient, Java serialization skips it and so does Gson by default, so
     * it is not sent and is null after deserialization.
     */
    private transient MemberResource member;
    /**
     * Backs isChecked and setChecked; no constructor changes the false default.
     */
    private Boolean extraOption = false;


    /**
     * A Date selection fills date, and any other selection fills range instead. A null member
     * throws a NullPointerException at the first read of its phone numbers.
     */
    public ReservationInfoRequest(MemberResource member, String unique, Integer people, Integer additionalPeople, SDCalendarSelectedValue selection) {
        confirmed = true;
        // Only the first phone number is copied; with a null or empty list, phone and phoneName
        // stay null and getPhoneName later falls back to a lookup.
        if (member.getPhoneNumbers() != null && member.getPhoneNumbers().size() > 0) {
            PhoneNumberResource phone = member.getPhoneNumbers().get(0);
            this.phone = phone.getCompletePhoneNumber();
            this.phoneName = phone.getName();
        }

        this.firstName = member.getFirstName();
        this.lastName = member.getLastName();
        if (unique != null)
            this.unique = unique;
        if (people != null)
            this.people = people;
        if (additionalPeople != null)
            this.additionalPeople = additionalPeople;
        // This constructor always marks the request as not time sensitive and starts the
        // reservation remark as an empty string rather than null.
        this.via = "availability";
        this.timeSensitive = false;
        this.reservationRemark = "";

        this.member = member;

        if (selection instanceof SDCalendarSelectedValue.Date)
            this.date = ((SDCalendarSelectedValue.Date) selection).getDate();
        else {
            // The map is built for every non-Date selection: a DateRange with a from value and no
            // till gives a map with only from, and a selection of another type, or null, gives an
            // empty map, so range is never null after this constructor when date is unset.
            HashMap<String, String> range = new HashMap<>();
            if (selection instanceof SDCalendarSelectedValue.DateRange) {
                SDCalendarSelectedValue.DateRange dateRange = (SDCalendarSelectedValue.DateRange) selection;
                range.put("from", dateRange.getFrom());
                if (dateRange.getTill() != null)
                    range.put("till", dateRange.getTill());
            }
            this.range = range;
        }
    }


    /**
     * Unlike the first selection constructor, a selection that is neither a Date nor a DateRange
     * leaves both date and range null, and via is taken as passed in.
     */
    public ReservationInfoRequest(MemberResource member, String unique, SDCalendarSelectedValue selection, String time, Integer people, Integer additionalPeople, String via) {
        confirmed = true;
        if (member.getPhoneNumbers() != null && member.getPhoneNumbers().size() > 0) {
            PhoneNumberResource phone = member.getPhoneNumbers().get(0);
            this.phone = phone.getCompletePhoneNumber();
            this.phoneName = phone.getName();
        }

        this.firstName = member.getFirstName();
        this.lastName = member.getLastName();
        this.unique = unique;
        this.time = time;
        this.people = people;
        this.additionalPeople = additionalPeople;
        this.via = via;
        // A time that is given makes the request time sensitive, and a null time makes it not time
        // sensitive.
        this.timeSensitive = time != null;

        this.member = member;

        if (selection instanceof SDCalendarSelectedValue.Date)
            this.date = ((SDCalendarSelectedValue.Date) selection).getDate();

        else if (selection instanceof SDCalendarSelectedValue.DateRange) {
            HashMap<String, String> range = new HashMap<>();
            SDCalendarSelectedValue.DateRange dateRange = (SDCalendarSelectedValue.DateRange) selection;
            range.put("from", dateRange.getFrom());
            if (dateRange.getTill() != null)
                range.put("till", dateRange.getTill());
            this.range = range;
        }
    }


    /**
     * Sets no additional people, time sensitivity or reservation remark, so those stay null, and
     * via keeps its field default of "availability".
     */
    public ReservationInfoRequest(MemberResource member, String unique, String date, String time, Integer people) {
        confirmed = true;
        if (member.getPhoneNumbers() != null && member.getPhoneNumbers().size() > 0) {
            PhoneNumberResource phone = member.getPhoneNumbers().get(0);
            this.phone = phone.getCompletePhoneNumber();
            this.phoneName = phone.getName();
        }

        this.firstName = member.getFirstName();
        this.lastName = member.getLastName();
        this.unique = unique;
        this.date = date;
        this.time = time;
        this.people = people;

        this.member = member;
    }


    /**
     * Works like the previous constructor but adds an explicit timeSensitive flag;
     * additionalPeople and reservationRemark stay null.
     */
    public ReservationInfoRequest(MemberResource member, String unique, String date, String time, Integer people, Boolean timeSensitive) {
        confirmed = true;
        if (member.getPhoneNumbers() != null && member.getPhoneNumbers().size() > 0) {
            PhoneNumberResource phone = member.getPhoneNumbers().get(0);
            this.phone = phone.getCompletePhoneNumber();
            this.phoneName = phone.getName();
        }

        this.firstName = member.getFirstName();
        this.lastName = member.getLastName();
        this.unique = unique;
        this.date = date;
        this.time = time;
        this.people = people;
        this.via = "availability";
        this.timeSensitive = timeSensitive;

        this.member = member;
    }

    /**
     * Fills every single-value field from its arguments, including the reservation remark; neither
     * range nor additionalPeopletext is set.
     */
    public ReservationInfoRequest(MemberResource member, String unique, String date, String time, Integer people, Integer additionalPeople, Boolean timeSensitive, String reservationRemark) {
        confirmed = true;
        if (member.getPhoneNumbers() != null && member.getPhoneNumbers().size() > 0) {
            PhoneNumberResource phone = member.getPhoneNumbers().get(0);
            this.phone = phone.getCompletePhoneNumber();
            this.phoneName = phone.getName();
        }

        this.firstName = member.getFirstName();
        this.lastName = member.getLastName();
        this.unique = unique;
        this.date = date;
        this.time = time;
        this.people = people;
        this.additionalPeople = additionalPeople;
        this.via = "availability";
        this.timeSensitive = timeSensitive;
        this.reservationRemark = reservationRemark;

        this.member = member;
    }

    public String getDate() {
        return date;
    }

    /**
     * Writes the same unique field that getUnique returns and that the constructors set.
     */
    public void setDealItemUnique(String unique) {
        this.unique = unique;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeLabel(String timeLabel) {
        this.timeLabel = timeLabel;
    }

    /**
     * The number of type is stored in the people field, which getReservationRequest passes on as
     * the party size.
     */
    public void setNumberOfType(Integer number) {
        this.people = number;
    }

    public Integer getNumberOfType() {
        return people;
    }

    public String getPhone() {
        return phone;
    }
    /**
     * Returns false for null and for an empty string; only phone is checked, not phone_number.
     */
    public boolean hasPhoneNumber() {
        return !TextUtils.isEmpty(phone);
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Has the same effect as setPhone, since both write phone.
     */
    public void setPhoneNumber(String telephoneNumber) {
        this.phone = telephoneNumber;
    }

    /**
     * Returns the stored name unless it is null or the blank constant; in that case it looks up
     * the stored phone among the logged-in member's numbers.
     */
    public String getPhoneName() {
        if (phoneName == null || phoneName.equals(Constants.STRINGS_BLANK))
            return getPhoneName(getPhone());
        else
            return phoneName;
    }

    /**
     * Reads the member from LoginManager rather than the member field, so it needs a logged-in
     * member. It returns the name of the first matching number, and the blank constant when
     * nothing matches or number is null.
     */
    public String getPhoneName(String number) {
        if (LoginManager.getInstance().getMember().getPhoneNumbers() != null) {
            for (PhoneNumberResource phone : LoginManager.getInstance().getMember().getPhoneNumbers()) {
                // Spaces are removed from both sides before comparing, so "+1 23" and "+123" count
                // as the same number.
                if (phone.getNumber() != null && number != null && phone.getCompletePhoneNumber().replace(" ", "").equals(number.replace(" ", ""))) { // Put both in the same format
                    return phone.getName();
                }
            }
        }

        return Constants.STRINGS_BLANK;
    }

    public void setPhoneName(String name) {
        this.phoneName = name;
    }

    /**
     * Has the same effect as setRemarks: both write remarks, not reservationRemark.
     */
    public void setRemark(String remark) {
        this.remarks = remark;
    }


    public String getUnique() {
        return unique;
    }

    public void setPhone(String telephoneNumber) {
        this.phone = telephoneNumber;
    }


    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Returns phone_number, which no constructor fills and which is separate from the phone field.
     */
    public String getTelephoneNumber() {
        return phone_number;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.phone_number = telephoneNumber;
    }

    public String getPhoneCountryCode() {
        return phone_country_code;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phone_country_code = phoneCountryCode;
    }


    /**
     * A null name becomes an empty string, so getReservationRequest can join the names without
     * printing null.
     */
    public String getFirstName() {
        return firstName == null ? "" : firstName;
    }

    public String getLastName() {
        return lastName == null ? "" : lastName;
    }

    public void setSeenExtraInfo(boolean seenExtraInfo) {
        this.seenExtraInfo = seenExtraInfo;
    }

    /**
     * An unset flag counts as seen, so this returns false only after an explicit
     * setSeenExtraInfo(false).
     */
    public boolean hasSeenExtraInfo() {
        if (seenExtraInfo == null)
            return true;

        return seenExtraInfo;
    }

    public void setReservationRemark(String remark) {
        this.reservationRemark = remark;
    }

    public String getReservationRemark() {
        return reservationRemark;
    }

    /**
     * Reports extraOption, which starts as false whichever constructor is used.
     */
    public boolean isChecked() {
        return extraOption;
    }

    public void setChecked(boolean checked) {
        extraOption = checked;
    }

    /**
     * Makes an exact, case-sensitive match on via, and a null via gives false.
     */
    public boolean isViaLmd() {
        return via != null && via.equals("last-minute-dine");
    }

    /**
     * A null value becomes 0, so callers can add it to a people count without checking for null.
     */
    public Integer getAdditionalPeople() {
        return additionalPeople == null ? 0 : additionalPeople;
    }

    public String getAdditionalPeopletext() {
        return additionalPeopletext;
    }

    /**
     * The names are joined with a space: "Ann" and "Lee" give "Ann Lee". The member unique
     * comes from LoginManager, and the remarks passed on are the general remarks, not
     * reservationRemark.
     */
    public ReservationRequest getReservationRequest() {
        return new ReservationRequest(
                LoginManager.getInstance().getMember().getUnique(), (getFirstName() + " " + getLastName()).trim(), unique, getDate(), getTime(), getNumberOfType(), null, getPhone(), getRemarks()
        );
    }

    /**
     * A missing flag counts as not visible.
     */
    public boolean mustShowConsumerRemark() {
        return consumer_remark_visible != null && consumer_remark_visible;
    }
}
