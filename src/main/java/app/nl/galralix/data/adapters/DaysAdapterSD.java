/*
 * Shows one button per day from an ordered map of dates to counts, with a count label under each
 * and one day highlighted as selected. setData splits the map into two parallel lists that
 * onBindViewHolder reads by the same index. The first two positions get translated labels, and
 * later ones get the weekday name of their date. The selection is a plain index held in
 * selectedDay, changed by position or by calendar date, and every change redraws the whole list.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

import org.joda.time.DateTime;

public class DaysAdapterSD extends SDCustomRecyclerViewAdapter<DaysAdapterSD.DayButtonViewHolder> {

    /**
     * mDays and mCounter are filled from the same LinkedHashMap, so index i in both lists refers
     * to the same map entry.
     */
    private ArrayList<Date> mDays;
    private ArrayList<Integer> mCounter;
    private int mMargin;
    /**
     * The pattern "EEEE" formats the full weekday name, such as "monday", in the locale returned
     * by getLocale().
     */
    private final DateFormat sdf = new SimpleDateFormat("EEEE",getLocale());
    /**
     * This is an index into mDays. It starts at 0, so the first day is highlighted until a
     * setSelectedDay call changes it.
     */
    private int selectedDay = 0;
    private final Context mContext;
    private int mWhiteColor;
    private int mBlueColor;

    DaysAdapterSD(Context context) {
        mContext = context;
        // Converts 16dp to pixels for the current screen density, so a density of 2.0 gives 32 px.
        mMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void setData(LinkedHashMap<Date,Integer> dateCountHashMap){
        // A LinkedHashMap returns keySet() and values() in the same insertion order, which keeps
        // the two lists aligned.
        mDays = new ArrayList<>(dateCountHashMap.keySet());
        mCounter = new ArrayList<>(dateCountHashMap.values());
        // The colours are set here, before any binding can happen, because getItemCount() returns
        // 0 while mDays is still null.
        mWhiteColor = Color.parseColor("#FFFFFF");
        mBlueColor = Color.parseColor("#0AAEEA");
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DayButtonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_day_button, parent, false);
        return new DayButtonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DayButtonViewHolder holder, int position) {
        // The "today" and "tomorrow" labels depend only on the position, not on the date stored
        // there, so the map's first entry is taken to be today.
        if (position == 0) {
            final String translatedToday = getTranslation("4191.App_today");
            // Upper-cases only the first character of the translation, so the translation must be
            // at least one character long.
            String capitalizedText = translatedToday.substring(0, 1).toUpperCase() + translatedToday.substring(1);
            holder.dayButton.setText(capitalizedText);
        } else if (position == 1) {
            final String translatedTomorrow = getTranslation("4192.App_tomorrow");
            String capitalizedText = translatedTomorrow.substring(0, 1).toUpperCase() + translatedTomorrow.substring(1);
            holder.dayButton.setText(capitalizedText);
        } else {

            String date = sdf.format(mDays.get(position));
            // Capitalises the formatted weekday, so "monday" becomes "Monday".
            date = String.valueOf(date.charAt(0)).toUpperCase() + date.subSequence(1, date.length());
            holder.dayButton.setText(date);
        }
        holder.count.setText(String.valueOf(mCounter.get(position)));
        holder.count.setVisibility(View.VISIBLE);
        // Each bind sets both the selected and the unselected style, because a recycled holder may
        // still carry the other style.
        if (selectedDay == position) {
            holder.dayButton.setBackgroundResource(R.drawable.button_day_selected);
            holder.dayButton.setTextColor(mWhiteColor);
        } else {
            holder.dayButton.setBackgroundResource(R.drawable.button_day);
            holder.dayButton.setTextColor(mBlueColor);
        }
        // Set margins for button
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.dayButton.getLayoutParams();

        // Only the first button gets a left margin. Every button gets a right margin, which leaves
        // one 16dp gap between neighbours and a 16dp inset at the start.
        if (position == 0) params.setMargins(mMargin, mMargin, mMargin, 0);
        else params.setMargins(0, mMargin, mMargin, 0);
    }

    /**
     * The position is not checked against mDays, so getSelectedDay() throws if an out-of-range
     * index is stored here.
     */
    public void setSelectedDay(int position) {
        selectedDay = position;
        notifyDataSetChanged();
    }

    public Date getSelectedDay(){
        return mDays.get(selectedDay);
    }

    public int getSelecteDateIndex(){
        return selectedDay;
    }

    @Override
    public int getItemCount() {
        return mDays == null ? 0 : mDays.size();
    }

    public Date getDate(int position){
        return mDays.get(position);
    }

    /**
     * Compares both dates at the start of the day in Joda's default time zone and selects the
     * first index that matches. If nothing matches, the selection and the view are left as they
     * were.
     */
    public void setSelectedDay(Date date) {

        for(int i = 0; i <mDays.size(); i++){
            if(new DateTime(mDays.get(i)).withTimeAtStartOfDay().isEqual(new DateTime(date).withTimeAtStartOfDay())){
                selectedDay = i;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Holds the label and count views of the item_day_button layout so that binding does not look
     * them up again.
     */
    static class DayButtonViewHolder extends RecyclerView.ViewHolder {
        TextView dayButton;
        TextView count;

        DayButtonViewHolder(View itemView) {
            super(itemView);
            dayButton = itemView.findViewById(R.id.timeTextView);
            count = itemView.findViewById(R.id.txt_cnt);
        }
    }
}
