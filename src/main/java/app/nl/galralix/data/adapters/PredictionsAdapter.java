/*
 * Backs a list of place predictions, each row showing PredictionResource.getFullName(). setContent
 * stores one list as both the shown list and the unfiltered source. search narrows the shown list
 * to a fresh list of name matches, and clearSearch points the shown list back at the source.
 * removePlace deletes from both lists, so a place removed during a search stays gone after
 * clearSearch.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.PredictionResource;

import java.util.ArrayList;
import java.util.ListIterator;

public class PredictionsAdapter extends BaseAdapter {
    private Context mContext;
    private boolean mShowDisclosure = true;
    private ArrayList<PredictionResource> mDataList = new ArrayList<>();
    /**
     * Holds every row given to setContent; while no search is active it is the same list object as
     * mDataList.
     */
    private ArrayList<PredictionResource> mPreFilteredDataList = new ArrayList<>();
    private String mSearch;

    public PredictionsAdapter(Context context) {
        this.mContext = context;
    }

    public PredictionsAdapter(Context context, boolean showDisclosure) {
        this.mContext = context;
        this.mShowDisclosure = showDisclosure;
    }

    @Override
    public int getCount() {
        if (mDataList == null)
            return 0;
        else
            return mDataList.size();

    }

    @Override
    public PredictionResource getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A row is inflated only when no recycled view is passed in; a reused row just gets
            // its text replaced.
            view = vi.inflate(R.layout.item_city, null);
        }

        PredictionResource city = mDataList.get(position);

        TextView txt_city_title = view.findViewById(R.id.tv_city_title);
        txt_city_title.setText(city.getFullName());

        return view;
    }

    public ArrayList<PredictionResource> getContent() {
        return mDataList;
    }

    public void setContent(ArrayList<PredictionResource> data) {
        mDataList = data;
        // Both fields now refer to one list, and removePlace relies on this to avoid removing an
        // item twice.
        mPreFilteredDataList = data;
        notifyDataSetChanged();
    }

    public boolean search(String searchterm) {
        if (mPreFilteredDataList.size() == 0) return false;

        mSearch = searchterm;
        boolean returnValue = false;

        if (mPreFilteredDataList != null && mPreFilteredDataList.size() > 0) {
            // Collect matches in a separate list, the unfiltered list is kept for clearSearch()
            mDataList = new ArrayList<>();
            // Walks the source list rather than mDataList, so each new term filters all places,
            // not the previous result.
            ListIterator<PredictionResource> it = mPreFilteredDataList.listIterator();

            while (it.hasNext()) {
                PredictionResource city = it.next();
                // Both the name and the term are lowercased. For example, "ams" and "AMS"
                // match "Amsterdam".
                if (city.getName().toLowerCase().contains(mSearch.toLowerCase())) {
                    mDataList.add(city);
                }
            }
            notifyDataSetChanged();
            // Returns true only when at least one place matched, but an empty result still updates
            // the list.
            if (mDataList.size() > 0) {
                returnValue = true;
            }
        }
        return returnValue;
    }

    public boolean clearSearch() {
        // Restores only when the sizes differ. For example, 3 places filtered by "ams" to 1 gives
        // 1 against 3, so the full list comes back. A search that matched every place keeps its
        // copy, since that copy holds the same items.
        if (mDataList.size() != mPreFilteredDataList.size()) {
            mSearch = null;
            mDataList = mPreFilteredDataList;
            notifyDataSetChanged();
        }
        boolean returnValue = false;
        if (mDataList.size() > 0) {
            returnValue = true;
        }
        return returnValue;
    }

    public ArrayList<PredictionResource> getItems() {
        return mDataList;
    }

    public ArrayList<PredictionResource> removePlace(PredictionResource city) {
        mDataList.remove(city);
        // After setContent or clearSearch both fields are one list, so a second remove is skipped;
        // after a search they differ, and both must drop the place.
        if (mPreFilteredDataList != mDataList) {
            mPreFilteredDataList.remove(city);
        }
        this.notifyDataSetChanged();
        return mDataList;
    }
}
