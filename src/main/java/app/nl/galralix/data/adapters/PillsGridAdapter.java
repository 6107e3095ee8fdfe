/*
 * Binds Pill models to pill-shaped labels laid out by a FlexboxLayoutManager, leaving the styling
 * of each pill to PillViewHandler. addCounterLabelIfNecessary shortens the list and turns the pill
 * at index maxPills into a "+N" counter. One optional click listener is shared by every pill.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.Pill;
import app.nl.galralix.modules.handler.PillViewHandler;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;

public class PillsGridAdapter extends RecyclerView.Adapter<PillsGridAdapter.PillDealViewHolder> {
    /**
     * Starts empty so clearData and the count work before setData. setData stores the caller's
     * list itself, so clearing and trimming also change that list.
     */
    private ArrayList<Pill> mPills = new ArrayList<>();
    private final Context mContext;
    private View.OnClickListener onClickListener;

    public PillsGridAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(ArrayList<Pill> pills) {
        this.mPills = pills;
        notifyDataSetChanged();
    }

    public void clearData() {
        mPills.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes pills from the end while the last index is above maxPills, then relabels the pill at
     * maxPills. With 6 pills and maxPills 3, indexes 5 and 4 are removed, 4 pills remain and the
     * pill at index 3 is relabelled "+2". With maxPills 0 and 3 pills, it leaves one pill labelled
     * "+2".
     */
    public void addCounterLabelIfNecessary(final int maxPills) {
        if(mPills.size() > 0 && maxPills >= 0) {
            // getItemCount equals the list size, so this is the index of the last pill.
            int originalPillsSize = getItemCount() - 1;
            int amountRemovedPills = 0;
            while(originalPillsSize > maxPills) {
                amountRemovedPills++;
                mPills.remove(originalPillsSize--);
            }

            if(amountRemovedPills > 0) {
                // The pill at maxPills stays in the list and only its label text changes; getLabel
                // must return a non-null label.
                mPills.get(maxPills).getLabel().setLabel("+" + amountRemovedPills);
                notifyDataSetChanged();
            }
        }
    }

    public static class PillDealViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView pillLabel;

        PillDealViewHolder(View itemView) {
            super(itemView);
            pillLabel = itemView.findViewById(R.id.pillLabel);

            // Zero minimum size, grow and shrink let each pill take exactly the width of its
            // content inside the flex rows.
            FlexboxLayoutManager.LayoutParams layoutParams = (FlexboxLayoutManager.LayoutParams) pillLabel.getLayoutParams();
            layoutParams.setMinHeight(0);
            layoutParams.setMinWidth(0);
            layoutParams.setFlexGrow(0);
            layoutParams.setFlexShrink(0);
            pillLabel.setLayoutParams(layoutParams);

            // The holder is stored as the view's tag, so the shared click listener can get the
            // holder back from the clicked view.
            itemView.setTag(this);
        }
    }
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public PillDealViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_label_pill, parent, false);
        return new PillDealViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PillDealViewHolder holder, int position) {
        Pill pill = mPills.get(position);
        PillViewHandler.INSTANCE.setPill(mContext, pill, holder.pillLabel);

        // Attached only when a listener has been set; the same instance is given to every pill.
        if(onClickListener != null) {
            holder.itemView.setOnClickListener(onClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return mPills.size();
    }
}
