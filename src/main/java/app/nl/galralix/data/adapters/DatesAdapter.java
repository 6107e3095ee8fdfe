/*
 * Shows available dates as colored buttons in a RecyclerView, each with an optional count badge.
 * The label, badge count, button color and badge color all come from the bound date, and the
 * colors arrive as strings that are parsed on each bind. A tap passes the whole date object to the
 * listener, if one is set.
 */
package app.nl.galralix.data.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.interfaces.OnItemClickListener;
import app.nl.galralix.spontaan.models.mapDeals.LmdAvailableDate;

import java.util.ArrayList;

public class DatesAdapter extends RecyclerView.Adapter<DatesAdapter.DayButtonViewHolder> {

    private ArrayList<LmdAvailableDate> mTimes;
    public OnItemClickListener mListener;

    public DatesAdapter(ArrayList<LmdAvailableDate> times, OnItemClickListener listener) {
        mTimes = times;
        mListener = listener;
    }

    public void setData(ArrayList<LmdAvailableDate> times) {
        mTimes = times;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DayButtonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_available_day_button, parent, false);
        DayButtonViewHolder dvh = new DayButtonViewHolder(view);

        return dvh;
    }

    @Override
    public void onBindViewHolder(@NonNull DayButtonViewHolder holder, int position) {

        holder.timeButton.setText(mTimes.get(position).getLabel());
        // The badge text is always set but shown only for counts above zero. INVISIBLE, rather
        // than GONE, keeps its space so the buttons stay aligned.
        holder.badge.setText(String.valueOf(mTimes.get(position).getBadge()));
        holder.badge.setVisibility(mTimes.get(position).getBadge() > 0 ? View.VISIBLE : View.INVISIBLE);

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // getColor and getBadgeColor must return a form such as "#RRGGBB".
        int color = Color.parseColor(mTimes.get(position).getColor());
        // On API 23 and below, the AppCompat support method tints the compound drawables. Newer
        // versions use the platform method.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            holder.timeButton.setSupportCompoundDrawablesTintList(ColorStateList.valueOf(color));
        } else {
            holder.timeButton.setCompoundDrawableTintList(ColorStateList.valueOf(color));
        }

        int badgeColor = Color.parseColor(mTimes.get(position).getBadgeColor());

        holder.badge.setBackgroundTintList(ColorStateList.valueOf(badgeColor));
        // The same parsed color is used for the icon tint and the label text.
        holder.timeButton.setTextColor(color);

        // A new listener is set on each bind and holds the position of that bind. With a null
        // listener, taps do nothing.
        holder.timeButton.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onClick(mTimes.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTimes.size();
    }

    public static class DayButtonViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView timeButton;
        public AppCompatTextView badge;

        DayButtonViewHolder(@NonNull View itemView) {
            super(itemView);
            this.timeButton = itemView.findViewById(R.id.timeTextView);
            this.badge = itemView.findViewById(R.id.tv_tab_badge);
            // The holder is stored as its item view's tag, so code that holds only the view can
            // get back to it.
            itemView.setTag(this);
        }
    }
}
