/*
 * Models a member as Gson parses it from JSON and as ORMLite partly stores it in the member table.
 * Only fields marked @DatabaseField are persisted; the rest exist only in the parsed object. Many
 * getters turn null fields into empty strings or defaults so views can bind them directly. The
 * address and phone getters read only the first list entry. Overrides, when present, take
 * precedence for first name and avatar. Nested types carry permission flags, override values, the
 * salutation enum and a list item for picking a salutation.
 */
package app.nl.galralix.models.resources.login;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import app.nl.galralix.models.resources.AddressResource;
import app.nl.galralix.models.resources.BaseResource;
import app.nl.galralix.models.resources.PhoneNumberResource;
import app.nl.galralix.utils.currencyformatter.CurrencyFormatter;
import app.nl.galralix.view.bottomsheet.listener.ListItem;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

@DatabaseTable(tableName = "member")
public class MemberResource extends BaseResource
{
    public static final String UNIQUE = "UNIQUE";

    /**
     * ORMLite uses id as the primary key and, through useGetSet, reads and writes it via getId and
     * setId instead of the field itself.
     */
    @DatabaseField(id = true, useGetSet = true)
    protected String id;

    protected String code;

    protected Date   birth_date;

    @SerializedName("shopper_reference")
    private String shopperReference;

    @SerializedName("user_name")
    @DatabaseField
    protected String username;

    protected String portal;

    @DatabaseField
    protected String email;

    @DatabaseField
    protected Salutation salutation;

    @SerializedName("first_name")
    @DatabaseField
    protected String firstName;

    @SerializedName("last_name")
    @DatabaseField
    protected String lastName;


    @SerializedName("language")
    @DatabaseField
    private String language;

    protected String avatar;


    @SerializedName("is_change_password")
    protected boolean isChangePassword;


    @SerializedName("is_needs_activation")
    protected boolean isNeedsActivation;

    protected Boolean is_active;

    protected String remain_logged_in_code;

    protected String total_bonus;

    /**
     * Credits is kept as text. getRawBalance and getCredits parse it and replace null with "0".
     */
    @DatabaseField
    protected String credits;

    protected String reference;

    @SerializedName("grants")
    protected Grants grants;

    @SerializedName("phone_numbers")
    protected ArrayList<PhoneNumberResource> phoneNumbers;

    /**
     * May be null after parsing. Every single-address getter below reads only the first entry of
     * this list.
     */
    protected ArrayList<AddressResource> address;


    @SerializedName("_embedded")
    protected Embedded embedded;


    @SerializedName("is_info_needed")
    private Boolean isInfoNeeded;

    private String token;

    public Date getBirthDate() {

        if(this.birth_date == null){

            return null;

        }else {
            return birth_date;
        }

    }

    /**
     * Writes "0" back into credits when it is null, so later reads see "0" instead of null. Text
     * that is not a number makes Float.valueOf throw NumberFormatException.
     */
    public Float getRawBalance() {

        if(credits == null){

            credits = "0";

        }

        return Float.valueOf(credits);

    }

    /**
     * Applies the same null-to-"0" rule as getRawBalance, then passes the parsed double (for
     * example 12.5 from "12.5") to CurrencyFormatter for display text.
     */
    public String getCredits(){
        if(credits == null){
            credits = "0";
        }
        return CurrencyFormatter.Companion.formatToString(Double.parseDouble(credits));
    }

    public String getId(){
        return unique;
    }

    public String getCode(){
        return this.code;
    }

    public String getReference(){
        return reference;
    }

    /**
     * Falls back to the inherited unique value when the JSON carried no shopper_reference.
     */
    public String getShopperReference() {
        if(this.shopperReference == null){
            return unique;
        }
        return shopperReference;
    }

    public void setId(String id){
        this.id = id;
    }

    public String getUsername(){
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {

        if(email == null){

            return "";

        }else{

            return this.email;

        }

    }

    public void setEmail(String email) {
        this.email = email;
    }

    public MemberResource.Salutation getSalutation() {
        return this.salutation;
    }

    public String getFirstName() {

        if(firstName == null){

            return "";

        }else{
            return this.firstName;
        }

    }

    public String getToken() {
        return token;
    }

    /**
     * Unlike getFirstName, this can return null. An overrides first_name wins when present;
     * otherwise the raw firstName is returned unchanged.
     */
    public String getFirstNameOveride() {

        if(overrides != null && overrides.firstName != null) {
            return overrides.firstName;
        }

        return this.firstName;

    }

    /**
     * Returns the first character plus a dot, so "Jan" gives "J.". Null and empty names both give
     * "".
     */
    public String getInitial(){

        if(this.firstName == null){
            return "";
        }

        if(!TextUtils.isEmpty(firstName)){
            return String.format("%s.", firstName.charAt(0));
        }

        return "";

    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {

        if(lastName == null){
            return "";
        }

        return this.lastName;

    }

    /**
     * A null first name gives "" even when a last name is set. With firstName "Jan" and a null
     * last name, the result is "Jan".
     */
    public String getFullName() {

        if(this.firstName == null){

            return "";

        }else if(lastName == null){

            return firstName;
        }

        return this.firstName+" "+this.lastName;

    }

    /**
     * MALE and FEMALE put the translated title and a space before the last name. OTHER or a null
     * salutation returns the bare last name. A null last name gives "" whatever the salutation.
     */
    public String getSalutationName() {

        if(this.lastName ==null){
            return "";
        }

        if(this.salutation == null){
            return lastName;
        }

        if(this.salutation == Salutation.OTHER) {

            return this.lastName;

        }else{

            switch (this.salutation){
                case MALE:
                    return getTranslation("2462.Reviews_mister")+" "+this.lastName;
                case FEMALE:
                    return getTranslation("2463.Reviews_misses")+" "+this.lastName;
                default:
                    return this.lastName;
            }

        }

    }


    /**
     * Takes the first letter of the last space-separated word, so "van Dijk" splits into ["van",
     * "Dijk"] and gives "D".
     */
    public String getSimpleInitial() {

        if(lastName==null || lastName.isEmpty()){

            return "";

        }else{

            String[] finalLastName = lastName.split(" ");

            // String.split drops trailing empty strings, so a last name made only of spaces yields
            // an empty array. That case falls to the else branch, which returns the leading space
            // character.
            if(finalLastName.length > 0) {
                return String.format("%s", finalLastName[finalLastName.length - 1].charAt(0));
            }else{
                return String.format("%s", this.lastName.charAt(0));
            }

        }

    }

    /**
     * Members without a grants object are treated as non-developers.
     */
    public boolean isDeveloper(){

        if(grants == null){
            return false;
        }
        return this.grants.isDeveloper();
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public boolean isActive() {
        return this.is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public String getPortal() {
        return this.portal;
    }

    public void setPortal(String portal) {
        this.portal = portal;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Only clears the local flag that needToAlterPassword reads.
     */
    public void passwordUpdated() {
        this.isChangePassword = false;
    }

    public boolean needToAlterPassword() {
        return this.isChangePassword;
    }

    /**
     * Decided from is_active, not from isNeedsActivation. A null state counts as not needing
     * activation, while false means activation is still needed.
     */
    public boolean needsActivation() {

        if(is_active == null)
            return false;

        return !is_active;
    }

    /**
     * Sets both flags, so needsActivation returns false afterwards.
     */
    public void userActivated() {
        this.isNeedsActivation = false;
        this.is_active = true;
    }

    public String getAvatar() {
        return this.avatar;
    }

    /**
     * An overrides avatar takes precedence; otherwise this returns the member's own avatar, which
     * may be null.
     */
    public String getAvatarOverride() {

        if(overrides != null && overrides.avatar != null) {
            return overrides.avatar;
        }

        return this.avatar;

    }

    public String getRemainLoggedInCode() {
        return remain_logged_in_code;
    }

    /**
     * Reads only the first address and returns "" when the list is null or empty, like the other
     * address getters.
     */
    public String getPostalcode() {
        if (this.address != null && this.address.size() != 0)
            return address.get(0).getPostalCode();
        else
            return "";
    }

    /**
     * Decodes HTML in the city through Html.fromHtml, so "&amp;" becomes "&". getPlace returns the
     * raw text.
     */
    public String getCity() {
        if (this.address != null && this.address.size() != 0)
            return String.valueOf(Html.fromHtml(address.get(0).getCity()));
        else
            return "";
    }


    /**
     * Creates and stores an empty list when none was parsed, so items a caller adds stay on this
     * member.
     */
    public ArrayList<PhoneNumberResource> getPhoneNumbers() {

        if (this.phoneNumbers == null)
            this.phoneNumbers = new ArrayList<>();

        return this.phoneNumbers;
    }

    /**
     * Joins street and house number with one space, so "Main Street" and "12" give "Main Street
     * 12". A null part is formatted as the text "null".
     */
    public String getStreet() {

        if (this.address != null && this.address.size() != 0)
            return String.format("%s %s", address.get(0).getStreet(), address.get(0).getNumber());
        else
            return "";
    }

    public String getStreetName() {

        if (this.address != null && this.address.size() != 0)
            return address.get(0).getStreet();
        else
            return "";
    }

    public String getStreetNumber() {

        if (this.address != null && this.address.size() != 0)
            return address.get(0).getNumber();
        else
            return "";
    }

    public String getPlace() {

        if(this.address != null && this.address.size() != 0)
            return address.get(0).getCity();
        else
            return "";
    }

    public String getCountry() {
        if (this.address != null && this.address.size() != 0)
            return address.get(0).getCountry();
        else
            return "";
    }

    /**
     * Uses the complete form of the first phone number, or "" when there are none.
     */
    public String getPhoneNumber() {

        if(this.phoneNumbers != null && this.phoneNumbers.size() != 0)
            return this.phoneNumbers.get(0).getCompletePhoneNumber();
        else
            return "";
    }

    public String getPhoneName() {

        if(this.phoneNumbers != null && this.phoneNumbers.size() != 0)
            return this.phoneNumbers.get(0).getName();
        else
            return "";
    }

    public Embedded getEmbedded() {
        return this.embedded;
    }

    /**
     * Returns the member nested under _embedded, or null when either the embedded object or its
     * member is absent.
     */
    public MemberResource getMember(){

        if(this.embedded != null && this.embedded.getMember() != null) {

            return this.embedded.getMember();

        }else{

            return null;

        }

    }

    public String getPhoneNumberExcludeCountryCode() {

        if(this.phoneNumbers != null && this.phoneNumbers.size() != 0)
            return this.phoneNumbers.get(0).getPhoneNumberExcludeCountryCode();
        else
            return "";

    }

    /**
     * A missing is_info_needed counts as false.
     */
    public boolean isInfoNeeded(){

        if(this.isInfoNeeded == null){
            return false;
        }else{
            return isInfoNeeded;
        }

    }

    public void setIsInfoNeeded(Boolean infoNeeded){
        this.isInfoNeeded = infoNeeded;
    }

    /**
     * Returns null rather than an empty placeholder when there is no address.
     */
    public AddressResource getAddress() {

        if(this.address != null && this.address.size() > 0){
            return address.get(0);
        }else {
            return null;
        }

    }


    /**
     * With no addresses, this returns a new empty list that is not stored, so adding to it does
     * not change this member. Otherwise it returns the live list.
     */
    public java.util.ArrayList<AddressResource> getAddresses() {

        if(address == null || address.size() == 0){
            return new ArrayList<>();
        }else{
            return address;
        }

    }

    /**
     * Matches by getUnique rather than by object identity and removes only the first match. A null
     * list or an unknown address leaves everything unchanged. Each stored address needs a non-null
     * unique value for the equals call.
     */
    public void deleteAddress(AddressResource address){

        if(this.address != null) {

            AddressResource resource_to_delete = null;

            for (AddressResource addrs : this.address) {

                if (addrs.getUnique().equals(address.getUnique())) {
                    resource_to_delete = addrs;
                    break;
                }

            }

            if (resource_to_delete == null) {
                return;
            }

            this.address.remove(resource_to_delete);

        }

    }

    /**
     * Applies the same matching and removal rules as deleteAddress to phone numbers.
     */
    public void deletePhoneNumber(PhoneNumberResource phoneNumber) {

        if(this.phoneNumbers != null) {

            PhoneNumberResource phoneNumberToDelete = null;

            for(PhoneNumberResource number : this.phoneNumbers){

                if(number.getUnique().equals(phoneNumber.getUnique())){
                    phoneNumberToDelete = number;
                    break;
                }

            }

            if(phoneNumberToDelete == null){
                return;
            }

            phoneNumbers.remove(phoneNumberToDelete);

        }

    }

    /**
     * Holds permission flags parsed from the grants object; keys absent from the JSON stay false.
     */
    public class Grants{

        @SerializedName("none")
        private boolean none;

        @SerializedName("recurring")
        private boolean recurring;

        @SerializedName("recurring_adyen")
        private boolean recurring_adyen;

        @SerializedName("recurring_paypal")
        private boolean recurring_paypal;

        @SerializedName("developer")
        private boolean developer = false;

        public boolean isNone() {
            return none;
        }

        public boolean isRecurring() {
            return recurring;
        }

        public boolean isRecurring_adyen() {
            return recurring_adyen;
        }

        public boolean isRecurring_paypal() {
            return recurring_paypal;
        }

        public boolean isDeveloper() {
            return developer;
        }
    }

    /**
     * Holds optional values from the JSON that replace firstName and avatar in getFirstNameOveride
     * and getAvatarOverride.
     */
    private Overrides overrides;

    public class Overrides{
        @SerializedName("first_name")
        private String firstName;

        private String avatar;
    }

    /**
     * Gson maps "male" and "female" to the first two constants. OTHER has no annotation, so it
     * matches only the name "OTHER".
     */
    public enum Salutation{
        @SerializedName("male")
        MALE,
        @SerializedName("female")
        FEMALE, OTHER
    }

    /**
     * Pairs a salutation with a display label so it can be shown as a list item. Only the first
     * label is filled, and both icons are hidden.
     */
    public static class MemberSalutation implements ListItem<MemberSalutation>{

        public Salutation salutationEnum;
        public String salutationLabel;

        public MemberSalutation(String label, Salutation enumSalutation){
            salutationEnum = enumSalutation;
            salutationLabel = label;
        }

        @Override
        public int getIconResource() {
            return 0;
        }

        @Override
        public int getIconVisibility() {
            return View.GONE;
        }

        @Override
        public String getLabelOne() {
            return salutationLabel;
        }

        @Override
        public String getLabelTwo() {
            return "";
        }

        @Override
        public String getLabelThree() {
            return "";
        }

        @Override
        public int getDisclosureIconVisibility() {
            return View.GONE;
        }

        @Override
        public int getLabelVisibility(String s) {
            // Null or empty text hides its label; anything else shows it.
            return s == null || s.isEmpty() ? View.GONE : View.VISIBLE;
        }
    }

}
