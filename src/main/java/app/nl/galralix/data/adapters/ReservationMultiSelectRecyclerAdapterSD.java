/*
 * Shows a list that mixes company header rows with selectable voucher rows, and tracks which
 * vouchers are checked. setContent stores the list and seeds a check map from each wrapper's
 * checked flag. Binding then restores each checkbox from that map, keyed by the voucher's unique
 * string. Each checkbox change writes the map, tints the row and reports the new checked count to
 * the listener, and getCheckedVouchers reads the map back.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter;
import app.nl.galralix.listener.MultiSelectVoucherListener;
import app.nl.galralix.models.resources.Coupon;
import app.nl.galralix.models.resources.VoucherInfoResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReservationMultiSelectRecyclerAdapterSD extends SDCustomRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * These view type codes are returned by getItemViewType and matched in onCreateViewHolder:
     * headers are 0 and vouchers are 1.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private ArrayList<VoucherInfoResource.MultiDealItemWrapper> mDataList;

    private MultiSelectVoucherListener mListener;
    private Context mContext;
    /**
     * Check state per voucher unique key. It outlives holder recycling, so bound rows read their
     * state from here rather than from the checkbox view.
     */
    private HashMap<String, Boolean> mVoucherCheckState;

    public ReservationMultiSelectRecyclerAdapterSD(Context context, MultiSelectVoucherListener listener) {
        mListener = listener;
        mContext = context;
        mVoucherCheckState = new HashMap<>();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public View item;
        public TextView vouchersName;
        public AppCompatCheckBox voucherStatus;
        public View divider;

        public ItemViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.item_wrapper);
            vouchersName = (TextView)view.findViewById(R.id.txt_voucher_name);
            voucherStatus = (AppCompatCheckBox) view.findViewById(R.id.cb_voucher_status);
            divider = view.findViewById(R.id.divider);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView vouchersCompanyHeader;

        public HeaderViewHolder(View view) {
            super(view);
            vouchersCompanyHeader = (TextView)view.findViewById(R.id.txt_vouchers_company_header);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_voucher_company, parent, false);
            return new ReservationMultiSelectRecyclerAdapterSD.HeaderViewHolder(view);
        } else if (viewType == TYPE_ITEM) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher_select, parent, false);
            final ReservationMultiSelectRecyclerAdapterSD.ItemViewHolder holder = new ReservationMultiSelectRecyclerAdapterSD.ItemViewHolder(view);

            // Tapping anywhere on the row toggles the checkbox
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // performClick toggles the checkbox and so fires the change listener attached
                    // in onBindViewHolder, which is the same path as tapping the box itself.
                    holder.voucherStatus.performClick();
                }
            });

            return holder;
        }

        // Any view type other than the two codes from getItemViewType ends here.
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final VoucherInfoResource.MultiDealItemWrapper wrapper = mDataList.get(position);

        if (holder instanceof HeaderViewHolder) {

            // A header with a null or empty name is hidden instead of showing a blank line. The
            // else branch restores visibility because the holder may have been hidden for an
            // earlier row.
            if(wrapper.getName() == null || wrapper.getName().isEmpty()) {
                ((HeaderViewHolder)holder).vouchersCompanyHeader.setVisibility(View.GONE);
            } else {
                ((HeaderViewHolder)holder).vouchersCompanyHeader.setText(wrapper.getName());
                ((HeaderViewHolder)holder).vouchersCompanyHeader.setVisibility(View.VISIBLE);
            }

        } else if (holder instanceof ItemViewHolder) {
            final Coupon voucher = wrapper.getVoucher();

            // Rows whose wrapper carries no voucher skip binding entirely.
            if(voucher != null) {
                ((ItemViewHolder)holder).vouchersName.setText(voucher.getVoucherTitle());


                ItemViewHolder itemHolder = ((ItemViewHolder)holder);
                ((ItemViewHolder)holder).voucherStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                        mVoucherCheckState.put(voucher.getUnique(), isChecked);

                        // Checked rows get the green tint and unchecked ones go transparent, so a
                        // recycled row loses the previous row's tint.
                        int color = mContext.getResources().getColor(isChecked?R.color.opacityGreenBackground: R.color.transparent);
                        itemHolder.item.setBackgroundColor(color);

                        // The count comes from a full scan of the map, so it covers every stored
                        // voucher, not only the rows on screen.
                        mListener.totalSelected(getCheckedVouchers().size());
                    }
                });

                if(wrapper.isHideDivider()) {
                    itemHolder.divider.setVisibility(View.GONE);
                } else {
                    itemHolder.divider.setVisibility(View.VISIBLE);
                }

                // A voucher missing from the map reads as null, which Boolean.TRUE.equals treats
                // as unchecked.
                itemHolder.voucherStatus.setChecked(Boolean.TRUE.equals(mVoucherCheckState.get(voucher.getUnique())));
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mDataList == null) {
            return 0;
        }
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Called only for positions below getItemCount, so mDataList is set by then.
        if (mDataList.get(position).isSectionHeader()) {
            return TYPE_HEADER;
        } return TYPE_ITEM;

    }


    /**
     * Returns the keys whose stored value is true, in HashMap iteration order rather than list
     * order. For example, a map of a=true, b=false gives [a].
     */
    public ArrayList<String> getCheckedVouchers() {

        ArrayList<String> checkedItems = new ArrayList<String>();
        for (Map.Entry<String, Boolean> entry : mVoucherCheckState.entrySet()) {
            if(entry.getValue()) {
                checkedItems.add(entry.getKey());
            }
        }

        return checkedItems;
    }


    /**
     * Only adds or overwrites entries, so keys from earlier lists stay in the map. Header wrappers
     * are skipped, and every other wrapper must carry a voucher because getVoucher().getUnique()
     * is called directly.
     */
    public void setCheckedVouchers(ArrayList<VoucherInfoResource.MultiDealItemWrapper> vouchers) {

        for(VoucherInfoResource.MultiDealItemWrapper v : vouchers) {
            if(!v.isSectionHeader()) {
                mVoucherCheckState.put(v.getVoucher().getUnique(), v.isChecked());
            }
        }
    }

    public VoucherInfoResource.MultiDealItemWrapper getItem(int index) {
        return (mDataList.get(index));
    }

    /**
     * The list is kept by reference, and the check map is seeded before notifyDataSetChanged, so
     * the rebinding that follows already sees the new states.
     */
    public void setContent(ArrayList<VoucherInfoResource.MultiDealItemWrapper> list) {
        mDataList = list;

        setCheckedVouchers(list);


        notifyDataSetChanged();
    }
}
