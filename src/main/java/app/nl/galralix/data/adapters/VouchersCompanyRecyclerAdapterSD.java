/*
 * Shows a list of wrapped voucher entries as a mix of section header rows and voucher rows. For
 * each position, getItemViewType reads the entry's isSectionHeader flag and picks header or item.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from the same
 * entry. The list stays empty until setContent supplies data, because getItemCount reports 0 while
 * the list is null. A click on a voucher row reports the row's position to the listener, which can
 * then fetch the entry through getItem.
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
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter;
import app.nl.galralix.listener.VoucherItemOnClickListener;
import app.nl.galralix.models.resources.MemberVouchersByCampaignResource;
import app.nl.galralix.models.resources.VoucherAbstractResource;

import java.util.ArrayList;

public class VouchersCompanyRecyclerAdapterSD extends SDCustomRecyclerViewAdapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; they must
     * stay distinct or headers and vouchers would share a layout.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private Context mContext;
    private VoucherItemOnClickListener mVoucherItemOnClickListener;
    /**
     * The caller's own list, stored by setContent; row positions index straight into it.
     */
    private ArrayList<MemberVouchersByCampaignResource.DealItemWrapper> mDataList;
    private boolean mHasNoHeader;

    public VouchersCompanyRecyclerAdapterSD(Context context, VoucherItemOnClickListener voucherItemOnClickListener) {
        this.mContext = context;
        this.mVoucherItemOnClickListener = voucherItemOnClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View filterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_voucher_company, parent, false);
            return new HeaderViewHolder(filterView);
        } else if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher_company, parent, false);
            final ItemViewHolder itemViewHolder = new ItemViewHolder(itemView);
            // The listener is attached once per holder, and the position is read when the click
            // happens, so a recycled holder reports the row it currently shows rather than the one
            // it was created for.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mVoucherItemOnClickListener.onVoucherItemClicked(v, itemViewHolder.getLayoutPosition());
                }
            });

            return itemViewHolder;
        }
        // Reached for any view type other than the two constants; getItemViewType only ever
        // returns those two.
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the same entry that getItemViewType classified, so a header entry arrives here with
        // a HeaderViewHolder.
        MemberVouchersByCampaignResource.DealItemWrapper item = mDataList.get(position);

        if (holder instanceof HeaderViewHolder) {
            // A null or empty name hides the header text; the else branch makes it visible again,
            // which a recycled holder that was hidden earlier needs.
            if (item.getName() == null || item.getName().isEmpty()) {
                ((HeaderViewHolder) holder).vouchersCompanyHeader.setVisibility(View.GONE);
            } else {
                HeaderViewHolder headerItem = ((HeaderViewHolder) holder);

                headerItem.vouchersCompanyHeader.setText(item.getName());
                headerItem.vouchersCompanyHeader.setVisibility(View.VISIBLE);
            }

        } else if (holder instanceof ItemViewHolder) {
            VoucherAbstractResource voucher = item.getVoucher();

            // An item entry without a voucher returns before touching the views, so they keep
            // whatever an earlier bind left in them.
            if (voucher == null) {
                return;
            }
            ItemViewHolder headerItem = ((ItemViewHolder) holder);
            headerItem.vouchersNameTextView.setText(voucher.getTitle());
            // Strike-through is cleared first so a recycled row does not keep it; for example,
            // flags that carry the strike bit become flags without it after the AND with its
            // complement.
            headerItem.vouchersNameTextView.setPaintFlags(headerItem.vouchersNameTextView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

            if (voucher.getIcon() == null) {
                // INVISIBLE rather than GONE keeps the icon's space, so the text stays aligned
                // with rows that have an icon.
                headerItem.voucherImageView.setVisibility(View.INVISIBLE);
            } else {
                // mutate() gives this row its own drawable state, so the colour filter does not
                // tint other views using the same resource; Color.parseColor throws
                // IllegalArgumentException for a string it cannot parse.
                final Drawable iconDrawable = ContextCompat.getDrawable(mContext, voucher.getIcon().getIconDrawable()).mutate();
                iconDrawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(voucher.getIcon().getHexValue()), PorterDuff.Mode.SRC_IN));
                headerItem.voucherImageView.setImageDrawable(iconDrawable);
                headerItem.voucherImageView.setVisibility(View.VISIBLE);
                // Strike-through is added only here, so it needs both an icon and a decoration
                // equal to exactly "line-through".
                if (voucher.getTitleDecoration() != null && voucher.getTitleDecoration().equals("line-through")) {
                    headerItem.vouchersNameTextView.setPaintFlags(headerItem.vouchersNameTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }

            // Validity text must be non-null because isEmpty is called on it; an empty text hides
            // the view with GONE, collapsing its space.
            if (!voucher.getValidityText().isEmpty()) {
                headerItem.voucherValidityTextView.setVisibility(View.VISIBLE);
                headerItem.voucherValidityTextView.setText(voucher.getValidityText());
                // The colour is parsed only when the text is shown, so a bad colour string throws
                // only for rows that have text.
                headerItem.voucherValidityTextView.setTextColor(Color.parseColor(voucher.getValidityTextColor()));
            } else {
                headerItem.voucherValidityTextView.setVisibility(View.GONE);
            }

            // Same show-or-collapse rule as the validity text, applied to the claimed text and its
            // colour.
            if (!voucher.getClaimedText().isEmpty()) {
                headerItem.voucherClaimedTextView.setVisibility(View.VISIBLE);
                headerItem.voucherClaimedTextView.setText(voucher.getClaimedText());
                headerItem.voucherClaimedTextView.setTextColor(Color.parseColor(voucher.getClaimedTextColor()));
            } else {
                headerItem.voucherClaimedTextView.setVisibility(View.GONE);
            }

            // Same rule again for the status text and its colour.
            if (!voucher.getStatusText().isEmpty()) {
                headerItem.voucherStatusTextView.setVisibility(View.VISIBLE);
                headerItem.voucherStatusTextView.setText(voucher.getStatusText());
                headerItem.voucherStatusTextView.setTextColor(Color.parseColor(voucher.getStatusTextColor()));
            } else {
                headerItem.voucherStatusTextView.setVisibility(View.GONE);
            }

            // Both branches set the divider so a recycled row never keeps the previous row's
            // divider state.
            if (item.isHideDivider()) {
                headerItem.divider.setVisibility(View.GONE);
            } else {
                headerItem.divider.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return (mDataList == null ? 0 : mDataList.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Assumes the list is non-null; this is only reached for positions below getItemCount,
        // which is 0 while the list is null.
        if (mDataList.get(position).isSectionHeader()) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * No bounds check: a position outside the list throws IndexOutOfBoundsException.
     */
    public MemberVouchersByCampaignResource.DealItemWrapper getItem(int position) {
        return mDataList.get(position);
    }

    /**
     * Keeps the passed list itself and redraws every row; later changes made directly to that list
     * are not announced to the RecyclerView.
     */
    public void setContent(ArrayList<MemberVouchersByCampaignResource.DealItemWrapper> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Holds the voucher row's views, looked up once per inflated layout so binding avoids repeated
     * findViewById calls.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView vouchersNameTextView;
        public TextView voucherValidityTextView;
        public TextView voucherClaimedTextView;
        public TextView voucherStatusTextView;
        public ImageView voucherImageView;
        public View divider;

        public ItemViewHolder(View v) {
            super(v);
            vouchersNameTextView = v.findViewById(R.id.txt_voucher_name);
            voucherValidityTextView = v.findViewById(R.id.txt_voucher_validity);
            voucherClaimedTextView = v.findViewById(R.id.txt_voucher_share);
            voucherStatusTextView = v.findViewById(R.id.txt_voucher_status);
            voucherImageView = v.findViewById(R.id.img_voucher_status);
            divider = v.findViewById(R.id.divider);
        }
    }

    /**
     * Holds the single title view of a section header row.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView vouchersCompanyHeader;

        public HeaderViewHolder(View v) {
            super(v);
            vouchersCompanyHeader = v.findViewById(R.id.txt_vouchers_company_header);
        }
    }

}
