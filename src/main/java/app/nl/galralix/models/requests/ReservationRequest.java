/*
 * Holds the form state of a reservation: the deal or reservation it concerns (unique), the member,
 * date and time as separate strings, party sizes, phone, remarks, vouchers and an extra option.
 * Each constructor fills these from a different source: a member alone, a bought deal, an open
 * reservation, or explicit values. Most of them take the member's first phone number as the
 * default. Setters then update the form as it is edited, and getters turn formDate and formTime
 * back into an API string, an ISO string or a long display date. ValidateRequest reads these
 * getters to build its payload.
 */
package app.nl.galralix.models.requests;

import android.text.TextUtils;

import app.nl.galralix.base.base_resource_request.BaseRequestResource;
import app.nl.galralix.models.resources.BoughtDealResource;
import app.nl.galralix.models.resources.OpenReservationResource;
import app.nl.galralix.models.resources.PhoneNumberResource;
import app.nl.galralix.models.resources.availability.Availability;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.utils.localehandler.LocaleHandler;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ReservationRequest extends BaseRequestResource {

    private String unique;
    private String formDate;
    private String formTime;
    private Integer formPeople;
    private Integer formAdditionalPeople;
    private String formPhone;
    private String formRemarks;
    /**
     * Starts at 1, and nothing in this class changes it.
     */
    private Integer formVia = 1;
    private String formMultiDeal;
    private boolean formExtraOption;
    private String member;
    private ArrayList<String> formVouchers;
    /**
     * These transient fields stay out of any serialization that honours the modifier;
     * memberResource is kept so getPhoneNumberUnique can read the member's phone list.
     */
    private transient HashMap range;
    private transient MemberResource memberResource;

    /**
     * Defaults to empty so getPhoneNumberName shows its placeholder until a phone name is set.
     */
    private transient String phoneNumberName = "";

    public ReservationRequest() {
    }

    public ReservationRequest(MemberResource memberResource) {
        // Only the member's first phone is used as the default; a null or empty list leaves
        // formPhone null.
        if (memberResource.getPhoneNumbers() != null && memberResource.getPhoneNumbers().size() > 0) {
            PhoneNumberResource pnr = memberResource.getPhoneNumbers().get(0);
            formPhone = pnr.getCompletePhoneNumber();
            phoneNumberName = pnr.getName();
        }
        member = memberResource.getUnique();
        this.memberResource = memberResource;
    }

    public ReservationRequest(MemberResource memberResource, BoughtDealResource boughtDealResource, ArrayList<String> vouchers) {
        if (memberResource.getPhoneNumbers() != null && memberResource.getPhoneNumbers().size() > 0) {
            PhoneNumberResource pnr = memberResource.getPhoneNumbers().get(0);
            formPhone = pnr.getCompletePhoneNumber();
            phoneNumberName = pnr.getName();
        }
        unique = boughtDealResource.getUnique();
        formRemarks = "";
        formDate = "";
        // Phone, remarks and date fall back to empty strings, while formTime stays null and
        // formPeople null, which getNumberOfType reports as 0.
        if (TextUtils.isEmpty(formPhone)) {
            formPhone = "";
        }
        formPeople = null;
        member = memberResource.getUnique();
        this.memberResource = memberResource;

        formVouchers = vouchers;
    }

    //From reservation resource
    public ReservationRequest(MemberResource memberResource, OpenReservationResource resource) {
        // A null reservation date leaves formDate and formTime null; otherwise one Date is split
        // into a yyyy-MM-dd date and an HH:mm time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", getLocale());
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", getLocale());

        if (memberResource.getPhoneNumbers() != null && memberResource.getPhoneNumbers().size() > 0) {
            PhoneNumberResource pnr = memberResource.getPhoneNumbers().get(0);
            formPhone = pnr.getCompletePhoneNumber();
            phoneNumberName = pnr.getName();
        }
        unique = resource.getUnique();
        formRemarks = resource.getRemark();

        if (resource.getReservationDate() != null) {
            formDate = dateFormat.format(resource.getReservationDate());
            formTime = timeFormat.format(resource.getReservationDate());
        }

        formPeople = resource.getNumOfPeople();
        this.formVouchers = resource.getVoucherUniques();
        member = memberResource.getUnique();
        this.memberResource = memberResource;
        formAdditionalPeople = resource.getNumAdditionalPeople();
        formExtraOption = resource.isExtraArrangement();
    }

    public ReservationRequest(MemberResource memberResource, String unique, String date, String time, Integer numberOfType, Integer additionalPeople, String phoneNumber, String remark) {
        if (memberResource.getPhoneNumbers() != null && memberResource.getPhoneNumbers().size() > 0) {
            PhoneNumberResource pnr = memberResource.getPhoneNumbers().get(0);
            formPhone = pnr.getCompletePhoneNumber();
            phoneNumberName = pnr.getName();
        }
        this.unique = unique;
        this.formRemarks = remark;

        this.formDate = date;
        this.formTime = time;

        // A non-empty explicit number replaces the member's first phone, while phoneNumberName
        // still comes from that first entry.
        if (!TextUtils.isEmpty(phoneNumber)) {
            formPhone = phoneNumber;
        }

        this.formPeople = numberOfType;
        this.formAdditionalPeople = additionalPeople;
        member = memberResource.getUnique();
        this.memberResource = memberResource;
    }

    public ReservationRequest(MemberResource memberResource, String unique, Date date, Integer numberOfType, Integer additionalPeople, String phoneNumber, String remark) {
        // The phone is resolved by matching phoneNumber against the member's list rather than
        // always taking the first entry; see setPhoneInformation.
        setPhoneInformation(phoneNumber, memberResource);

        this.unique = unique;
        this.formRemarks = remark;

        if (date != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", getLocale());
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", getLocale());

            this.formDate = dateFormat.format(date);
            this.formTime = timeFormat.format(date);
        }

        this.formPeople = numberOfType;
        this.formAdditionalPeople = additionalPeople;
        member = memberResource.getUnique();
        this.memberResource = memberResource;
    }

    /**
     * No MemberResource is given, so memberResource stays null and getPhoneNumberUnique must not
     * be called on an object built here; phone and name are taken as passed.
     */
    public ReservationRequest(String member, String phoneNumberName, String unique, String date, String time, Integer numberOfType, Integer additionalPeople, String phoneNumber, String remark) {
        this.phoneNumberName = phoneNumberName;
        this.unique = unique;
        this.formRemarks = remark;

        this.formDate = date;
        this.formTime = time;

        this.formPhone = phoneNumber;

        this.formPeople = numberOfType;
        this.formAdditionalPeople = additionalPeople;
        this.member = member;
    }

    /**
     * Checks three cases in order. A stored phone whose country code plus number equals
     * phoneNumber wins, with its own name. An empty phoneNumber falls back to the member's first
     * phone. Otherwise phoneNumber is kept as given and phoneNumberName stays empty. The member's
     * phone list must be non-null, because it is read here without a check.
     */
    private void setPhoneInformation(String phoneNumber, MemberResource memberResource) {
        PhoneNumberResource phoneResource = getPhoneNumberResource(phoneNumber, memberResource);

        if (phoneResource != null) {
            formPhone = phoneResource.getCompletePhoneNumber();
            phoneNumberName = phoneResource.getName();
        } else if (TextUtils.isEmpty(phoneNumber) && !memberResource.getPhoneNumbers().isEmpty()) {
            //Return the first available phone number
            phoneResource = memberResource.getPhoneNumbers().get(0);
            formPhone = phoneResource.getCompletePhoneNumber();
            phoneNumberName = phoneResource.getName();
        } else {
            this.formPhone = phoneNumber;
        }
    }

    /**
     * Returns the first entry whose country code and number, concatenated, equal phoneNumber
     * exactly, or null if none does; for example, country code 44 with number 123 matches only
     * "44123", with no handling of spaces or a plus sign.
     */
    private PhoneNumberResource getPhoneNumberResource(String phoneNumber, MemberResource memberResource) {
        for (PhoneNumberResource number : memberResource.getPhoneNumbers()) {
            if (TextUtils.equals(number.getCountryCode() + number.getNumber(), phoneNumber)) {
                return number;
            }
        }
        return null;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    public String getDate() {
        return formDate;
    }

    /**
     * Joins formDate and formTime with a space, parses the result as yyyy-MM-dd HH:mm and
     * reformats it with seconds, so HH:mm becomes HH:mm:00. If parsing fails, for instance when
     * formTime is null and the string ends in "null", the current moment is formatted instead.
     */
    public String getReservationDate() {
        String dateTimeString = String.format("%s %s", formDate, formTime);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", LocaleHandler.Companion.getInstance().getLocale());
        SimpleDateFormat toApi = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocaleHandler.Companion.getInstance().getLocale());
        Date date = new Date();

        try {
            date = format.parse(dateTimeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return toApi.format(date);
    }

    /**
     * Without a time only the date is returned; otherwise date and time are joined by T, giving
     * yyyy-MM-ddTHH:mm with no seconds.
     */
    public String getIsoDate() {
        if (TextUtils.isEmpty(formTime)) {
            return formDate;
        } else {
            return String.format("%sT%s", formDate, formTime);
        }
    }

    /**
     * Renders formDate as weekday, day, month name and year in the LocaleHandler locale; a null or
     * unparsable formDate shows today instead.
     */
    public String getFormattedDateLong() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", LocaleHandler.Companion.getInstance().getLocale());
        DateFormat outFormat = new SimpleDateFormat("EEEE d MMMM yyyy", LocaleHandler.Companion.getInstance().getLocale());
        Date date = new Date();
        if (formDate != null) {
            try {
                date = format.parse(formDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return outFormat.format(date);
    }

    public String getTime() {
        return formTime;
    }

    public void setTime(String time) {
        this.formTime = time;
    }

    public void setNumberOfType(Integer numberOfType) {
        this.formPeople = numberOfType;
    }

    public void setAdditionalPeople(Integer formAdditionalPeople) {
        this.formAdditionalPeople = formAdditionalPeople;
    }

    /**
     * Null counts are reported as 0, so ValidateRequest always receives a number.
     */
    public Integer getFormAdditionalPeople() {
        return formAdditionalPeople != null ? formAdditionalPeople : 0;
    }

    public Integer getNumberOfType() {
        return formPeople != null ? formPeople : 0;
    }

    public String getPhone() {
        return formPhone;
    }

    /**
     * A null remark is reported as an empty string.
     */
    public String getRemarks() {
        return formRemarks != null ? formRemarks : "";
    }

    public void setPhoneNumber(String phone) {
        formPhone = phone;
    }

    public void setRemark(String remark) {
        this.formRemarks = remark;
    }

    public void setExtraOption(boolean selected) {
        this.formExtraOption = selected;
    }

    public boolean isExtraOption() {
        return formExtraOption;
    }

    public void setPhoneNumberName(String name) {
        this.phoneNumberName = name;
    }

    /**
     * An empty name falls back to a translated placeholder looked up by key.
     */
    public String getPhoneNumberName() {
        return TextUtils.isEmpty(phoneNumberName) ?
                getTranslation("3631.App_untitledItem") :
                phoneNumberName;
    }

    public String getUnique() {
        return unique;
    }

    /**
     * A null date leaves the current date and time unchanged.
     */
    public void setDateAndTime(Date date) {
        if (date != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", getLocale());
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", getLocale());

            this.formDate = dateFormat.format(date);
            this.formTime = timeFormat.format(date);
        }

    }

    /**
     * Applies the same split to the availability's date; a null date changes nothing.
     */
    public void setDateAndTime(Availability availability) {
        Date date = availability.getDate();
        if (date != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", getLocale());
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", getLocale());

            this.formDate = dateFormat.format(date);
            this.formTime = timeFormat.format(date);
        }
    }

    /**
     * Returns the unique of the member's first phone, the same default the constructors pick, or
     * "" when the member has none; it does not check which number formPhone holds.
     */
    public String getPhoneNumberUnique() {
        if (memberResource.getPhoneNumbers().size() > 0) {
            return memberResource.getPhoneNumbers().get(0).getUnique();
        }
        return "";
    }

    /**
     * Returns the stored list itself, so a caller's changes show in this request and in any
     * ValidateRequest built from it.
     */
    public ArrayList<String> getFormVouchers() {
        return formVouchers;
    }

    public void setFormVouchers(ArrayList<String> formVouchers) {
        this.formVouchers = formVouchers;
    }
}
