/*
 * Shows a reservation's vouchers in a RecyclerView, one DealsItemResource per row, and reports row
 * clicks with the view and position to VoucherItemOnClickListener. Binding sets a tinted status
 * icon, a coloured validity line and the company name. It then builds a caption from two
 * separately coloured spans, the voucher text followed by the deal title. setContent replaces the
 * data and refreshes the list.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.listener.VoucherItemOnClickListener;
import app.nl.galralix.models.resources.DealsItemResource;

import java.util.ArrayList;

public class VouchersByReservationRecyclerAdapter
        extends RecyclerView.Adapter<VouchersByReservationRecyclerAdapter.VoucherViewHolder> {

    private VoucherItemOnClickListener mVoucherItemOnClickListener;
    private ArrayList<DealsItemResource> mDataList;
    private Context mContext;

    public VouchersByReservationRecyclerAdapter(Context context, VoucherItemOnClickListener voucherItemOnClickListener) {
        this.mContext = context;
        this.mVoucherItemOnClickListener = voucherItemOnClickListener;
    }

    @Override
    public VoucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher, parent, false);

        final VoucherViewHolder holder = new VoucherViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the layout position at click time, so the index matches what is on screen
                // after inserts or moves.
                mVoucherItemOnClickListener.onVoucherItemClicked(v, holder.getLayoutPosition());
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(VoucherViewHolder holder, int position) {

        DealsItemResource item = mDataList.get(position);

        // INVISIBLE keeps the icon's space when there is no status, so rows stay aligned.
        if (item.getIcon() == null) {
            holder.voucherStatus.setVisibility(View.INVISIBLE);
        } else {
            // The drawable is mutated before SRC_IN tinting, so the item's hex colour does not
            // spill onto other uses of the same icon.
            Drawable statusIcon = ContextCompat.getDrawable(mContext, item.getIcon().getIconDrawable()).mutate();
            statusIcon.setColorFilter(new PorterDuffColorFilter(Color.parseColor(item.getIcon().getHexValue()), PorterDuff.Mode.SRC_IN));
            holder.voucherStatus.setImageDrawable(statusIcon);
            holder.voucherStatus.setVisibility(View.VISIBLE);
        }

        holder.voucherValidity.setText(item.getInfoText());
        holder.voucherValidity.setTextColor(Color.parseColor(item.getInfoTextColor()));
        holder.voucherValidity.setVisibility(View.VISIBLE);

        //by default no label is shown
        holder.label.setVisibility(View.GONE);

        //by default no divider is shown
        holder.divider.setVisibility(View.GONE);

        holder.companyName.setText(item.getTitleText());
        // Clears the caption first because the spans below are appended and a recycled holder
        // would otherwise keep the old text.
        holder.voucherCaption.setText("");

        String voucherText = item.getVoucherText();
        // When voucher text exists the bulleted deal title is used, which sets the deal title
        // apart after it; with no voucher text the plain title is shown alone.
        String dealText = voucherText.isEmpty() ? item.getDealTitle() : item.getDealTitleWithBullet();

        if (!TextUtils.isEmpty(voucherText)) {
            Spannable voucherSpan = new SpannableString(voucherText);
            // Colours the whole voucher text with the item's voucher colour, from index 0 to its
            // length.
            voucherSpan.setSpan(new ForegroundColorSpan(Color.parseColor(item.getVoucherTextColor())), 0, voucherSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.voucherCaption.append(voucherSpan);
        }

        if (!TextUtils.isEmpty(dealText)) {
            Spannable dealSpan = new SpannableString(dealText);
            dealSpan.setSpan(new ForegroundColorSpan(Color.parseColor(item.getDealTitleColor())), 0, dealSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.voucherCaption.append(dealSpan);
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 rows until setContent has supplied a list.
        return mDataList == null ? 0 : mDataList.size();
    }

    public DealsItemResource getItem(int position) {
        return mDataList.get(position);
    }

    /**
     * Keeps the caller's list itself and redraws every row.
     */
    public void setContent(ArrayList<DealsItemResource> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * A View holder for the Voucher element of Reservation Voucher List
     */
    public class VoucherViewHolder extends RecyclerView.ViewHolder {
        public TextView label, date, companyName, voucherValidity, voucherCaption;
        public ImageView voucherStatus;
        public FrameLayout dateWrapper;
        public View divider;

        public VoucherViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.txt_label);
            divider = view.findViewById(R.id.divider);
            dateWrapper = view.findViewById(R.id.date_wrapper);
            voucherStatus = view.findViewById(R.id.img_voucher_status);
            date = view.findViewById(R.id.txt_date);
            companyName = view.findViewById(R.id.txt_company_name);
            voucherValidity = view.findViewById(R.id.txt_voucher_validity);
            voucherCaption = view.findViewById(R.id.txt_voucher_caption);
        }
    }
}
