/*
 * Lists availability entries by their label, one text row with a divider each, for list-style
 * widgets. setContent swaps in a new list and asks for a redraw, getContent returns that same
 * list, and with no list getCount reports 0.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.availability.Availability;

import java.util.ArrayList;

public class TimeAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Null until setContent; getCount treats null as empty.
     */
    private ArrayList<Availability> mTimeList;

    public TimeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        if (mTimeList == null) return 0;
        else return mTimeList.size();
    }

    @Override
    public Availability getItem(int position) {
        return mTimeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        LinkViewHolder linkViewHolder;

        //reuse views
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the row root's layout params are not applied from a
            // parent.
            rowView = inflater.inflate(R.layout.item_time, null);
            linkViewHolder = new LinkViewHolder();
            linkViewHolder.time = rowView.findViewById(R.id.timeTextView);
            linkViewHolder.divider = rowView.findViewById(R.id.divider);

            rowView.setTag(linkViewHolder);
        } else {
            linkViewHolder = (LinkViewHolder) rowView.getTag();
        }

        String time = mTimeList.get(position).getLabel();

        linkViewHolder.time.setText(time);

        // no divider on last item
        if (position == (mTimeList.size() - 1) && mTimeList.size() != 1) {
            linkViewHolder.divider.setVisibility(View.INVISIBLE);
        } else {
            linkViewHolder.divider.setVisibility(View.VISIBLE);
        }

        return rowView;
    }

    public void setContent(ArrayList<Availability> arr) {
        mTimeList = arr;
        notifyDataSetChanged();
    }

    public ArrayList<Availability> getContent() {
        return mTimeList;
    }

    /**
     * Caches a row's views so reused rows skip findViewById.
     */
    private static class LinkViewHolder {
        public TextView time;
        public View divider;
    }
}
