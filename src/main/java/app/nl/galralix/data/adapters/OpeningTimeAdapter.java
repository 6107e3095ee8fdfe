/*
 * Lists opening hours, one row per OpeningTime, each showing the day and a time text. setContent
 * supplies the list and refreshes the view. Rows reuse their views through a holder stored in the
 * view's tag, and OpeningTime.getOpeningTime decides whether to show the hours or a translated
 * on-request text.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomBaseAdapter;

import java.util.ArrayList;

/**
 * Adapter used for representing opening hours.
 *
 */

public class OpeningTimeAdapter extends SDCustomBaseAdapter {

    private Context mContext;
    private ArrayList<OpeningTime> mDataList;

    public OpeningTimeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public OpeningTime getItem(int i) {
        // Relies on setContent having been called; getCount is zero until then, so the list only
        // asks for valid indexes.
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports the same id.
        return 0L;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        OpeningTimeHolder holder;

        // A new row stores its looked-up TextViews in its tag, so a recycled row takes them from
        // the tag without searching again.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_opening_time, null);

            holder = new OpeningTimeHolder();
            holder.day = convertView.findViewById(R.id.txt_day);
            holder.time = convertView.findViewById(R.id.txt_time);

            convertView.setTag(holder);
        } else {
            holder = (OpeningTimeHolder) convertView.getTag();
        }

        OpeningTime item = mDataList.get(i);

        holder.day.setText(item.getDay());
        holder.time.setText(item.getOpeningTime());

        return convertView;
    }

    public void setContent(ArrayList<OpeningTime> openingTimes) {
        // The given list is kept as it is, not copied.
        mDataList = openingTimes;
        notifyDataSetChanged();
    }

    private static class OpeningTimeHolder {
        TextView day;
        TextView time;
    }

    public static class OpeningTime {

        public String day;
        public String open;
        public String close;

        public OpeningTime(String day, String open, String close) {
            this.day = day;
            this.open = open;
            this.close = close;
        }

        public String getDay() {
            return this.day;
        }

        /**
         * If either time is null or empty, returns the translated on-request text. If either time
         * contains an x in any case, such as "xx:xx", returns a second translated text. Otherwise
         * returns "open - close", e.g. "09:00 - 17:00".
         */
        public String getOpeningTime() {
            if (TextUtils.isEmpty(open) || TextUtils.isEmpty(close)){
                String string = getTranslation("4230.App_openingHoursOnRequest");
                // Reformats the translation so only the first letter is upper-case, e.g. "ON
                // REQUEST" becomes "On request".
                return string.substring(0,1).toUpperCase() + string.substring(1).toLowerCase();

            } else if (open.toLowerCase().contains("x") || close.toLowerCase().contains("x")){
                String string = getTranslation("4231.App_openingHoursOnRequest");
                return string.substring(0,1).toUpperCase() + string.substring(1).toLowerCase();
            }

            return String.format("%s - %s", open, close);
        }
    }
}
