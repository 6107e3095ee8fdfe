/*
 * Backs a list view of city resources and narrows it by a search string. setContent stores one
 * list as both the shown list and the full list. search rebuilds only the shown list from the full
 * list by case-insensitive name match and notifies the view. getIfFound looks through the full
 * list without changing what is shown.
 */
package app.nl.galralix.features.searchbar.nearby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.CityResource;

import java.util.ArrayList;

public class LocationAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Rows drawn by getView and counted by getCount. After setContent it is the same list object
     * as mPreFilteredDataList until search replaces it with a new list.
     */
    private ArrayList<CityResource> mDataList = new ArrayList<>();

    /**
     * Full list that search and getIfFound read from; only setContent replaces it.
     */
    private ArrayList<CityResource> mPreFilteredDataList = new ArrayList<>();
    private ArrayList<String> mSubscribedCities;
    private String mSearch;
    private boolean mIsCountryList;

    public LocationAdapter(Context context, ArrayList<String> subscribedCities) {
        mContext = context;

        if (subscribedCities != null) {
            mSubscribedCities = subscribedCities;
        } else mSubscribedCities = new ArrayList<>();

        mIsCountryList = true;
    }

    @Override
    public int getCount() {
        if (mDataList == null)
            return 0;

        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the list cannot tell rows apart by id.
        return 0;
    }

    @Override
    public CityResource getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; a row the list hands back for reuse skips this.
            view = inflater.inflate(R.layout.item_city, null);
        }

        CityResource city = mDataList.get(position);
        TextView textView = (TextView) view.findViewById(R.id.tv_city_title);

        // Once search has run, mSearch stays non-null, because setContent does not reset it, so
        // rows show the name from then on. With mSearch null, mIsCountryList, which the
        // constructor sets true, also selects the name.
        if (mSearch != null) {
            textView.setText(city.getName());
        } else textView.setText((mIsCountryList) ? city.getName() : city.getHeaderName());

        // Clears any compound drawable left on a reused row.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        return view;
    }

    /**
     * Returns the first city in the full list whose name or header name contains the search text,
     * ignoring case, or null when none matches or the list is empty.
     */
    public CityResource getIfFound(String search) {
        search = search.toLowerCase();

        if (mPreFilteredDataList.size() == 0)
            return null;

        for (CityResource city : mPreFilteredDataList) {
            String cityName = city.getName().toLowerCase();
            String country = city.getHeaderName().toLowerCase();

            if (cityName.contains(search) || country.contains(search))
                return city;
        }

        return null;
    }

    /**
     * Matches on name only. Example: with Amsterdam and Rotterdam and search "AMS", only Amsterdam
     * is shown and true is returned; an empty search keeps every city. With an empty full list it
     * returns false and leaves both the shown list and mSearch untouched.
     */
    public boolean search(String search) {
        if (mPreFilteredDataList.size() == 0)
            return false;

        mSearch = search;
        mDataList = new ArrayList<>();

        for (CityResource city : mPreFilteredDataList)
            if (city.getName().toLowerCase().contains(search.toLowerCase()))
                mDataList.add(city);

        notifyDataSetChanged();

        return (mDataList.size() > 0 ? true : false);
    }

    public ArrayList<CityResource> getContent() {
        return mDataList;
    }

    public void setContent(ArrayList<CityResource> content) {
        mDataList = content;
        mPreFilteredDataList = content;

        notifyDataSetChanged();
    }

    public ArrayList<CityResource> getItems() {
        return mDataList;
    }
}
