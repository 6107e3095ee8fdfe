/*
 * Shows a row of selectable buttons that hold either reservation times or, in a date-then-time
 * picker, dates and then the times for a chosen date. The plain constructors take a ready list of
 * Availability items and report clicks through ItemClickListener. The picker constructor reads a
 * map item's dates and date-to-times map and starts in date mode. A click on an enabled date swaps
 * the same list over to that date's times. A click on a time is then passed to
 * OnDateTimeSelectedCallback. mDateVisible, mTimes and mSelectedDate hold that two-step state
 * across clicks and rebinding.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter;
import app.nl.galralix.data.listeners.ItemClickListener;
import app.nl.galralix.models.resources.AvailabilityFilterResource;
import app.nl.galralix.models.resources.availability.Availability;
import app.nl.galralix.spontaan.interfaces.OnDateTimeSelectedCallback;
import app.nl.galralix.spontaan.models.mapDeals.RestaurantNearbyMapDealItem;
import app.nl.galralix.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Times adapter.
 */

public class TimesAdapter extends SDCustomRecyclerViewAdapter<TimesAdapter.TimeButtonViewHolder> {

    /**
     * The Context.
     */
    private Context mContext;
    /**
     * Feeds the layout and holder margin choice; in list mode it also allows the wider 8dp margin
     * on the last button.
     */
    private boolean mMapView = false;
    /**
     * Backs getItemCount and each button label; in date mode it holds one placeholder per entry of
     * mAvailableDates, in the same order.
     */
    private List<Availability> mTimes = new ArrayList<>();
    private boolean mWithMargin = true;
    /**
     * True while dates are shown, false once a date's times have replaced them.
     */
    private boolean mDateVisible;
    private boolean mIsLastMinuteDine = false;
    private boolean mWithClock = false;
    private String mSelectedDate = "";
    private String mTargetDate = "";
    /**
     * Default -1 means no fixed margin; only values above zero are applied in onBindViewHolder.
     */
    private int mMargin = -1;
    /**
     * Non-null only through the picker constructor; the click handler uses a null value to tell a
     * plain time list from the picker.
     */
    private ArrayList<AvailabilityFilterResource> mAvailableDates;
    private HashMap<String, ArrayList<Availability>> mDateTimesMap;
    private OnDateTimeSelectedCallback onDateTimeSelectedCallback;
    public ItemClickListener mListener;

    /**
     * Instantiates a new times adapter.
     *
     * @param mContext    context
     * @param withMargins for indication if buttons are to be rendered with margins between them.
     */
    public TimesAdapter(Context mContext, boolean withMargins, ItemClickListener listener) {
        this.mContext = mContext;
        this.mWithMargin = withMargins;
        this.mListener = listener;
    }

    public TimesAdapter(ArrayList<Availability> times, Context mContext, boolean withMargins, int margin, ItemClickListener listener) {
        this.mContext = mContext;
        this.mTimes = times;
        this.mWithMargin = withMargins;
        this.mMargin = margin;
        this.mListener = listener;
    }

    /**
     * The last-minute layout is always used with this constructor, and lastMinuteDine only decides
     * whether buttons get an icon.
     */
    public TimesAdapter(ArrayList<Availability> times, Context mContext, boolean lastMinuteDine, ItemClickListener listener) {
        this.mContext = mContext;
        this.mTimes = times;
        this.mWithMargin = false;
        this.mIsLastMinuteDine = true;
        this.mWithClock = lastMinuteDine;
        this.mListener = listener;
    }

    public TimesAdapter(Context context, RestaurantNearbyMapDealItem spontaanMapItem, String targetDate, boolean lastMinuteDine, OnDateTimeSelectedCallback onDateTimeSelectedCallback) {
        this.mContext = context;
        this.mAvailableDates = spontaanMapItem.getAvailabilityDaysData();
        this.mDateTimesMap = spontaanMapItem.getAvailableDateAndTimes();
        this.mTargetDate = targetDate;

        this.mTimes = new ArrayList<Availability>();
        this.mWithMargin = false;
        this.mIsLastMinuteDine = true;
        this.mWithClock = lastMinuteDine;
        this.onDateTimeSelectedCallback = onDateTimeSelectedCallback;

        // Must run after both source collections are stored, since it reads them to fill mTimes.
        extractAndSetData();
    }

    /**
     * Builds one Availability per date, labelled with the date title, so the list can show dates
     * first; if either source is null the list stays empty and date mode is not entered.
     */
    private void extractAndSetData() {
        if (mDateTimesMap == null || mAvailableDates == null)
            return;

        for (AvailabilityFilterResource date : mAvailableDates) {
            mTimes.add(new Availability(date.title()));
        }

        mDateVisible = true;
    }


    /**
     * Replaces the date placeholders with the times stored under mSelectedDate; when no key
     * matches, the list is left cleared and no buttons are shown; the caller refreshes the view
     * afterwards.
     */
    private void loadTimes(int clickedItemPosition) {
        mTimes.clear();
        for (Map.Entry<String, ArrayList<Availability>> entry : mDateTimesMap.entrySet()) {
            if (entry.getKey().equals(mSelectedDate)) {
                mTimes = entry.getValue();
            }
        }

        mDateVisible = false;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Sets data updates list and also notifies adapter.
     *
     * @param times list the list
     */
    public void setData(List<Availability> times) {
        this.mTimes = times;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TimeButtonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create a new view.
        View view;

        // Last-minute mode uses the compact element layout, and the map view uses it as well.
        if (mIsLastMinuteDine) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_time, parent, false);
        } else if (!mMapView) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_button_reservation, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_time, parent, false);
        }

        final TimeButtonViewHolder holder = new TimeButtonViewHolder(view, mContext, mIsLastMinuteDine, mMapView);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without date data the adapter is a plain time list, so the click goes to the
                // item listener only.
                if (mAvailableDates == null) {
                    if (mListener != null) {
                        mListener.onItemClick(v, holder.getAdapterPosition());
                    }
                    return;
                }

                if (mDateTimesMap == null)
                    return;

                // In date mode only enabled dates move on to times: the raw date is reported, the
                // times are loaded and the list is redrawn; a disabled date shows a dialog
                // instead.
                if (mDateVisible) {
                    if (mAvailableDates.get(holder.getAdapterPosition()).isEnabled()) {
                        mSelectedDate = mAvailableDates.get(holder.getAdapterPosition()).getDateRawValue();
                        if (onDateTimeSelectedCallback != null) {
                            onDateTimeSelectedCallback.onDateSelected(mSelectedDate);
                        }
                        if (mListener != null) {
                            mListener.onItemClick(v, holder.getAdapterPosition());
                        }
                        // Runs after the callbacks, so listeners see the date click while the
                        // positions still refer to dates.
                        loadTimes(holder.getAdapterPosition());
                        notifyDataSetChanged();
                    } else {
                        showNotAvailableDialog();
                    }
                } else {
                    // In time mode the position indexes the loaded times, and the chosen
                    // Availability is handed to the callback.
                    if (onDateTimeSelectedCallback != null) {
                        onDateTimeSelectedCallback.onTimeSelected(mTimes.get(holder.getAdapterPosition()));
                    }
                }
            }
        });

        return holder;
    }

    private void showNotAvailableDialog() {
        // Both texts are looked up by translation key; the last argument is passed as an empty
        // string.
        Utils.showErrorDialog(mContext, getTranslation("5618.App_notAvailableAlertTitle"), getTranslation("8679.App_dayFullMessage"), "");
    }

    @Override
    public void onBindViewHolder(@NonNull TimeButtonViewHolder holder, int i) {
        int color;
        String time = mTimes.get(i).getLabel();
        holder.timeButton.setText(time);

        // Dates and placeholders share indexes, so position i picks both the label and its
        // AvailabilityFilterResource.
        if (mAvailableDates != null && mDateVisible) {
            boolean isEnabled = mAvailableDates.get(i).isEnabled();
            String date = mAvailableDates.get(i).getDateRawValue();

            if (!isEnabled) {
                // A full date that matches the target date is drawn as a gray filled button with
                // white text; other full dates get a gray border and gray text.
                if (mTargetDate.equals(date)) {
                    color = mContext.getResources().getColor(R.color.white);
                    holder.timeButton.setBackground(mContext.getResources().getDrawable(R.drawable.availability_filter_background_gray_filled));
                } else {
                    color = mContext.getResources().getColor(R.color.grey);
                    holder.timeButton.setBackground(mContext.getResources().getDrawable(R.drawable.availability_filter_background_gray_border));
                }
            } else {
                color = mContext.getResources().getColor(R.color.colorPrimary);
                holder.timeButton.setBackground(mContext.getResources().getDrawable(R.drawable.availability_filter_background_blue_border));
            }

            holder.timeButton.setTextColor(color);
            holder.timeButton.setCompoundDrawablesWithIntrinsicBounds(mWithClock ? R.drawable.ic_date_range : 0, 0, 0, 0);
            // Tints the date icon to match the text colour; the times branch clears the tint
            // instead.
            TextViewCompat.setCompoundDrawableTintList(holder.timeButton, ColorStateList.valueOf(color));
        } else {
            color = mContext.getResources().getColor(R.color.colorPrimary);
            holder.timeButton.setBackground(mContext.getResources().getDrawable(R.drawable.availability_filter_background_blue_border));
            holder.timeButton.setTextColor(color);
            holder.timeButton.setCompoundDrawablesWithIntrinsicBounds(mWithClock ? R.drawable.ic_time : 0, 0, 0, 0);
            TextViewCompat.setCompoundDrawableTintList(holder.timeButton, null);
        }

        // A fixed margin in dp is turned into pixels for left and top, for example 4 at a density
        // of 2.0 gives 8 px.
        if (mMargin > 0) {
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mMargin, mContext.getResources().getDisplayMetrics());
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.timeButton.getLayoutParams();
            params.setMargins(margin, margin, 0, 0);
        } else if (i == mTimes.size() - 1 && mWithMargin && mMapView) {
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, mContext.getResources().getDisplayMetrics());
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.timeButton.getLayoutParams();
            params.setMargins(margin, margin, margin, 0);
        }

    }

    @Override
    public int getItemCount() {
        return mTimes.size();
    }

    /**
     * A View holder for single Date time element.
     */
    public static class TimeButtonViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shows a date or time label.
         */
        public TextView timeButton;

        /**
         * Instantiates a new time button view holder.
         *
         * @param v       v view
         * @param context context
         */
        TimeButtonViewHolder(View v, Context context, boolean mIsLastMinuteDine, boolean mMapView) {

            super(v);
            // The view is tagged with its holder so code that holds only the view can reach it.
            timeButton = v.findViewById(R.id.timeTextView);
            v.setTag(this);

            int margin = Utils.dp2px(context, 8);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) timeButton.getLayoutParams();

            // Last-minute buttons get an 8dp gap on the right only; map buttons get it on the left
            // and top.
            if (mIsLastMinuteDine) {
                params.setMargins(0, 0, margin, 0);
            } else if (mMapView) {
                params.setMargins(margin, margin, 0, 0);
            }
        }
    }


}
