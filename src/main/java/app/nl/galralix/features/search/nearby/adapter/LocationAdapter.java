/*
 * Feeds a list view with city rows and filters them by a typed query. setContent stores one list
 * as both the shown list and the unfiltered source. search rebuilds only the shown list from that
 * source and records the query. getIfFound looks up one city in the unfiltered source without
 * changing what is shown.
 */
package app.nl.galralix.features.search.nearby.adapter;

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

    /**
     * mDataList holds the rows on screen, and mPreFilteredDataList holds the full set that search
     * and getIfFound scan.
     */
    private ArrayList<CityResource> mDataList = new ArrayList<>();
    private ArrayList<CityResource> mPreFilteredDataList = new ArrayList<>();
    private Context mContext;
    private ArrayList<String> mSubscribedCities;
    /**
     * Assigned only in the constructor, to true, so getView labels every row with getName
     * whichever branch it takes.
     */
    private boolean mIsCountryList;
    private String mSearch;

    public LocationAdapter(Context context, ArrayList<String> subscribedCities) {
        mContext = context;

        if (subscribedCities != null) {
            mSubscribedCities = subscribedCities;
        } else {
            mSubscribedCities = new ArrayList<>();
        }

        mIsCountryList = true;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public CityResource getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate the view if convertView is null
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_city, null);
        }

        CityResource cityResource = mDataList.get(position);

        // Get TextView and set its text
        TextView textView = (TextView) convertView.findViewById(R.id.tv_city_title);

        if (mSearch != null) {
            textView.setText(cityResource.getName());
        } else {
            textView.setText(mIsCountryList ? cityResource.getName() : cityResource.getHeaderName());
        }

        // Removes all four compound drawables so a reused row shows none.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        return convertView;
    }

    /**
     * Matches the query as a case-insensitive substring of the name or header name, and the first
     * hit in unfiltered order wins. For example, "AMS" finds "Amsterdam". It returns null when
     * nothing matches or no content is set.
     */
    public CityResource getIfFound(String query) {
        query = query.toLowerCase();
        if (mPreFilteredDataList.size() == 0) {
            return null;
        }

        for (CityResource city : mPreFilteredDataList) {
            String name = city.getName().toLowerCase();
            String headerName = city.getHeaderName().toLowerCase();

            if (name.contains(query) || headerName.contains(query)) {
                return city;
            }
        }
        return null;
    }

    /**
     * Matches on name only. An empty query keeps every city, since any string contains "". With no
     * content it returns false and leaves the list and mSearch as they are. Otherwise it fills a
     * new list, so the full set stays intact.
     */
    public boolean search(String query) {
        int count = 0;
        if (mPreFilteredDataList.size() == 0) {
            return false;
        }

        mSearch = query;
        mDataList = new ArrayList<>();
        for (CityResource city : mPreFilteredDataList) {
            if (city.getName().toLowerCase().contains(query.toLowerCase())) {
                mDataList.add(city);
            }
        }

        notifyDataSetChanged();

        count = mDataList.size();
        return count > 0 ? true : false;
    }

    public ArrayList<CityResource> getContent() {
        return mDataList;
    }

    /**
     * Both fields end up pointing at the same list object. Later searches replace only mDataList.
     */
    public void setContent(ArrayList<CityResource> mDataList) {
        this.mDataList = mDataList;
        this.mPreFilteredDataList = mDataList;

        notifyDataSetChanged();
    }

    public ArrayList<CityResource> getItems() {
        return mDataList;
    }

}
