/*
 * Pages through nearby map deals, building one LmdMapItemFragment per deal, and each fragment gets
 * the same party size. addItems appends to the list. Because getItemPosition reports every page as
 * POSITION_NONE, the pager rebuilds all pages from getItem after each change.
 */
package app.nl.galralix.data.adapters;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.nl.galralix.fragment.LmdMapItemFragment;
import app.nl.galralix.spontaan.models.mapDeals.RestaurantNearbyMapDealItem;

import java.util.ArrayList;

/**
 * Adapter to show Last Minute Map Deals inside a ViewPager
 *
 */

public class LmdDealsMapAdapter extends FragmentStatePagerAdapter {

    private ArrayList<RestaurantNearbyMapDealItem> restaurantNearbyMapDealItems;
    private final int mNumberOfPersons;

    public LmdDealsMapAdapter(FragmentManager fm,
                              ArrayList<RestaurantNearbyMapDealItem> restaurantNearbyMapDeals,
                              int numberOfPersons) {

        super(fm);
        // The caller's list is kept, not copied, so addItems also grows the list the caller holds.
        this.restaurantNearbyMapDealItems = restaurantNearbyMapDeals;
        this.mNumberOfPersons = numberOfPersons;
    }

    @Override
    public float getPageWidth(int position) {
        // Each page fills the full width of the pager.
        return 1f;
    }

    @Override
    public Fragment getItem(int position) {
        return LmdMapItemFragment.newInstance(this.restaurantNearbyMapDealItems.get(position), mNumberOfPersons);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return this.restaurantNearbyMapDealItems.size();
    }

    @Override
    public Parcelable saveState() {
        // Replaces the "states" entry with null, so the returned bundle holds no saved page
        // fragment states.
        Bundle bundle = (Bundle) super.saveState();
        // The base adapter returns no state when there is nothing to save
        if (bundle != null) {
            bundle.putParcelableArray("states", null);
        }
        return bundle;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void addItems(ArrayList<RestaurantNearbyMapDealItem> newItems) {

        this.restaurantNearbyMapDealItems.addAll(newItems);
        this.notifyDataSetChanged();
    }
}
