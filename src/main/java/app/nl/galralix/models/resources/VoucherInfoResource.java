/*
 * Models a voucher detail response: bought deals, reservations stored in a map, company name,
 * coordinates and an embedded block holding one bought deal, reservation and member. Reservation
 * lookups fall back from a keyed match, to the embedded reservation, to the newest entry of the
 * map. getVouchersByMultiDealItems flattens the bought deals into header and voucher rows for a
 * checkable list, marking rows whose unique appears in a given list. Every list-returning method
 * gives an empty list rather than null when its source is missing.
 */
package app.nl.galralix.models.resources;

import android.os.Build;

import app.nl.galralix.utils.constant.Constants;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class VoucherInfoResource extends BaseResource {
    @SerializedName("_links")
    protected HashMap<String, Object> links;

    private HashMap<String, ReservationResource> reservations;

    @SerializedName("bought_deal_unique")
    private String boughtDealUnique;

    @SerializedName("bought_deals")
    private ArrayList<BoughtDealResource> boughtDeals;

    @SerializedName("company_name")
    private String companyName;

    @SerializedName("has_multiple_deal_items")
    private boolean hasMultipleDealItems;

    /**
     * Boxed, so a response without coordinates leaves these null and callers must check before
     * unboxing.
     */
    private Float latitude;
    private Float longitude;

    public String getBoughtDealUnique() {
        return boughtDealUnique;
    }

    /**
     * Prefers the embedded reservation and otherwise takes the first entry of getReservations,
     * which is the one with the latest date.
     */
    public ReservationResource getReservation() {

        if(getEmbedded() != null && getEmbedded().getReservationResource() != null){
            return getEmbedded().getReservationResource();
        }else{
            return getReservations().get(0);
        }
    }

    /**
     * Tries four sources in order: the reservation stored under the given key, the embedded
     * reservation, the newest reservation in the map, and finally a new empty ReservationResource,
     * so it never returns null. For example, with an unknown key, no embedded block and two stored
     * reservations, it returns the one with the later date.
     */
    public ReservationResource getReservation(String uniqueReservation){
        if(getReservationResourceByUnique(uniqueReservation) != null){
            return getReservationResourceByUnique(uniqueReservation);
        }else if(getEmbedded() != null && getEmbedded().getReservationResource() != null){
            return getEmbedded().getReservationResource();
        }else if(getReservations().size() > 0) {
            return getReservations().get(0);
        } else {
            return new ReservationResource();
        }
    }

    /**
     * Builds a fresh list from the map values on every call, so callers may reorder or edit it
     * without touching the stored map; a null map yields an empty list.
     */
    public ArrayList<ReservationResource> getReservations() {
        if(reservations == null){
            return new ArrayList<>();
        }

        ArrayList<ReservationResource> list = new ArrayList<>(reservations.values());

        // Newest reservation first; older devices lack List.sort and use Collections.sort
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            list.sort(new Comparator<ReservationResource>() {
                @Override public int compare(ReservationResource p1, ReservationResource p2) {
                    // Returns -1 when p1 is later and 1 otherwise; given dates on the 3rd and the
                    // 5th, the 5th sorts first.
                    return p1.getReservationDate().after(p2.getReservationDate()) ? -1: 1;
                }
            });
        }else{
            Collections.sort(list, new Comparator<ReservationResource>() {
                @Override public int compare(ReservationResource p1, ReservationResource p2) {
                    return p1.getReservationDate().after(p2.getReservationDate()) ? -1: 1;
                }
            });
        }

        return list;
    }

    /**
     * Returns null when the map is missing or lacks the key; getReservation(String) relies on that
     * null to move on to its next fallback.
     */
    public ReservationResource getReservationResourceByUnique(String unique){
        if(reservations != null && reservations.containsKey(unique)){
            return reservations.get(unique);
        }

        return null;
    }

    /**
     * Unlike getAvailableBoughtDealResources, this returns the stored list itself when present, so
     * changes made through it reach this object.
     */
    public ArrayList<BoughtDealResource> getAllBoughtDealResources(){
        return this.boughtDeals == null ? new ArrayList<>() : this.boughtDeals;
    }

    /**
     * Produces one section header per bought deal, titled with the deal title, followed by one
     * child row per free voucher. A child is checked when its unique is in boughtdeals; a null
     * boughtdeals leaves every child unchecked. Only the last child of each deal hides its
     * divider, e.g. three vouchers give shown, shown, hidden.
     */
    public ArrayList<MultiDealItemWrapper> getVouchersByMultiDealItems(ArrayList<String> boughtdeals){
        ArrayList<MultiDealItemWrapper> multiDealItemWrappers = new ArrayList<>();

        ArrayList<BoughtDealResource> boughtDealResources = getAllBoughtDealResources();
        for(int i = 0; i<boughtDealResources.size(); i++){
            BoughtDealResource boughtDealResource = boughtDealResources.get(i);
            MultiDealItemWrapper multiDealItemSectionHeader = new MultiDealItemWrapper(boughtDealResource.getDealTitle());
            multiDealItemWrappers.add(multiDealItemSectionHeader);

            Iterator<Coupon> iterator = boughtDealResource.getFreeVouchers().iterator();
            int listSize = boughtDealResource.getFreeVouchers().size();
            while(iterator.hasNext()) {
                Coupon voucher = iterator.next();
                MultiDealItemWrapper multiDealItemChild = new MultiDealItemWrapper(voucher.getTitle(), voucher);
                if(!iterator.hasNext()){
                    multiDealItemChild.setHideDivider(true);
                }

                // A deal with exactly one free voucher undoes the hiding set just above, because
                // that only child is also the last one.
                if(listSize == 1){
                    multiDealItemChild.setHideDivider(false);
                }

                if(boughtdeals != null){
                    if(boughtdeals.contains(voucher.getUnique())){
                        multiDealItemChild.setChecked(true);

                    }else{
                        multiDealItemChild.setChecked(false);
                    }

                }else{
                    multiDealItemChild.setChecked(false);
                }

                multiDealItemWrappers.add(multiDealItemChild);
            }
        }

        return multiDealItemWrappers;
    }

    /**
     * Collects the free voucher uniques followed by the reserved ones for the matching bought
     * deal; an unmatched unique gives an empty list.
     */
    public ArrayList<String> getBoughtDealsUniques(String boughtDealUnique){
        BoughtDealResource boughtDealResource = getBoughtDealResourceByUnique(boughtDealUnique);

        ArrayList<String> tempBoughtDeals = new ArrayList<String>();

        if(boughtDealResource != null) {
            tempBoughtDeals.addAll(boughtDealResource.getFreeVouchersUniques());
            tempBoughtDeals.addAll(boughtDealResource.getReservedVouchersUniques());
        }

        return tempBoughtDeals;
    }

    /**
     * Same as the overload above, but looks up the bought deal named by this response's own
     * boughtDealUnique field.
     */
    public ArrayList<String> getBoughtDealsUniques(){
        BoughtDealResource boughtDealResource = getBoughtDealResourceByUnique(this.boughtDealUnique);

        ArrayList<String> tempBoughtDeals = new ArrayList<String>();

        if(boughtDealResource != null) {
            tempBoughtDeals.addAll(boughtDealResource.getFreeVouchersUniques());
            tempBoughtDeals.addAll(boughtDealResource.getReservedVouchersUniques());
        }

        return tempBoughtDeals;
    }

    /**
     * Linear scan returning the first bought deal whose unique equals the argument, or null when
     * none match or the list is missing.
     */
    public BoughtDealResource getBoughtDealResourceByUnique(String boughtDealUnique) {
        if (this.boughtDeals == null) {
            return null;
        }

        for (BoughtDealResource boughtDeal : this.boughtDeals) {
            if (boughtDeal.getUnique().equals(boughtDealUnique)) {
                return boughtDeal;
            }
        }

        return null;
    }

    /**
     * Returns a new shallow copy of every bought deal, so adding or removing entries leaves the
     * stored list alone while the deal objects stay shared.
     */
    public ArrayList<BoughtDealResource> getAvailableBoughtDealResources(){
        ArrayList<BoughtDealResource> boughtDealResources = new ArrayList<>();

        if (this.boughtDeals == null) {
            return boughtDealResources;
        }

        for (BoughtDealResource boughtDeal : this.boughtDeals) {
            boughtDealResources.add(boughtDeal);
        }

        return boughtDealResources;
    }

    /**
     * True when the reservations map was deserialized and holds at least one entry.
     */
    public boolean hasReservations(){
        return reservations != null && reservations instanceof Map && reservations.size() > 0;
    }

    /**
     * Mirrors the _embedded JSON block; any of its fields stays null when that key is absent from
     * the response.
     */
    public class Embedded implements Serializable{
        @SerializedName("bough_deal")
        protected BoughtDealResource boughtDealResource;

        @SerializedName("reservation")
        protected ReservationResource reservationResource;

        @SerializedName("member")
        protected Member member;

        public Member getEmbedded() {
            return member;
        }

        public BoughtDealResource getBoughtDealResource() {
            return boughtDealResource;
        }

        public ReservationResource getReservationResource() {
            return reservationResource;
        }
    }

    @SerializedName("_embedded")
    protected Embedded embedded;

    /**
     * Row model for the multi-deal list: the one-argument constructor makes a section header
     * without a voucher, the two-argument one a selectable voucher row. Header rows keep isChecked
     * and hideDivider at their default of false.
     */
    public class MultiDealItemWrapper implements Serializable {
        protected String name;
        protected boolean isSectionHeader;
        protected Coupon voucher;
        protected boolean hideDivider;
        protected boolean isChecked;

        public MultiDealItemWrapper(String name, Coupon voucher){
            this.name = name;
            this.isSectionHeader = false;
            this.isChecked = false;
            this.voucher = voucher;
        }

        public MultiDealItemWrapper(String name){
            this.name = name;
            this.isSectionHeader = true;
            this.voucher = null;
        }

        public String getName() {
            // Falls back to Constants.STRINGS_BLANK when no name was set.
            return name == null ? Constants.STRINGS_BLANK : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSectionHeader() {
            return isSectionHeader;
        }

        public Coupon getVoucher(){
            return this.voucher;
        }

        public void setVoucher(Coupon voucher){
            this.voucher = voucher;
        }

        public boolean isHideDivider() {
            return hideDivider;
        }

        public void setHideDivider(boolean hideDivider) {
            this.hideDivider = hideDivider;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }

    public String getCompanyName(){
        return companyName;
    }

    public Float getLatitude(){
        return latitude;
    }

    public Float getLongitude(){
        return longitude;
    }

    public Embedded getEmbedded(){
        return embedded;
    }

    /**
     * Performs the same first-match search as getBoughtDealResourceByUnique.
     */
    public BoughtDealResource getBoughtDeal(String uniqueBoughtDeal){
        if(boughtDeals == null){
            return null;
        }
        for(BoughtDealResource boughtDealResource : boughtDeals){
            if(boughtDealResource.getUnique().equals(uniqueBoughtDeal)){
                return boughtDealResource;
            }
        }

        return null;
    }

    public boolean hasMultipleDealItems() {
        return hasMultipleDealItems;
    }

    /**
     * Sets the flag despite sharing the getter's name; the boolean parameter tells the two
     * overloads apart.
     */
    public void hasMultipleDealItems(boolean hasMultipleDealItems) {
        this.hasMultipleDealItems = hasMultipleDealItems;
    }
}
