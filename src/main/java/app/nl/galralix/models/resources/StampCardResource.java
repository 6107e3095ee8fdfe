/*
 * Gson-mapped stamp card whose "_embedded" block holds its filled stamps and a list of related
 * stamp cards. getStamps turns the filled stamps into one boolean per 1-based slot. addStamp and
 * removeStamp edit that same list, so a later getStamps call reflects them. getCurrentStampCard
 * and getProcessedStampCards split the embedded cards by whether their status is IN_USE. A few
 * getters fill gaps in the optional JSON: needsAddress gives false and getAddress an empty string.
 */
package app.nl.galralix.models.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.nl.galralix.R;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class StampCardResource implements Serializable {
    protected String unique;
    protected Address address;
    /**
     * Decoded from the JSON strings "1", "2" and "3" through the Status enum's SerializedName
     * values; IN_USE is what separates the current card from processed ones.
     */
    protected Status status;
    protected Message message;

    @SerializedName("translated_message")
    private String translatedMessage;

    @SerializedName("status_message")
    private String statusMessage;
    /**
     * Read only by getIcon, which maps each Icon value to a drawable.
     */
    private StampCardResource.Icon icon;

    @SerializedName("pay_out_message")
    private String payOutMessage;

    @SerializedName("pay_out_date")
    private Date payOutDate;

    @SerializedName("used_stamps")
    private Integer usedStamps;

    @SerializedName("usable_stamps")
    private Integer usableStamps;

    @SerializedName("needs_address")
    private Boolean needsAddress;

    @SerializedName("free_stamps")
    private Integer freeStamps;

    /**
     * addStamp, removeStamp, getStamps, getNumberOfFullCards and getCurrentStampCard dereference
     * this and its lists directly, so they need the "_embedded" block present.
     * getProcessedStampCards and getNumberOfStampcards check for null first.
     */
    @SerializedName("_embedded")
    protected Embedded embedded;


    /**
     * stamps lists the filled slots of this card; stampCards is the list sent under the
     * "stamp_card" key.
     */
    private class Embedded implements Serializable {
        private ArrayList<StampResource> stamps;

        @SerializedName("stamp_card")
        private ArrayList<StampCardResource> stampCards;
    }

    public void setUsableStamps(int usableStamps){
        this.usableStamps = usableStamps;
    }

    public void setNumberOfFreeStamps(int numberOfFreeStamps){
        this.freeStamps = numberOfFreeStamps;
    }

    /**
     * Keeps a stamp placed on the 1-based slot index in this card, so getStamps shows it.
     */
    public void addStamp(int index){
        StampResource stamp = new StampResource();
        stamp.setIndex(index);
        // Nothing checks for an existing stamp on the slot, so adding index 3 twice stores two
        // entries; getStamps still reports slot 3 once, and removeStamp(3) drops both.
        embedded.stamps.add(stamp);
    }

    /**
     * Takes the stamp on the 1-based slot index off this card again.
     */
    public void removeStamp(int index){
        // Compares each stamp's unboxed index with the given slot and removes every match; an
        // index with no stamp leaves the list unchanged.
        embedded.stamps.removeIf(stamp -> stamp.getIndex() == index);
    }

    /**
     * Counts embedded cards whose freeStamps is exactly 0; for cards with 0, 3 and 0 free stamps
     * the result is 2.
     */
    public Integer getNumberOfFullCards() {
        int counter = 0;
        for(StampCardResource card : embedded.stampCards){
            if(card.freeStamps == 0){
                counter++;
            }
        }
        return counter;
    }

    public Integer getUsableStamps(){
        return usableStamps;
    }

    /**
     * Returns size booleans where element i is true when some stamp has index i + 1. For example,
     * size 4 with stamps on 1 and 3 gives [true, false, true, false]; a size of 0 or less gives an
     * empty list.
     */
    public ArrayList<Boolean> getStamps(int size){
        ArrayList<Boolean> list = new ArrayList<Boolean>();

        int index = 0;
        while(index < size){
            // Incrementing before the check makes the slots run 1..size, matching the 1-based
            // indexes that addStamp stores.
            index++;

            boolean check = false;

            for(StampResource stampResource : embedded.stamps){
                if(stampResource.getIndex() == index){
                    check = true;
                }
            }

            list.add(check);
        }

        return list;
    }

    /**
     * Keeps every embedded card whose status is not IN_USE, including cards with no status;
     * returns an empty list when there is no embedded data.
     */
    public ArrayList<StampCardResource> getProcessedStampCards(){
        ArrayList<StampCardResource> list = new ArrayList<>();

        if(embedded != null && embedded.stampCards != null) {
            for (StampCardResource card : embedded.stampCards) {
                if (card.status != Status.IN_USE) list.add(card);
            }
        }

        return list;
    }

    public StampCardResource getCurrentStampCard(){
        StampCardResource card = null;
        // The loop does not stop at the first match, so when several cards are IN_USE the last one
        // in the list wins.
        for(StampCardResource stampCard : embedded.stampCards){
            if(stampCard.status == Status.IN_USE) card = stampCard;
        }

        // With no IN_USE card the first embedded card is returned; an empty list makes get(0)
        // throw IndexOutOfBoundsException.
        return (card == null) ? embedded.stampCards.get(0) : card;
    }

    public int getNumberOfStampcards(){
        if(embedded != null && embedded.stampCards != null && embedded.stampCards.size() != 0)
            return embedded.stampCards.size();

        // Never reports fewer than one card, so a card without embedded cards still counts as one.
        return 1;
    }

    public Integer getNumberOfFreeStamps(){ return freeStamps; }

    public String getUnique(){
        return unique;
    }

    public String getStatusMessage(){
        return statusMessage;
    }

    public String getTranslatedMessage(){ return translatedMessage; }

    /**
     * Both values must be present; getPayOutDateInTime dereferences payOutDate, so call it only
     * after this returns true.
     */
    public boolean showPayOutMessage() {
        return this.payOutMessage != null && this.payOutDate != null;
    }

    public String getPayOutMessage(){
        return this.payOutMessage;
    }

    public Long getPayOutDateInTime(){
        return this.payOutDate.getTime();
    }

    public Status getStampCardStatus(){
        return this.status;
    }

    public boolean useAddress() {
        // Street, number and city must be non-empty; postal code, country and the contact fields
        // are not checked.
        return address != null && !TextUtils.isEmpty(this.address.address) && !TextUtils.isEmpty(this.address.number) && !TextUtils.isEmpty(this.address.city);
    }

    public String getAddress() {
        if(this.address == null)
            return "";

        // Produces "street number, postal code, city"; any missing part is written by
        // String.format as the text "null".
        return String.format("%s %s, %s, %s", this.address.address, this.address.number, this.address.postalCode, this.address.city);
    }

    public Boolean needsAddress() {
        return (needsAddress == null) ? false : needsAddress;
    }

    public Drawable getIcon(Context context){
        // TIMER has no case of its own and gets the timer drawable through the default branch, the
        // same as NO_ICON.
        switch (this.icon){
            case BOX:
                  return ContextCompat.getDrawable(context, R.drawable.ic_send_grey_24dp);
            case CREDITS:
                return ContextCompat.getDrawable(context, R.drawable.ic_balance);
            case NO_ICON:
                return ContextCompat.getDrawable(context, R.drawable.ic_timer_grey_24dp);
            default:
                return ContextCompat.getDrawable(context, R.drawable.ic_timer_grey_24dp);
        }
    }

    public enum Status {
        @SerializedName("1")
        IN_USE, //Card in use
        @SerializedName("2")
        HANDED_IN, //Card handed in
        @SerializedName("3")
        SENT //Card sent
    }

    public enum Message{
        @SerializedName("no-message")
        NO,
        @SerializedName("processing")
        PROCESSING,
        @SerializedName("delivering")
        DELIVERING,
        @SerializedName("credits-added")
        CREDITS_ADDED
    }

    public enum Icon{
        @SerializedName("timer")
        TIMER,
        @SerializedName("box")
        BOX,
        @SerializedName("credits")
        CREDITS,
        @SerializedName("no-icon")
        NO_ICON
    }

    /**
     * Inner class whose public fields are filled straight from the JSON address object and read by
     * useAddress and getAddress.
     */
    public class Address implements Serializable {
        public String name;
        public String address;
        public String number;
        public String postalCode;
        public String city;
        public String country;
        public String phone;
        public String email;
    }

}
