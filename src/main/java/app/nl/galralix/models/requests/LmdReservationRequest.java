/*
 * Builds the reservation payload for a deal item, filling contact details from a MemberResource
 * and the date either as one date string or as a from/till range map. Every constructor first sets
 * via to "last-minute-dine" and confirmed to true, copies first and last name, and takes the first
 * stored phone number and its name when the member has any; four of the five then overwrite via.
 * Callers adjust the rest through setters, and getReservationRequest turns the object into a
 * ReservationRequest using the member held by LoginManager. Gson annotations map several fields to
 * their JSON keys.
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

public class LmdReservationRequest implements Serializable {
    private String unique;
    private String date;
    /**
     * Holds "from" and, when present, "till" for a range selection; stays null when a single date
     * was stored in date.
     */
    @SerializedName("range")
    private HashMap range;
    private String firstName;
    private String lastName;
    private String remarks;
    private String via;
    private String time;
    @SerializedName("time_label")
    private String timeLabel;
    /**
     * Party size; setNumberOfType and getNumberOfType write and read it under another name.
     */
    private Integer people;
    @SerializedName("additionalPeople")
    private Integer additionalPeople;
    @SerializedName("additionalPeopleText")
    private String additionalPeopletext;
    private String phone;
    private String phoneName;
    /**
     * Separate from phone and reached only through the telephone-number and country-code
     * accessors; no constructor sets either field.
     */
    private String phone_number;
    private String phone_country_code;
    private String reservationRemark;
    /**
     * Set differently per constructor: false, the caller's value, or whether time is non-null; the
     * plain date-and-time constructor leaves it null.
     */
    private Boolean timeSensitive;
    private Boolean confirmed;
    private Boolean seenExtraInfo;
    /**
     * No constructor assigns it, so mustShowConsumerRemark returns false unless a value arrives
     * another way.
     */
    @SerializedName("consumer_remark_visible")
    protected Boolean consumer_remark_visible;

    /**
     * Variable used to check if the 'Extra option' checkbox has been checked or not
     */
    private Boolean extraOption = false;

    /**
     * Variable used to prevent from sending it to the server.
     */
    private transient MemberResource member;

    /**
     * Builds a request from a calendar selection. via ends as "availability" because it is
     * reassigned after the shared opening steps, so isViaLmd returns false for objects built here,
     * and timeSensitive is false with an empty reservationRemark.
     */
    public LmdReservationRequest(MemberResource member, String dealItemUnique, Integer people, Integer additionalPeople, SDCalendarSelectedValue input) {
        via = "last-minute-dine";
        confirmed = true;
        // Only the first phone number is used; a null or empty list leaves phone and phoneName
        // null, so hasPhoneNumber returns false.
        if (member.getPhoneNumbers() != null && member.getPhoneNumbers().size() > 0) {
            PhoneNumberResource tel = member.getPhoneNumbers().get(0);
            this.phone = tel.getCompletePhoneNumber();
            this.phoneName = tel.getName();
        }

        this.firstName = member.getFirstName();
        this.lastName = member.getLastName();

        if(dealItemUnique != null) this.unique = dealItemUnique;
        if(people!= null) this.people = people;
        if(additionalPeople != null) this.additionalPeople = additionalPeople;

        this.via = "availability";
        this.timeSensitive = false;
        this.reservationRemark = "";
        this.member = member;

        // instanceof is false for null, so a null selection takes the else branch and yields an
        // empty range map rather than a null one.
        if(input instanceof SDCalendarSelectedValue.Date){
            this.date = ((SDCalendarSelectedValue.Date) input).getDate();
        } else {

            HashMap map = new HashMap();

            if(input instanceof SDCalendarSelectedValue.DateRange){
                SDCalendarSelectedValue.DateRange range = (SDCalendarSelectedValue.DateRange) input;

                map.put("from", range.getFrom());
                // A range without a till value gets only a "from" key.
                if(range.getTill()!= null) {
                    map.put("till", range.getTill());
                }
            }
            this.range = map;
        }

    }

    /**
     * Plain date and time; via stays "last-minute-dine", so isViaLmd returns true, while
     * timeSensitive, additionalPeople and range stay null.
     */
    public LmdReservationRequest(MemberResource member, String dealItemUnique, String date, String time, Integer people) {
        via = "last-minute-dine";
        confirmed = true;
        if (member.getPhoneNumbers() != null && member.getPhoneNumbers().size() > 0) {
            PhoneNumberResource tel = member.getPhoneNumbers().get(0);
            this.phone = tel.getCompletePhoneNumber();
            this.phoneName = tel.getName();
        }

        this.firstName = member.getFirstName();
        this.lastName = member.getLastName();

        this.unique = dealItemUnique;
        this.date = date;
        this.time = time;
        this.people = people;
        this.member = member;
    }

    /**
     * Same as the date-and-time constructor except that via becomes "availability" and
     * timeSensitive comes from the caller.
     */
    public LmdReservationRequest(MemberResource member, String dealItemUnique, String date, String time, Integer people, Boolean timeSensitive) {
        via = "last-minute-dine";
        confirmed = true;
        if (member.getPhoneNumbers() != null && member.getPhoneNumbers().size() > 0) {
            PhoneNumberResource tel = member.getPhoneNumbers().get(0);
            this.phone = tel.getCompletePhoneNumber();
            this.phoneName = tel.getName();
        }

        this.firstName = member.getFirstName();
        this.lastName = member.getLastName();

        this.unique = dealItemUnique;
        this.date = date;
        this.time = time;
        this.people = people;

        this.via = "availability";
        this.timeSensitive = timeSensitive;
        this.member = member;
    }

    /**
     * Extends the previous form with additionalPeople and a reservation remark; via is again
     * "availability".
     */
    public LmdReservationRequest(MemberResource member, String dealItemUnique, String date, String time, Integer people, Integer additionalPeople, Boolean timeSensitive, String reservationRemark) {
        via = "last-minute-dine";
        confirmed = true;
        if (member.getPhoneNumbers() != null && member.getPhoneNumbers().size() > 0) {
            PhoneNumberResource tel = member.getPhoneNumbers().get(0);
            this.phone = tel.getCompletePhoneNumber();
            this.phoneName = tel.getName();
        }

        this.firstName = member.getFirstName();
        this.lastName = member.getLastName();

        this.unique = dealItemUnique;
        this.date = date;
        this.time = time;
        this.people = people;
        this.additionalPeople = additionalPeople;

        this.via = "availability";
        this.timeSensitive = timeSensitive;
        this.reservationRemark = reservationRemark;
        this.member = member;
    }


    /**
     * via is taken straight from type, so isViaLmd is true only when type is exactly
     * "last-minute-dine".
     */
    public LmdReservationRequest(MemberResource member, String dealItemUnique, SDCalendarSelectedValue input, String time, Integer people, Integer additionalPeople, String type) {
        via = "last-minute-dine";
        confirmed = true;
        if (member.getPhoneNumbers() != null && member.getPhoneNumbers().size() > 0) {
            PhoneNumberResource tel = member.getPhoneNumbers().get(0);
            this.phone = tel.getCompletePhoneNumber();
            this.phoneName = tel.getName();
        }

        this.firstName = member.getFirstName();
        this.lastName = member.getLastName();

        this.unique = dealItemUnique;
        this.time = time;
        this.people = people;
        this.additionalPeople = additionalPeople;

        this.via = type;
        // Derived from time: a non-null time gives true, null gives false.
        this.timeSensitive = time != null;
        this.member = member;
        // Unlike the first calendar constructor, a selection that is neither Date nor DateRange,
        // including null, leaves both date and range null.
        if(input instanceof SDCalendarSelectedValue.Date){
            this.date = ((SDCalendarSelectedValue.Date) input).getDate();
        } else if(input instanceof SDCalendarSelectedValue.DateRange){
            HashMap map = new HashMap();
            SDCalendarSelectedValue.DateRange range = (SDCalendarSelectedValue.DateRange) input;

            map.put("from", range.getFrom());
            if(range.getTill()!= null) {
                map.put("till", range.getTill());
            }
            this.range = map;
        }
    }

    public String getDate() {
        return date;
    }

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

    public void setTimeLabel(String s){
        timeLabel = s;
    }

    public void setNumberOfType(Integer numberOfType) {
        this.people = numberOfType;
    }

    public Integer getNumberOfType() {
        return this.people;
    }

    public String getPhone() {
        return this.phone;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as having no phone.
     */
    public boolean hasPhoneNumber() {
        return !TextUtils.isEmpty(phone);
    }

    public String getRemarks() {
        return remarks;
    }

    public void setPhoneNumber(String phone) {
        this.phone = phone;
    }

    /**
     * Returns the stored name unless it is null or equals Constants.STRINGS_BLANK; then it looks
     * the name up from the current phone value.
     */
    public String getPhoneName(){
        if(phoneName != null && !phoneName.equals(Constants.STRINGS_BLANK)){
            return phoneName;
        } else {
            return getPhoneName(getPhone());
        }
    }

    /**
     * Scans the logged-in member's phone numbers and compares complete numbers with all spaces
     * removed, so "12 34" matches "1234". Entries whose getNumber is null are skipped. Returns the
     * first match's name, or Constants.STRINGS_BLANK when the list is null, number is null or
     * nothing matches.
     */
    public String getPhoneName(String number){
        if(LoginManager.getInstance().getMember().getPhoneNumbers() != null){
            for(PhoneNumberResource telephoneNumber: LoginManager.getInstance().getMember().getPhoneNumbers()){
                if(telephoneNumber.getNumber() != null && number != null){
                    if(telephoneNumber.getCompletePhoneNumber().replace(" ","").equals(number.replace(" ", ""))) {
                        return telephoneNumber.getName();
                    }
                }
            }
        }
        return Constants.STRINGS_BLANK;
    }

    public void setPhoneName(String name){
        this.phoneName = name;
    }

    public void setRemark(String remark) {
        this.remarks = remark;
    }

    public String getUnique() {
        return this.unique;
    }

    /**
     * Writes the same field as setPhoneNumber; phone_number is a different field, written by
     * setTelephoneNumber.
     */
    public void setPhone(String s) {
        this.phone = s;
    }

    public void setFirstName(String s) {
        this.firstName = s;
    }

    public void setLastName(String s) {
        this.lastName = s;
    }

    public String getTelephoneNumber() {
        return this.phone_number;
    }

    public void setTelephoneNumber(String n) {
        this.phone_number = n;
    }

    public String getPhoneCountryCode() {
        return this.phone_country_code;
    }

    public void setPhoneCountryCode(String c) {
        this.phone_country_code = c;
    }

    /**
     * Null becomes "", so the name join in getReservationRequest never contains the text "null".
     */
    public String getFirstName() {
        return firstName == null ? "" : firstName;
    }

    public String getLastName() {
        return lastName == null ? "" : lastName;
    }

    public void setSeenExtraInfo(boolean seenExtraInfo){
        this.seenExtraInfo = seenExtraInfo;
    }

    /**
     * A null flag counts as seen; only an explicit false returns false.
     */
    public boolean hasSeenExtraInfo(){
        return seenExtraInfo == null || seenExtraInfo;
    }

    public void setReservationRemark(String s){
        this.reservationRemark = s;
    }

    public String getReservationRemark(){
        return reservationRemark;
    }

    /**
     * extraOption starts false and setChecked stores a primitive, so unboxing here always has a
     * value.
     */
    public boolean isChecked(){
        return extraOption;
    }

    public void setChecked(boolean checked){
        this.extraOption = checked;
    }

    /**
     * True only for the exact string "last-minute-dine", so objects whose via was reassigned to
     * "availability" return false.
     */
    public boolean isViaLmd(){
        return via != null && via.equals("last-minute-dine");
    }

    public Integer getAdditionalPeople(){
        return additionalPeople == null ? 0 : additionalPeople;
    }

    public String getAdditionalPeopletext(){
        return additionalPeopletext;
    }

    /**
     * First and last name are joined with a space, so "Ann" and "Lee" give "Ann Lee". The
     * member unique comes from LoginManager.
     */
    public ReservationRequest getReservationRequest(){
        // trim drops the separator when one part is empty, so "" and "Lee" give "Lee".
        // additionalPeople, phoneName, timeSensitive and range are not carried into the result.
        return new ReservationRequest(LoginManager.getInstance().getMember().getUnique(), (getFirstName() + " " + getLastName()).trim(),
                getUnique(), getDate(), getTime(), getNumberOfType(), null, getPhone(), getRemarks());
    }

    public boolean mustShowConsumerRemark(){
        if(consumer_remark_visible == null) return false;
        return consumer_remark_visible;
    }
}
