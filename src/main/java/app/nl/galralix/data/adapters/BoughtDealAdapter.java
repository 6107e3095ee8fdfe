/*
 * Lists bought deals in a BaseAdapter, one row per BoughtDealResource with its description and
 * available-vouchers title. Rows are recycled through a view holder kept as the view's tag. A
 * divider separates the rows, except below the last row when there is more than one. setContent
 * swaps the list and redraws.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.BoughtDealResource;

import java.util.ArrayList;

public class BoughtDealAdapter extends BaseAdapter {

    private ArrayList<BoughtDealResource> mDataList;
    private Context mContext;

    public BoughtDealAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // Before setContent the list is null and the adapter shows no rows.
        if (mDataList == null) return 0;
        return mDataList.size();
    }

    @Override
    public BoughtDealResource getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DealItemViewHolder holder = null;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so layout params from the item layout's root are not
            // applied.
            convertView = inflater.inflate(R.layout.item_reservation_multi_deal, null);
            holder = new DealItemViewHolder();
            holder.multiDealName = convertView.findViewById(R.id.txt_multi_deal_name);
            holder.multiDealDiscountSold = convertView.findViewById(R.id.txt_multi_deal_discount_sold);
            holder.divider = convertView.findViewById(R.id.divider);

            convertView.setTag(holder);
        } else {
            holder = (DealItemViewHolder) convertView.getTag();
        }

        BoughtDealResource item = mDataList.get(position);

        holder.multiDealName.setText(item.getDescription());
        holder.multiDealDiscountSold.setText(item.getAvailableVouchersTitle());

        // With three rows, positions 0 and 1 show the divider and position 2 hides it; a single
        // row keeps its divider because it is both first and last.
        if (position == mDataList.size() - 1 && position != 0) {
            // INVISIBLE rather than GONE keeps the row the same height as the others.
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public void setContent(ArrayList<BoughtDealResource> data) {
        // Keeps the caller's list by reference.
        mDataList = data;
        notifyDataSetChanged();
    }

    private static class DealItemViewHolder {
        TextView multiDealName;
        TextView multiDealDiscountSold;
        View divider;
    }

}
