/*
 * Lists about-this-app rows in a BaseAdapter, each row a map with "title" and "subtitle" text. Two
 * rows are recognised by their exact title, and tapping either one closes the current screen
 * through goBack. One then asks Application to reset the app and the other to soft-clear its
 * cache. Every other row is dark gray and not clickable.
 */
package app.nl.galralix.data.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.nl.galralix.Application;
import app.nl.galralix.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AppInfoAdapter extends BaseAdapter {
	
	private ArrayList<HashMap<String, String>> mDataList;
	private Context mContext;
    private final String CLEAR_CACHE_TITLE = "Clear cache";
    private final String REFRESH_APP_TITLE = "Soft cache clear";

	public AppInfoAdapter(Context context){
		mContext = context;
	}

	@Override
	public int getCount() {
		// Before the first setContent the list is null, so the adapter reports no rows.
		if (mDataList == null) return 0;
		return mDataList.size();
	}

	@Override
	public HashMap<String, String> getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_about_this_app, null);
		}

		HashMap<String, String> item = mDataList.get(position);
		TextView title = convertView.findViewById(R.id.txt_title);
		TextView subtitle = convertView.findViewById(R.id.txt_subtitle);
		String itemTitleString = item.get("title");
		String itemSubtitleString = item.get("subtitle");

		title.setText(itemTitleString);
		subtitle.setText(itemSubtitleString);
		// Titles are matched exactly and case-sensitively; a row without a "title" key gives null
		// here, and calling equals on it would throw.
		if (itemTitleString.equals(CLEAR_CACHE_TITLE)) {
			title.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
			convertView.setOnClickListener(v -> {
                // goBack runs before the reset, so the current screen is left first.
                goBack();
                Application.resetApp();
            });
		} else if (itemTitleString.equals(REFRESH_APP_TITLE)) {
			title.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
			convertView.setOnClickListener(v -> {
                goBack();
                Application.softClearCache(null);
			});
		} else {
			title.setTextColor(mContext.getResources().getColor(R.color.textDarkGray));
			// A recycled view may still carry a listener from a reset or cache row, so it is
			// cleared here.
			convertView.setOnClickListener(null);
		}

		return convertView;
	}

	private void goBack() {
        // Only an Activity context can go back; for any other context this does nothing.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            activity.onBackPressed();
        }
    }
	
	public void setContent(ArrayList<HashMap<String, String>> data) {
		// The caller's list is kept by reference, not copied.
		mDataList = data;
		notifyDataSetChanged();
	}
	
	

}
