/*
 * Fills a list of reservation rows. setContent stores the reservations and one company name, then
 * the list view asks getCount and getView for each row. getView inflates a row once, keeps its
 * views in a holder tagged on the row, and on reuse only refills the texts, the divider visibility
 * and the date color. Both date formatters are static, so every instance shares them and their
 * zone setting.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomBaseAdapter;
import app.nl.galralix.models.resources.ReservationResource;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

public class ReservationAdapterSD extends SDCustomBaseAdapter {
    private ArrayList<ReservationResource> mDataList;
    private Context mContext;
    private static DateFormat sdf = new SimpleDateFormat("d\nMMM", getLocale());
    private static SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm", getLocale());
    private String mCompanyName;

    public ReservationAdapterSD(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // Returns 0 until setContent has given a list, so an adapter attached before data arrives
        // draws no rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public ReservationResource getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LinkViewHolder holder;
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.item_voucher_info, null);

            holder = new LinkViewHolder();
            holder.date = (TextView) convertView.findViewById(R.id.txt_date);
            holder.company = (TextView) convertView.findViewById(R.id.txt_company);
            holder.deal = (TextView) convertView.findViewById(R.id.txt_deal);
            holder.personsAndTime = (TextView) convertView.findViewById(R.id.txt_persons_and_time);
            holder.divider = convertView.findViewById(R.id.divider);

            // The tag is what lets the else branch skip the findViewById lookups on recycled rows.
            convertView.setTag(holder);
        } else {
            holder = (LinkViewHolder) convertView.getTag();

        }

        final ReservationResource item = getItem(position);
        // The day and time texts are always formatted in the Europe/Amsterdam zone, whatever the
        // device zone is.
        sdfTime.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        sdf.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        // The pattern puts the day and the abbreviated month on two lines; dots are stripped, so a
        // month abbreviation the locale writes with a period shows without it.
        holder.date.setText(sdf.format(item.getReservationDate()).replace(".", ""));
        holder.company.setText(mCompanyName);
        holder.deal.setText(item.getDealTitle());
        // Joins the option name for the person count with a 24-hour time, so a reservation at
        // 19:30 reads as the option name followed by ", 19:30".
        holder.personsAndTime.setText(String.format("%s, %s", item.getReservationOptionName(item.getNumPersons()), sdfTime.format(item.getReservationDate())));

        // Hides the divider only under the last row of a list with more than one row: with 3 rows,
        // position 2 is INVISIBLE; with 1 row, position 0 stays VISIBLE. The else branch matters
        // because a recycled row keeps its old setting.
        if (position == getCount() - 1 && getCount() != 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // Both branches set a color, since a recycled row may still carry the other one.
        if (item.isPastReservation()) {
            holder.date.setTextColor(parent.getResources().getColor(R.color.textLightGray));
        } else {
            holder.date.setTextColor(parent.getResources().getColor(R.color.colorPrimary));
        }


        return convertView;
    }

    /**
     * Keeps the given list itself, not a copy; the one company name shows on every row.
     */
    public void setContent(ArrayList<ReservationResource> contentSet, String companyName) {
        mDataList = contentSet;
        mCompanyName = companyName;

        notifyDataSetChanged();
    }

    public ArrayList<ReservationResource> getContent() {
        return mDataList;
    }

    private static class LinkViewHolder {

        public TextView company;
        public TextView date;
        public TextView deal;
        public TextView personsAndTime;
        public View divider;
    }
}
