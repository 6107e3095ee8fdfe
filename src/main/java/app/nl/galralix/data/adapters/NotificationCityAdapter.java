/*
 * Shows cities in a list, each row holding the city's header name and a translated edit label.
 * Content comes in through setContent, which redraws the list; setOnCityListener stores a callback
 * for city deletion in the adapter.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.CityResource;
import app.nl.galralix.utils.Utils;

import java.util.ArrayList;

public class NotificationCityAdapter extends BaseAdapter {

    private ArrayList<CityResource> mDataList;
    private Context mContext;
    private CityListener mCityListener;

    public NotificationCityAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list, before setContent runs, counts as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public CityResource getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        // Only a missing row is inflated; recycled rows are reused and their text views looked up
        // again by id.
        if(v == null) {
            v = LayoutInflater.from(mContext).inflate(R.layout.item_notification_city, null);
        }

        CityResource cityResource = mDataList.get(i);

        TextView cityName = (TextView) v.findViewById(R.id.txt_city_name);
        TextView changeText = (TextView) v.findViewById(R.id.txt_change_notification);

        cityName.setText(cityResource.getHeaderName());
        // The edit label is translated through Utils.getTranslation with this key on every bind.
        changeText.setText(Utils.getTranslation("10899.App_NotificationsEditButton"));

        return v;
    }

    public void setContent(ArrayList<CityResource> content) {
        this.mDataList = content;
        notifyDataSetChanged();
    }

    /**
     * Callback type for deleting a city; setOnCityListener keeps one at a time, replacing any
     * earlier listener.
     */
    public interface CityListener {
        void onCityDelete(CityResource cityResource);
    }

    public void setOnCityListener(CityListener listener) {
        this.mCityListener = listener;
    }

}
