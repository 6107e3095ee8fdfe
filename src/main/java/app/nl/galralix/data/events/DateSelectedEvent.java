/*
 * Carries a chosen date with its deal item, person counts and reservation module, plus the times
 * in one of two forms: a plain list or a map from time key to availability. The time getters
 * filter the map by party size, and the other getters return stored values unchanged.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.resources.ReservationModuleResource;
import app.nl.galralix.models.resources.availability.Availability;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Date;

public class DateSelectedEvent {

    private ArrayList<String> mTimes;
    private LinkedTreeMap<String, Availability> mAvailables;
    private String mSelectedDealItem;
    private Integer mNumberOfPersons;
    private Integer mAdditionalPeople;
    private Date mSelectedDate;
    private ReservationModuleResource mReservationModuleResource;

    public DateSelectedEvent(ArrayList<String> times, String selectedDealItem, Integer persons, Integer additionalPeople, Date selectedDate, ReservationModuleResource reservationModuleResource) {
        mTimes = times;
        mSelectedDate = selectedDate;
        mSelectedDealItem = selectedDealItem;
        mNumberOfPersons = persons;
        mReservationModuleResource = reservationModuleResource;
        mAdditionalPeople = additionalPeople;
    }

    public DateSelectedEvent(LinkedTreeMap<String, Availability> availables, String selectedDealItem, Integer persons, Integer additionalPeople, Date selectedDate, ReservationModuleResource reservationModuleResource) {
        mAvailables = availables;
        mSelectedDate = selectedDate;
        mSelectedDealItem = selectedDealItem;
        mNumberOfPersons = persons;
        mReservationModuleResource = reservationModuleResource;
        mAdditionalPeople = additionalPeople;
    }

    /**
     * The three time getters walk getAvailables() when the map constructor was used. With the list
     * constructor the map is null: getTimesLabel and getTimes then return the stored times, and
     * getTimeAvailability throws.
     */
    public ArrayList<String> getTimesLabel() {

        if (mAvailables == null) {
            return mTimes;
        }

        ArrayList<String> times = new ArrayList<>();
        // Keeps entries whose max is at least the person count: with 4 persons, a key whose
        // availability has max 6 is kept and one with max 2 is dropped. mNumberOfPersons is
        // unboxed here, so a null count throws when the map is set.
        for (String key : getAvailables().keySet()) {

            if (getAvailables().get(key).getMax() >= mNumberOfPersons) {
                times.add(getAvailables().get(key).getLabel());
            }

        }

        return times;
    }

    public ArrayList<String> getTimes() {

        if (mAvailables == null) {
            return mTimes;
        }

        // Walks the same entries with the same filter as getTimesLabel, so index i here is the key
        // of the label at index i there.
        ArrayList<String> times = new ArrayList<>();
        for (String key : getAvailables().keySet()) {

            if (getAvailables().get(key).getMax() >= mNumberOfPersons) {
                times.add(key);
            }

        }

        return times;
    }

    public LinkedTreeMap<String, Availability> getAvailables() {
        return mAvailables;
    }

    /**
     * Same filter again, returning the availability objects in the map's iteration order.
     */
    public ArrayList<Availability> getTimeAvailability() {
        ArrayList<Availability> times = new ArrayList<>();
        for (Availability availability : getAvailables().values()) {

            if (availability.getMax() >= mNumberOfPersons) {
                times.add(availability);
            }

        }

        return times;
    }

    public String getSelectedDealItem() {
        return mSelectedDealItem;
    }


    public Integer getNumberOfPersons() {
        return mNumberOfPersons;
    }

    /**
     * Stored and returned only; none of the time filters here use it.
     */
    public Integer getAdditionalPeople() {
        return mAdditionalPeople;
    }

    public Date getSelectedDate() {
        return mSelectedDate;
    }


    public ReservationModuleResource getReservationModuleResource() {
        return mReservationModuleResource;
    }
}
