/*
 * Shows reservation choices in a bottom-sheet RecyclerView, one row per LmdAvailabilityData with
 * an icon chosen by the item's type, its title and a selected state. Pre-selected items are drawn
 * in green with a green-tinted icon and a selected button, and all others in white. setDataSet
 * replaces the list and redraws. The STEP constants name the reservation steps, and the stored
 * step is returned as the view type of every row.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.LmdAvailabilityData;

import java.util.ArrayList;

public class BottomSheetReservationAdapter extends RecyclerView.Adapter<BottomSheetReservationAdapter.ReservationViewHolder> {

    /**
     * Drawable resource ids used as the start icon; the tint set in onBindViewHolder colours them.
     */
    private static final int ICON_CALENDAR_WHITE = R.drawable.ic_date_range;
    private static final int ICON_TIME_WHITE = R.drawable.ic_time;
    private static final int ICON_PEOPLE_WHITE = R.drawable.ic_people;

    /**
     * Assigned only here within this class, so every row has view type STEP_NUM_OF_PEOPLE (1).
     * Using a constant declared further down is legal because it is a compile-time constant.
     */
    private int mViewType = STEP_NUM_OF_PEOPLE;
    private ArrayList<LmdAvailabilityData> mData;
    private Context mContext;

    public static final int STEP_NUM_OF_PEOPLE = 1;
    public static final int STEP_DAY = 2;
    public static final int STEP_TIME = 3;

    public BottomSheetReservationAdapter(ArrayList<LmdAvailabilityData> data, Context context) {
        mData = data;
        mContext = context;
    }


    @NonNull
    @Override
    public ReservationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
            R.layout.item_bottom_sheet_reservation,
            viewGroup,
            false
        );

        ReservationViewHolder viewHolder = new ReservationViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ReservationViewHolder holder, final int position) {

        LmdAvailabilityData item = mData.get(position);
        int icon;
        // TIME gets the clock icon and DATE the calendar; any other type falls through to the
        // people icon.
        switch (item.getType()) {
            case TIME:
                icon = ICON_TIME_WHITE;
                break;
            case DATE:
                icon = ICON_CALENDAR_WHITE;
                break;
            default:
                icon = ICON_PEOPLE_WHITE;
                break;
        }

        // Picks a colour resource id first, then resolves it to a colour value in the same
        // variable; a pre-selected item ends up with the green value.
        int color = item.isPreSelected() ? R.color.green : R.color.white;
        color = mContext.getResources().getColor(color);

        holder.mTextView.setTextColor(color);
        holder.mTextView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        // On Android 6.0 (M) and older the AppCompat support tint is applied; newer versions use
        // the framework method.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            holder.mTextView.setSupportCompoundDrawablesTintList(ColorStateList.valueOf(color));
        } else {
            holder.mTextView.setCompoundDrawableTintList(ColorStateList.valueOf(color));
        }
        holder.mTextView.setText(item.getTitle());

        // Set again on each bind because holders are recycled between rows.
        holder.mButton.setEnabled(true);

        holder.mButton.setSelected(item.isPreSelected());
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores viewType, so all rows share one layout.
        return mViewType;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // mData must be non-null, both from the constructor and from setDataSet.
        return mData.size();
    }

    public void setDataSet(ArrayList<LmdAvailabilityData> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public static class ReservationViewHolder extends RecyclerView.ViewHolder {

        public View mButton;
        public AppCompatTextView mTextView;
        public ImageView mIcon;

        public ReservationViewHolder(View view) {
            super(view);
            mButton = view.findViewById(R.id.btn_reservation_item);
            mTextView = view.findViewById(R.id.timeTextView);
            mIcon = view.findViewById(R.id.iv_icon);
        }
    }
}
