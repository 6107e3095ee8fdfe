/*
 * Fills a RecyclerView with a fixed number of item_deal_placeholder cards, three per column.
 * onBindViewHolder does nothing, so every card shows the layout unchanged, and a single view type
 * is reported.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;

public class DealsPlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private int mColumns = 1;
    private Context mContext;

    public static class DealViewHolder extends RecyclerView.ViewHolder {

        public View cv;
        public ImageView dealImage;

        DealViewHolder(View v) {
            super(v);
            cv = v.findViewById(R.id.cv);
            dealImage = v.findViewById(R.id.image_deal);
        }
    }

    /**
     * The column count alone decides how many cards are shown.
     */
    public DealsPlaceholderAdapter(int columns) {
        mColumns = columns;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_deal_placeholder, parent, false);

        DealViewHolder vh = new DealViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


    }


    @Override
    public int getItemCount() {
        // For example, 2 columns give 6 cards and 0 columns give an empty list.
        return mColumns * (1 + 2); // return count of 3 deals per column
    }


    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }
}
