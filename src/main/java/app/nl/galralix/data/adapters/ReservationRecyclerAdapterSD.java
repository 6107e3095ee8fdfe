/*
 * Binds reservation summary rows into a single-layout list and forwards row taps to a voucher
 * click listener along with the tapped position. setContent swaps in a list and redraws it, and
 * each bind copies texts and colour strings from the item into the row.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter;
import app.nl.galralix.listener.VoucherItemOnClickListener;
import app.nl.galralix.models.resources.ReservationsItemResource;

import java.util.ArrayList;

public class ReservationRecyclerAdapterSD extends SDCustomRecyclerViewAdapter<ReservationRecyclerAdapterSD.ItemViewHolder> {

    private ArrayList<ReservationsItemResource> mDataList;

    private Context mContext;
    private VoucherItemOnClickListener mVoucherItemOnClickListener;

    public ReservationRecyclerAdapterSD(Context context, VoucherItemOnClickListener listener) {
        mContext = context;
        mVoucherItemOnClickListener = listener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView companyName;
        public TextView dealName;
        public TextView personAndTime;
        public TextView textDate;
        public ImageView arrow;
        public View divider;

        public ItemViewHolder(View view) {
            super(view);
            companyName = (TextView)view.findViewById(R.id.txt_company);
            dealName = (TextView)view.findViewById(R.id.txt_deal);
            personAndTime =(TextView)view.findViewById(R.id.txt_persons_and_time);
            textDate = (TextView)view.findViewById(R.id.txt_date);
            arrow = (ImageView) view.findViewById(R.id.img_disclosure);
            divider = view.findViewById(R.id.divider);
        }
    }

    @Override
    public ReservationRecyclerAdapterSD.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reservations_info, parent, false);

       final ReservationRecyclerAdapterSD.ItemViewHolder holder = new ReservationRecyclerAdapterSD.ItemViewHolder(view);

       // The listener is attached once per created holder and reads getLayoutPosition at click
       // time. It therefore reports the row's current position after recycling, not the position
       // it was created for.
       view.setOnClickListener(v -> mVoucherItemOnClickListener.onVoucherItemClicked(v, holder.getLayoutPosition()));

        return holder;
    }

    @Override
    public void onBindViewHolder(ReservationRecyclerAdapterSD.ItemViewHolder holder, int position) {

        final ReservationsItemResource item = mDataList.get(position);


        // Null entries are not bound.
        if(item != null) {
                holder.companyName.setText(item.getTitle());
                holder.dealName.setText(item.getDealTitle());
                holder.textDate.setText(item.getMultiLineDateText());
                holder.personAndTime.setText(getFilteredTranslation(item.getInfoText(),null));
                // The divider is shown on every row.
                holder.divider.setVisibility(View.VISIBLE);

                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException for anything else, so each colour field must hold such
                // a string, for example #333333.
                holder.companyName.setTextColor(Color.parseColor(item.getTitleColor()));
                holder.dealName.setTextColor(Color.parseColor(item.getDealTitleColor()));
                holder.textDate.setTextColor(Color.parseColor(item.getDateTextColor()));
                holder.personAndTime.setTextColor(Color.parseColor(item.getInfoTextColor()));

                // The disclosure arrow follows the item flag and is set both ways, so recycled
                // rows do not keep the previous row's arrow.
                holder.arrow.setVisibility(item.isShowOpenArrow() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // If no list has been set yet, the adapter counts as empty.
        if (mDataList == null) {
            return 0;
        }
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so one type code covers all positions.
        return 0;
    }

    public ReservationsItemResource getItem(int index) {
        return (mDataList.get(index));
    }

    public void setContent(ArrayList<ReservationsItemResource> list) {
        // The list is kept by reference, and getItem and binding read it directly.
        mDataList = list;
        notifyDataSetChanged();
    }
}
