/*
 * Binds availability filter chips into a RecyclerView, one text view per
 * AvailabilityFilterResource. Each chip takes its background, title, text colour and drawable tint
 * from its resource. Horizontal spacing depends on the chip's place in the list and is computed
 * from 8 dp converted to pixels on each bind. setData swaps the whole list and redraws every row.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.AvailabilityFilterResource;

import java.util.ArrayList;

public class AvailabilityFilterAdapter extends RecyclerView.Adapter<AvailabilityFilterAdapter.AvailabilityFilterViewHolder> {

    private ArrayList<AvailabilityFilterResource> mFilterData;
    private Context mContext;
    private boolean isMapAvailability;

    public AvailabilityFilterAdapter(
        ArrayList<AvailabilityFilterResource> mFilterData,
        Context context,
        boolean isMapAvailability
    ) {
        this.mContext = context;
        this.mFilterData = mFilterData;
        this.isMapAvailability = isMapAvailability;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Replaces the list reference and notifies a full data change, so every visible row is
     * rebound.
     */
    public void setData(ArrayList<AvailabilityFilterResource> mFilterData) {
        this.mFilterData = mFilterData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AvailabilityFilterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
            R.layout.element_time,
            viewGroup,
            false
        );

        AvailabilityFilterViewHolder viewHolder = new AvailabilityFilterViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AvailabilityFilterViewHolder holder, final int position) {

        AvailabilityFilterResource item = mFilterData.get(position);

        holder.titleTextView.setBackground(item.getBackground(mContext));
        // Clears any left, top, right and bottom drawables before the tint is set.
        holder.titleTextView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        // On Android 6.0 (M) and older the AppCompat support tint is used, and newer versions use
        // the framework's compound drawable tint; both take the resource's content colour.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            holder.titleTextView.setSupportCompoundDrawablesTintList(ColorStateList.valueOf(item.contentColor(mContext)));
        } else {
            holder.titleTextView.setCompoundDrawableTintList(ColorStateList.valueOf(item.contentColor(mContext)));
        }
        holder.titleTextView.setText(item.title());
        holder.titleTextView.setTextColor(item.contentColor(mContext));

        // 8 dp in pixels for this display, e.g. 16 px at a density of 2.0.
        int margin8dp = getMarginInDP(8);

        // Margins are set on the existing layout params on every bind, so a recycled view never
        // keeps the margins of its previous position; the cast requires the parent to use margin
        // layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)holder.titleTextView.getLayoutParams();
        // The single-item check must come first, because a lone item is both first and last. With
        // three items, position 0 gets no margins, 1 gets 8 dp on the left, and 2 gets 8 dp on
        // both left and right.
        if (getItemCount() == 1) {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        // Check if it is the last item in the filter
        else if (position == getItemCount() - 1) {
            layoutParams.setMargins(margin8dp, 0, margin8dp, 0);
        }
        else if (position == 0) {
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins(margin8dp, 0, 0, 0);
        }
    }

    private int getMarginInDP(int dp) {
        // applyDimension scales dp by the display density and the cast truncates toward zero, e.g.
        // 8 dp at density 1.5 gives 12 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }


    @Override
    public int getItemCount() {
        // The list must be non-null here, both after construction and after setData.
        return mFilterData.size();
    }

    static class AvailabilityFilterViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView titleTextView;

        AvailabilityFilterViewHolder(View view) {
            super(view);
            titleTextView = view.findViewById(R.id.timeTextView);
        }
    }
}
