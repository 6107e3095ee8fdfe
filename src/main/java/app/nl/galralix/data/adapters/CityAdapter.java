/*
 * Shows cities as list rows with one title each. The title is styled by whether the city is marked
 * as a deal-maker city, and it gets a check or arrow icon depending on whether the city's unique
 * key is in the subscribed list given at construction. The list starts empty and is replaced as a
 * whole through setContent, which also asks the attached list view to redraw. getContent and
 * getItems both return that same list object, so changes a caller makes to it appear on the next
 * redraw.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.CityResource;

import java.util.ArrayList;

public class CityAdapter extends BaseAdapter {

    private boolean mIsCountryList;
    /**
     * Unique keys of subscribed cities. This is never null, because a null constructor argument is
     * replaced by an empty list.
     */
    private ArrayList<String> mSubscribedCities;

    private Context mContext;
    private ArrayList<CityResource> mDataList = new ArrayList<>();

    public CityAdapter(@NonNull Context context, @Nullable ArrayList<String> subscribedCities) {
        mContext = context;
        if (subscribedCities != null) {
            mSubscribedCities = subscribedCities;
        } else mSubscribedCities = new ArrayList<>();
        // While this flag is true, rows show the city name rather than its header name.
        mIsCountryList = true;
    }

    @Override
    public int getCount() {
        if (mDataList == null) return 0;
        return mDataList.size();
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

        if (convertView == null) {
            LayoutInflater inflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_city, null);
        }

        CityResource data = getItem(position);

        TextView tv = convertView.findViewById(R.id.tv_city_title);

        tv.setText(mIsCountryList ? data.getName() : data.getHeaderName());

        // Both branches set the typeface and the color, so a reused row never keeps the styling of
        // the city it showed before.
        if (data.isDealMakerCity()) {
            tv.setTypeface(null, Typeface.BOLD);
            tv.setTextColor(ContextCompat.getColor(convertView.getContext(), R.color.colorPrimary));
        } else {
            tv.setTypeface(null, Typeface.NORMAL);
            tv.setTextColor(ContextCompat.getColor(convertView.getContext(), R.color.black_light));
        }


        // The trailing icon is set only when at least one subscription exists. With an empty
        // subscribed list, no check or arrow is set here.
        if (mSubscribedCities.size() > 0) {
            // Matching uses the city's unique key: a key found in the list gets the green check,
            // and any other key gets the right arrow.
            if (mSubscribedCities.contains(data.getUnique())) {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_green_24dp, 0);
            } else {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_24dp, 0);
            }
        }

        return convertView;
    }

    @NonNull
    public ArrayList<CityResource> getContent() {
        return mDataList;
    }

    /**
     * The given list is kept by reference, so later changes the caller makes to it show up on the
     * next redraw.
     */
    public void setContent(@NonNull ArrayList<CityResource> items) {
        mDataList = items;
        notifyDataSetChanged();
    }

    @Nullable
    public ArrayList<CityResource> getItems() {
        return mDataList;
    }

}
