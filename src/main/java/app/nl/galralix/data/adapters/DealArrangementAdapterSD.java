/*
 * Binds a list of multi-deal arrangements to RecyclerView rows inflated from
 * item_drawer_multi_deal. Items are held in a generic list, but every bound item is cast to
 * ReservationModuleResource, so the list must contain only that type. A row click is turned into
 * the holder's current position and passed, with its item, to the drawer listener. The
 * mAfterPurchase flag chooses between a priced row and a name-only row, and setContent replaces
 * the whole list and redraws.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter;
import app.nl.galralix.listener.DrawerDealItemOnClickListener;
import app.nl.galralix.models.resources.ReservationModuleResource;

import java.util.ArrayList;

public class DealArrangementAdapterSD<T> extends SDCustomRecyclerViewAdapter<DealArrangementAdapterSD.DealItemViewHolder> {

    public ArrayList<T> mDataList;
    private DrawerDealItemOnClickListener mListener;
    /**
     * Starts false, so rows take the priced branch in onBindViewHolder; when true, rows show only
     * the deal name and hide the details block.
     */
    private Boolean mAfterPurchase = false;

    public DealArrangementAdapterSD() {

    }

    public static class DealItemViewHolder extends RecyclerView.ViewHolder {

        public TextView multiDealName;
        public TextView multiDealDiscountSold;
        public TextView multiDealPrice;
        public TextView multiDealOriginalPrice;
        public LinearLayout llDealItem;
        public LinearLayout llDealItemDetails;
        public View divider;
        public ImageView disclosureIcon;

        public DealItemViewHolder(View v) {
            super(v);

            multiDealName = v.findViewById(R.id.txt_multi_deal_name);
            multiDealDiscountSold = v.findViewById(R.id.txt_multi_deal_discount_sold);
            multiDealPrice = v.findViewById(R.id.txt_multi_deal_price);
            multiDealOriginalPrice = v.findViewById(R.id.txt_multi_deal_original_price);
            // The strike-through is set once per inflated row, so the original price stays struck
            // through whenever the holder is reused.
            multiDealOriginalPrice.setPaintFlags(multiDealOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            llDealItem = v.findViewById(R.id.ll_deal_item);
            llDealItemDetails = v.findViewById(R.id.ll_deal_item_details);
            disclosureIcon = v.findViewById(R.id.img_disclosure);
            divider = v.findViewById(R.id.divider);

        }
    }

    /**
     * The context argument is not stored, and the list reference is kept as given, so changes made
     * to it elsewhere appear after the next notify.
     */
    public DealArrangementAdapterSD(Context context, ArrayList<T> dealArrayModules, DrawerDealItemOnClickListener listener) {
        mDataList = dealArrayModules;
        this.mListener = listener;

    }

    /**
     * Returns 0 for a null list, but getItem has no such check, so callers should check the count
     * first.
     */
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public DealItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_drawer_multi_deal, parent, false);

        final DealItemViewHolder viewHolder = new DealItemViewHolder(v);

        //Set On Click Listener for Multi Deals
        v.setOnClickListener((v1) -> {
            // The position is read at click time rather than at creation because a recycled holder
            // serves different items. It is NO_POSITION while the item is being removed or the
            // layout is pending, and the click is ignored in that case.
            int position = viewHolder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mListener.onItemClick(v1, position, mDataList.get(position));
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DealItemViewHolder holder, int i) {

        ReservationModuleResource arrangement = (ReservationModuleResource) mDataList.get(i);

        //Multi Deal
        //Before you purchase the multi deal, show the price
        if (!mAfterPurchase) {
            holder.multiDealName.setText(arrangement.getMultiDealDescription());
            arrangement.arrangementSetPrice(holder.multiDealPrice);
            arrangement.arrangementSetOriginalPrice(holder.multiDealOriginalPrice);

            // Paint flags persist on recycled views, so both branches set the strike-through state
            // explicitly. Without the else branch, a holder that last showed a non-purchasable
            // deal would keep striking through a purchasable one.
            if (!arrangement.isPurchasable()) {
                holder.multiDealName.setPaintFlags(holder.multiDealName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.multiDealName.setPaintFlags(holder.multiDealName.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            String discount = getFilteredTranslation(arrangement.getSalesText(), null);

            holder.multiDealDiscountSold.setText(discount);

            // The original price appears only when getSaved is positive. INVISIBLE keeps its
            // space, so prices stay aligned across rows.
            if (arrangement.getSaved() > 0) {
                holder.multiDealOriginalPrice.setVisibility(View.VISIBLE);
            } else {
                holder.multiDealOriginalPrice.setVisibility(View.INVISIBLE);
            }

            holder.multiDealDiscountSold.setVisibility(View.VISIBLE);
        } else {
            holder.multiDealName.setText(arrangement.getMultiDealDescription());
            holder.multiDealDiscountSold.setVisibility(View.INVISIBLE);
            holder.llDealItemDetails.setVisibility(View.GONE);
        }

        // Hides the divider under the final row only, for example position 3 of a four-item list.
        if (i == mDataList.size() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setContent(ArrayList<T> data) {
        mDataList = data;
        notifyDataSetChanged();
    }

    /**
     * A null list counts as the last item. With three items, only i == 2 returns true.
     */
    public boolean isLastItem(int i) {
        return mDataList == null || i == mDataList.size() - 1;
    }

    /**
     * Every position reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0L;
    }

}
