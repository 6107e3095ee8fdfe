/*
 * Lists the vouchers of a reservation in a RecyclerView. Each row shows a title and an optional
 * tinted status icon, which adds strike-through for checkmark icons. It also shows validity, claim
 * and status texts, each hidden when empty and colored from a hex string. Row clicks report the
 * view and the row's position to the VoucherItemOnClickListener given at construction, and
 * setContent swaps the list and redraws.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.listener.VoucherItemOnClickListener;
import app.nl.galralix.models.resources.Icon;
import app.nl.galralix.models.resources.VoucherAbstractResource;

import java.util.ArrayList;

public class ReservationDetailRecyclerAdapter extends RecyclerView.Adapter<ReservationDetailRecyclerAdapter.ItemViewHolder> {
    private Context mContext;
    private ArrayList<VoucherAbstractResource> mDataList;
    private VoucherItemOnClickListener mVoucherItemOnClickListener;

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView voucherNameTextView;
        public TextView voucherValidityTextView;
        public TextView voucherShareTextView;
        public TextView voucherStatusTextView;
        public View divider;
        public ImageView voucherStatusImageView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            voucherNameTextView = itemView.findViewById(R.id.txt_voucher_name);
            voucherValidityTextView = itemView.findViewById(R.id.txt_voucher_validity);
            voucherShareTextView = itemView.findViewById(R.id.txt_voucher_share);
            voucherStatusTextView = itemView.findViewById(R.id.txt_voucher_status);
            voucherStatusImageView = itemView.findViewById(R.id.img_voucher_status);
            divider = itemView.findViewById(R.id.divider);
        }
    }

    @Override
    public ReservationDetailRecyclerAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_voucher_company, parent, false);

        // The holder is final so the click listener below can read its position later.
        final ReservationDetailRecyclerAdapter.ItemViewHolder holder = new ReservationDetailRecyclerAdapter.ItemViewHolder(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at click time, so the reported index follows the row's
                // current place, not its position when it was created.
                mVoucherItemOnClickListener.onVoucherItemClicked(v, holder.getLayoutPosition());
            }
        });

        return holder;
    }


    @Override
    public void onBindViewHolder(ReservationDetailRecyclerAdapter.ItemViewHolder holder, int position) {
        VoucherAbstractResource item = mDataList.get(position);

        if (item != null) {
            holder.voucherNameTextView.setText(item.getTitle());
            // Strike-through is cleared first because a recycled holder may still carry it from a
            // checkmark item.
            holder.voucherNameTextView.setPaintFlags(holder.voucherNameTextView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

            if (item.getIcon() == null) {
                // INVISIBLE keeps the icon's space in the row.
                holder.voucherStatusImageView.setVisibility(View.INVISIBLE);
            } else {
                // getIconDrawable is a drawable resource id. mutate gives this row its own
                // drawable state, so the tint does not spread to other users of that resource.
                Drawable icon = ContextCompat.getDrawable(mContext, item.getIcon().getIconDrawable()).mutate();
                // SRC_IN paints the icon's shape fully in the parsed color; parseColor expects
                // forms such as "#RRGGBB" or "#AARRGGBB".
                icon.setColorFilter(new PorterDuffColorFilter(Color.parseColor(item.getIcon().getHexValue()), PorterDuff.Mode.SRC_IN));

                holder.voucherStatusImageView.setImageDrawable(icon);
                holder.voucherStatusImageView.setVisibility(View.VISIBLE);

                // If checkmark, add strikethrough
                if (item.getIcon().getType().equals(Icon.IconType.checkmark)) {
                    holder.voucherNameTextView.setPaintFlags(holder.voucherNameTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }

            // All three texts follow one rule: a non-empty text is shown in its own color, and an
            // empty one is removed with GONE.
            if (!item.getValidityText().isEmpty()) {
                holder.voucherValidityTextView.setVisibility(View.VISIBLE);
                holder.voucherValidityTextView.setText(item.getValidityText());
                holder.voucherValidityTextView.setTextColor(Color.parseColor(item.getValidityTextColor()));
            } else {
                holder.voucherValidityTextView.setVisibility(View.GONE);
            }

            if (!item.getClaimedText().isEmpty()) {
                holder.voucherShareTextView.setVisibility(View.VISIBLE);
                holder.voucherShareTextView.setText(item.getClaimedText());
                holder.voucherShareTextView.setTextColor(Color.parseColor(item.getClaimedTextColor()));
            } else {
                holder.voucherShareTextView.setVisibility(View.GONE);
            }

            if (!item.getStatusText().isEmpty()) {
                holder.voucherStatusTextView.setVisibility(View.VISIBLE);
                holder.voucherStatusTextView.setText(item.getStatusText());
                holder.voucherStatusTextView.setTextColor(Color.parseColor(item.getStatusTextColor()));
            } else {
                holder.voucherStatusTextView.setVisibility(View.GONE);
            }

            // Only the last row hides its divider, and only when it is not also the first. With 4
            // rows, positions 0 to 2 show it and 3 hides it, while a single row keeps it.
            if (position == 0 || position != getCount() - 1) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the divider's space in the row.
                holder.divider.setVisibility(View.INVISIBLE);
            }
        }


    }


    /**
     * Null-safe count used for the divider check; it returns the same value as getItemCount.
     */
    private int getCount() {
        if (mDataList == null)
            return 0;
        else
            return mDataList.size();
    }

    @Override
    public int getItemCount() {
        if (mDataList == null) return 0;
        return mDataList.size();
    }

    public VoucherAbstractResource getItem(int position) {
        // The position must lie within the current list, as it is not checked.
        return mDataList.get(position);
    }

    public ReservationDetailRecyclerAdapter(Context context, VoucherItemOnClickListener itemOnClickListener) {
        this.mContext = context;
        this.mVoucherItemOnClickListener = itemOnClickListener;
    }

    public void setContent(ArrayList<VoucherAbstractResource> data) {
        mDataList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so every row is created from item_voucher_company.
        return 0;
    }
}
