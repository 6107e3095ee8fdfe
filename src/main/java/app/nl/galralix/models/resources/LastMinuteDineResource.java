/*
 * Holds the last-minute dining deals embedded in a server response and derives two views from
 * them. getSortedDealList finds each deal's first available date from a target date for a party
 * size. It splits deals into those bookable that day and those bookable later, puts new-today
 * deals first in shuffled order, and trims the result to a limit. getDayButtons counts how many
 * deals are open for the party size on today and each of the six following days. Both methods read
 * deals through getLmdDeals, which returns an empty list when nothing was embedded.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.localehandler.LocaleHandler;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Random;

public class LastMinuteDineResource extends BaseResource {
    class Embedded implements Serializable {
        private ArrayList<LmdDealResource> deal;
    }

    class Links implements Serializable {
        protected class Href implements Serializable {
            protected String href;

        }

        protected Href self;

    }

    /**
     * Set by callers through setDateFetched to record when the list was loaded.
     */
    protected Date dateFetched;
    @SerializedName("_embedded")
    protected Embedded embedded;

    public Date getDateFetched() {
        return dateFetched;
    }

    public void setDateFetched(Date date) {
        dateFetched = date;
    }

    /**
     * Returns the embedded list itself when it has items, so flags written to deals by
     * getSortedDealList stay on this resource's objects.
     */
    public ArrayList<LmdDealResource> getLmdDeals() {
        if (embedded == null || embedded.deal == null || embedded.deal.size() == 0)
            return new ArrayList<>();

        return embedded.deal;
    }

    /**
     * Util to get the deals list grouped by availability date
     * 1. Available today {
     *      1a. New Today (shuffled)
     *      1b. Not new
     * }
     * 2. Not available today, grouped by date {
     *      2a. New Today (groups shuffled)
     *      2b. Not new
     * }
     */
    public LmdDealList getSortedDealList(Date targetDate, int numberOfPersons, int limit) {
        // The yyyy-MM-dd string is passed to each deal and also turned back into a Date by Utils.
        // That Date is the day compared with each deal's availability date.
        SimpleDateFormat targetDateFormat = new SimpleDateFormat("yyyy-MM-dd", LocaleHandler.Companion.getInstance().getLocale());
        String targetDateStr = targetDateFormat.format(targetDate);

        // Containers
        ArrayList<LmdDealResource> newTodayAvailableArr = new ArrayList<>();
        ArrayList<LmdListResource> availableDeals = new ArrayList<>();
        ArrayList<LmdListResource> unavilableDeals = new ArrayList<>();
        // LinkedHashMaps keep dates in the order they are first met in the deal list, and that
        // order is the final order of the non-new later groups.
        LinkedHashMap<Date, ArrayList<LmdDealResource>> newTodayUnavilableDealsByDate = new LinkedHashMap<>();
        LinkedHashMap<Date, ArrayList<LmdDealResource>> unavilableDealsByDate = new LinkedHashMap<>();

        // Add deals to different container
        Date today = Utils.convertStringToDayFormat(targetDateStr);
        for (LmdDealResource deal : getLmdDeals()) {
            // Resets both fields first, because the same deal objects are reused across calls and
            // would otherwise keep earlier results.
            deal.hasTimes = false;
            deal.firstAvailableDate = null;
            Date availabiltyDate = deal.getFirstAvailableDate(targetDateStr, numberOfPersons);

            if (availabiltyDate != null) {
                // Keeps only deals whose voucher size divides the party size. For example, 4
                // persons with 2-person vouchers pass, while 3 persons do not. A voucher size of 0
                // throws ArithmeticException.
                if (numberOfPersons % deal.getNumPeoplePerVoucher() == 0) {
                    deal.firstAvailableDate = availabiltyDate;

                    // Only deals available on the target day get hasTimes set. The rest keep it
                    // false and are grouped under their later date.
                    if (availabiltyDate.equals(today)) {
                        deal.hasTimes = true;
                        if (deal.isNewToday()) newTodayAvailableArr.add(deal);
                        else availableDeals.add(deal);
                    } else {
                        // Deal's availabiltyDate is on the next day(s)
                        // Group the deals in the same availabiltyDate
                        if (deal.isNewToday()) {
                            if (!newTodayUnavilableDealsByDate.containsKey(availabiltyDate)) {
                                newTodayUnavilableDealsByDate.put(availabiltyDate, new ArrayList<LmdDealResource>());
                            }

                            newTodayUnavilableDealsByDate.get(availabiltyDate).add(deal);
                        } else {
                            if (!unavilableDealsByDate.containsKey(availabiltyDate)) {
                                unavilableDealsByDate.put(availabiltyDate, new ArrayList<>());
                            }

                            unavilableDealsByDate.get(availabiltyDate).add(deal);
                        }
                    }
                }
            }
        }

        // One seed drives both shuffles. Both therefore use the same random sequence within a
        // call, while the order changes between calls.
        long seed = System.nanoTime();

        // Sort
        // 1. Available Today
        // 1a. New Today
        if (newTodayAvailableArr.size() > 0) {
            //Shuffle& append to the availableDeals Array reverst to add before no new deals
            Collections.shuffle(newTodayAvailableArr, new Random(seed));
            // Inserting at index 0 places the shuffled new deals ahead of the non-new ones already
            // added during the loop.
            availableDeals.addAll(0, newTodayAvailableArr);
        }

        // 1b. Not New
        // Nothing to sort; already appended
        // 2. Not available today
        // 2a. New Today
        if (newTodayUnavilableDealsByDate.size() > 0) {
            ArrayList<ArrayList<LmdDealResource>> newDealsToAppend = new ArrayList<>(newTodayUnavilableDealsByDate.values());
            // Shuffles whole date groups rather than single deals, so new deals for one date stay
            // together and keep their original order.
            Collections.shuffle(newDealsToAppend, new Random(seed));

            for (ArrayList<LmdDealResource> deals : newDealsToAppend) {
                unavilableDeals.addAll(deals);
            }
        }

        // 2b. Not New
        ArrayList<ArrayList<LmdDealResource>> dealsToAppend = new ArrayList<>(unavilableDealsByDate.values());
        // Non-new later deals are appended after all new later groups, in first-seen date order.
        for (ArrayList<LmdDealResource> deals : dealsToAppend) {
            unavilableDeals.addAll(deals);
        }

        LmdDealList dealList;
        // A limit of 0 or less returns both lists untrimmed.
        if (limit <= 0) {
            dealList = new LmdDealList(availableDeals, unavilableDeals);
        } else {
            // Example with limit 5: 7 available deals give the first 5 and no later ones. 3
            // available and 4 later give all 3 plus the first 2 later. 3 available and 2 later
            // give everything.
            if (availableDeals.size() > limit) {
                ArrayList<LmdListResource> subSetDeals = new ArrayList<>(availableDeals.subList(0, limit));
                dealList = new LmdDealList(subSetDeals, new ArrayList<>());
            } else if (availableDeals.size() + unavilableDeals.size() > limit) {
                ArrayList<LmdListResource> subSetDeals = new ArrayList<>(unavilableDeals.subList(0, limit-availableDeals.size()));
                dealList = new LmdDealList(availableDeals, subSetDeals);
            } else {
                dealList = new LmdDealList(availableDeals, unavilableDeals);
            }
        }

        return dealList;
    }

    /**
     * Counts from local midnight today using the default Calendar, and each key is the start of
     * one day. The map's insertion order keeps the seven days in calendar order. A null
     * numberOfPersons throws on intValue.
     */
    public LinkedHashMap<Date, Integer> getDayButtons(Integer numberOfPersons) {
        // Initialize date = today
        Calendar date = Calendar.getInstance();
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);

        LinkedHashMap<Date, Integer> days = new LinkedHashMap<>();
        for (int i=0; i<7; i++) {
            int visibleDealCount = 0;
            for (LmdDealResource deal : getLmdDeals()) {
                if (deal.isOpenOnDate(date, numberOfPersons.intValue())) {
                    visibleDealCount++;
                }
            }

            // getTime creates a new Date on each call, so the keys do not change when the Calendar
            // is advanced afterwards.
            days.put(date.getTime(), visibleDealCount);

            // Increment day by one
            date.add(Calendar.DATE, 1);
        }

        return days;
    } // END getDayButtons
} // END CLASS
