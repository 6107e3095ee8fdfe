/*
 * Shows a horizontal run of buttons labelled "0" up to one less than the booking count. The last
 * button gets 16dp margins on the left, top and right and none at the bottom. Every other button
 * gets back the margins its layout had when the holder was created.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;

public class NumberOfPeopleBookingAdapter extends RecyclerView.Adapter<NumberOfPeopleBookingAdapter.BookingButtonViewHolder>{
    /**
     * The item count, which also sets the label range: a value of 5 gives buttons "0" through "4".
     */
    private int mMaxBookings;
    private boolean mMapView = false;
    /**
     * While true, the last button gets the special margins; no shown code changes it from true.
     */
    private boolean mWithMargin = true;
    private Context mContext;



    public NumberOfPeopleBookingAdapter(final int maxBookings, Context context) {
        this.mContext = context;
        this.mMaxBookings = maxBookings;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Replaces the count and redraws every button, so both the labels and the position of the
     * last-button margin move.
     */
    public void setData(int amountBookings) {
        this.mMaxBookings = amountBookings;
        notifyDataSetChanged();
    }

    public static class BookingButtonViewHolder extends RecyclerView.ViewHolder {
        public TextView personButton;
        /**
         * Captured in the constructor, before any bind changes the params, so a recycled holder
         * that once held the last button can be restored later.
         */
        private final int[] defaultMargins;

        BookingButtonViewHolder(View itemView) {
            super(itemView);
            personButton = itemView.findViewById(R.id.timeTextView);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) personButton.getLayoutParams();
            defaultMargins = new int[]{params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin};
        }
    }

    @Override
    public BookingButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_sheet_reservation, parent, false);

        return new BookingButtonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookingButtonViewHolder holder, int position) {
        holder.personButton.setText(position+"");

        // With mMaxBookings 5, only position 4 takes this branch.
        if (position == mMaxBookings - 1 && mWithMargin) {
            // Converts 16dp to pixels for the current screen; at density 2.0 this gives 32 pixels.
            int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics());
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.personButton.getLayoutParams();
            params.setMargins(pixels, pixels, pixels, 0);
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.personButton.getLayoutParams();
            // Restores the margins the inflated layout had, undoing any margins set when this
            // holder was last used for the final button.
            params.setMargins(holder.defaultMargins[0], holder.defaultMargins[1], holder.defaultMargins[2], holder.defaultMargins[3]);
        }
    }

    @Override
    public int getItemCount() {
        return mMaxBookings;
    }
}
