/*
 * Shows a list of availability labels as clickable buttons in a RecyclerView, and can switch
 * between a list of dates and a list of times. The layout for each row depends on the last-minute,
 * clock and map flags. Clicks are routed by state. When mAvailableDates is null, a click goes
 * straight to the ItemClickListener. When mAvailableDates and mDateTimesMap are both set and the
 * adapter is in date mode, tapping an enabled date records it, swaps mTimes for that date's times
 * from the map and leaves date mode. Otherwise a tap passes the chosen Availability to the
 * OnDateTimeSelectedCallback.
 */
package app.nl.galralix.features.details.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter;
import app.nl.galralix.data.listeners.ItemClickListener;
import app.nl.galralix.models.resources.AvailabilityFilterResource;
import app.nl.galralix.models.resources.availability.Availability;
import app.nl.galralix.spontaan.interfaces.OnDateTimeSelectedCallback;
import app.nl.galralix.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimesAdapter<T> extends SDCustomRecyclerViewAdapter<TimesAdapter.TimeButtonViewHolder> {

    public ArrayList<T> mDataList;
    /**
     * Backs both the item count and the row labels; in date mode, index i here must line up with
     * index i in mAvailableDates, so that list needs at least getItemCount() entries.
     */
    private List<Availability> mTimes;
    private ArrayList<AvailabilityFilterResource> mAvailableDates;
    public ItemClickListener mListener;
    private Context mContext;
    private boolean mWithMargin;
    /**
     * True while rows stand for dates rather than times; loadTimes resets it to false.
     */
    private boolean mDateVisible;
    private boolean mMapView = false;
    private boolean mIsLastMinuteDine = false;
    private boolean mWithClock = false;
    /**
     * Maps a date's raw value, as returned by getDateRawValue, to the times offered on that date.
     */
    private HashMap<String, ArrayList<Availability>> mDateTimesMap;
    private String mSelectedDate = "";
    private OnDateTimeSelectedCallback onDateTimeSelectedCallback;
    /**
     * A disabled date whose raw value equals this is drawn gray-filled instead of gray-bordered.
     */
    private String mTargetDate = "";
    /**
     * Extra margin in dp; values of 0 or below, including this default, skip it in
     * onBindViewHolder.
     */
    private int mMargin = -1;

    public TimesAdapter(Context context, boolean withMargin, List<Availability> times, ItemClickListener listener) {
        mContext = context;
        mTimes = times;
        mWithMargin = withMargin;
        mListener = listener;
    }

    // Replaces the shown times with those of the selected date and switches back to time mode
    private void loadTimes(int currentDate) {
        // Empties the list object currently held, which is the same object last handed to the
        // constructor or setData; if no map key matches mSelectedDate, the list stays empty.
        mTimes.clear();
        for (Map.Entry<String, ArrayList<Availability>> dateTime : mDateTimesMap.entrySet()) {
            // HashMap keys are unique, so at most one entry matches, and mTimes then points at the
            // map's own list.
            if (dateTime.getKey().equals(mSelectedDate)) {
                mTimes = dateTime.getValue();
            }
        }
        // Leaving date mode makes the next click a time pick and makes onBindViewHolder use the
        // plain blue styling.
        mDateVisible = false;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    /**
     * Swaps only the list reference and redraws everything; it does not change mDateVisible.
     */
    public void setData(List<Availability> times) {
        this.mTimes = times;
        notifyDataSetChanged();
    }

    @Override
    public TimesAdapter.TimeButtonViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        View view;

        // Last-minute rows use the availability layouts, with or without a clock; other rows use
        // the map or reservation button layout.
        if (mIsLastMinuteDine) {
            if (mWithClock){
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_availability, parent, false);
            }else{
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_availability_no_clock, parent, false);
            }
        }else {
            if (!mMapView) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_button_reservation, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_button_map, parent, false);
            }
        }
        // hasMainView follows mIsLastMinuteDine, so only last-minute rows get a container, and the
        // date styling in onBindViewHolder applies only to them.
        final TimeButtonViewHolder holder = new TimeButtonViewHolder(view,mIsLastMinuteDine,mWithClock);
        // The position is read when the click happens rather than when the holder is created,
        // because RecyclerView reuses holders for other positions.
        view.setOnClickListener(v -> {
            if (mAvailableDates != null) {
                if (mDateTimesMap != null) {
                    if (mDateVisible) {
                        if (mAvailableDates.get(holder.getAdapterPosition()).isEnabled()) {
                            if (onDateTimeSelectedCallback != null) {
                                // mSelectedDate is only updated when a callback is set; loadTimes
                                // then looks up whatever value it holds.
                                mSelectedDate = mAvailableDates.get(holder.getAdapterPosition()).getDateRawValue();
                                onDateTimeSelectedCallback.onDateSelected(mSelectedDate);
                            }
                            if (mListener != null) {
                                mListener.onItemClick(v, holder.getAdapterPosition());
                            }
                            // The item count and the contents both change here, so the whole list
                            // is redrawn instead of a single item.
                            loadTimes(holder.getAdapterPosition());
                            notifyDataSetChanged();
                        } else {
                            showNotAvailableDialog();
                        }
                    } else {
                        if (onDateTimeSelectedCallback != null) {
                            // In time mode the clicked position indexes mTimes directly.
                            onDateTimeSelectedCallback.onTimeSelected(mTimes.get(holder.getAdapterPosition()));
                        }
                    }
                }
            } else {
                if (mListener != null) {
                    mListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    private void showNotAvailableDialog() {
        Utils.showErrorDialog(mContext,
                getTranslation("5618.App_notAvailableAlertTitle"),
                getTranslation("8679.App_dayFullMessage"),
                "");
    }

    @Override
    public void onBindViewHolder(TimeButtonViewHolder holder,final int i) {
        // Even in date mode, the label comes from mTimes, so mTimes must then hold one entry per
        // date.
        String label = mTimes.get(i).getLabel();
        holder.timeButton.setText(label);
        if (holder.icon != null) {
            holder.icon.setVisibility(mWithClock ? View.VISIBLE : View.GONE);
        }

        // Plain styling is used when there is no container, no date list, or time mode is active;
        // each view is null-checked because the layouts differ.
        if (holder.mainView == null || mAvailableDates == null || !mDateVisible) {
            if (holder.mainView != null) {
                holder.mainView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.availability_filter_background_blue_border));
            }
            if (holder.timeButton != null) {
                holder.timeButton.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
            }
            if (holder.icon != null) {
                holder.icon.setColorFilter(ContextCompat.getColor(mContext,R.color.colorPrimary));
                holder.icon.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_access_time_white_24dp));
            }
        } else {
            // Enabled state and raw date are read from mAvailableDates at the same index as the
            // label.
            boolean available = mAvailableDates.get(i).isEnabled();

            String targetDate = mAvailableDates.get(i).getDateRawValue();
            if (!available) {
                if (mTargetDate.equals(targetDate)) {
                    // mainView cannot be null in this branch, because the condition above sent
                    // null containers to the plain styling.
                    holder.mainView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.availability_filter_background_gray_filled));
                    holder.timeButton.setTextColor(Color.WHITE);
                    if (holder.icon != null) {
                        holder.icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_date_range_white_24dp));
                        holder.icon.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
                    }
                } else {
                    holder.mainView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.availability_filter_background_gray_border));
                    holder.timeButton.setTextColor(mContext.getResources().getColor(R.color.grey));
                    if (holder.icon != null) {
                        holder.icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_date_range_white_24dp));
                        holder.icon.setColorFilter(ContextCompat.getColor(mContext, R.color.grey));
                    }
                }
            } else {
                // Enabled dates get the blue border and primary text color, and the calendar icon
                // replaces the clock icon.
                if (holder.mainView != null) {
                    holder.mainView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.availability_filter_background_blue_border));
                }
                if (holder.icon != null) {
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_date_range_white_24dp));
                }
                if (holder.timeButton != null) {
                    holder.timeButton.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                }
            }
        }
        // Converts dp to pixels and truncates the result; for example, mMargin 4 at density 1.5
        // gives 6px on the left and top.
        if (mMargin > 0) {
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mMargin, mContext.getResources().getDisplayMetrics());
            ((ViewGroup.MarginLayoutParams) holder.timeButton.getLayoutParams()).setMargins(margin,margin,0,0);
        } else if (i == mTimes.size()-1 && mWithMargin && mMapView){
            int margin8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, mContext.getResources().getDisplayMetrics());
            ((ViewGroup.MarginLayoutParams) holder.timeButton.getLayoutParams()).setMargins(margin8,margin8,margin8,0);
        }
    }

    @Override
    public int getItemCount() {
        return mTimes.size();
    }

    public static class TimeButtonViewHolder extends RecyclerView.ViewHolder {
        public TextView timeButton;
        public ImageView icon;
        public LinearLayout mainView;

        public TimeButtonViewHolder(View v,boolean hasMainView, boolean hasIcon) {
            super(v);
            // The container is looked up only when the caller says the layout has one; otherwise
            // mainView stays null.
            if (hasMainView) {
                mainView = v.findViewById(nl.galralix.inputs.R.id.container);
            }
            // icon is only ever assigned when hasIcon is true, so the check below always makes a
            // found icon visible.
            if (hasIcon) {
                icon = v.findViewById(R.id.img_filter_icon);
            }
            if (icon != null) {
                icon.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
            }
            timeButton = v.findViewById(R.id.timeTextView);
            // Stores the holder on its view so code holding only the view can get back to it.
            v.setTag(this);
        }
    }



}
