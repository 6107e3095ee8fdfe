/*
 * Shows deal categories as an accordion list in a bottom sheet, where each row holds a nested list
 * of deals that is visible only while that row is expanded. setData turns an ordered
 * category-to-deals map into collapsed category entries. onBindViewHolder draws each entry's
 * expanded state and sends row and radio-button taps to setVisibilityMultiTab, which expands at
 * most one row and rebinds through configureMultiDealCategoryResources. The item count is read
 * from the map, so setData has to run before the RecyclerView first counts items.
 */
package app.nl.galralix.view.bottomsheet.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.models.MultiDealCategoryResource;
import app.nl.galralix.models.resources.DealItemResource;
import app.nl.galralix.view.bottomsheet.viewholders.BaseBottomSheetViewHolder;
import app.nl.galralix.view.bottomsheet.viewholders.ListItemMultiDealTabBottomSheetViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class BottomSheetMultiAdapter<T> extends BottomSheetRecyclerViewAdapter<BaseBottomSheetViewHolder> {
    /**
     * Used only for the item count, which matches the entry list after a single setData call.
     */
    private LinkedHashMap<String, ArrayList<DealItemResource>> mDealsPerCategory;
    /**
     * One entry per category, in the map's insertion order; each entry's expanded flag is the only
     * expansion state the adapter keeps.
     */
    public ArrayList<MultiDealCategoryResource> multiDealCategoryResources = new ArrayList<>();

    /**
     * Passed untyped to each holder's bind.
     */
    private T mListener;
    private Context mContext;

    public BottomSheetMultiAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public BaseBottomSheetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout.
        View assistantView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_deal_multideal, parent, false);
        return new ListItemMultiDealTabBottomSheetViewHolder(assistantView, false);
    }

    /**
     * Appends one collapsed entry per key without clearing earlier entries, and substitutes an
     * empty list for a null value so bound rows get a list rather than null.
     */
    public BottomSheetMultiAdapter setData(LinkedHashMap<String, ArrayList<DealItemResource>> dealsPerCategory) {
        mDealsPerCategory = dealsPerCategory;
        String[] keys = mDealsPerCategory.keySet().toArray(new String[mDealsPerCategory.size()]);

        for (String key : keys) {
            ArrayList<DealItemResource> dealItemResources = mDealsPerCategory.get(key);
            if (dealItemResources == null) dealItemResources = new ArrayList<>();

            MultiDealCategoryResource categoryResource = new MultiDealCategoryResource(key, dealItemResources, false);
            multiDealCategoryResources.add(categoryResource);
        }

        return this;
    }

    /**
     * Copies the given entries into the field list and rebinds every row; the argument must be a
     * different list, because clearing the field first would otherwise empty the source too.
     */
    public void configureMultiDealCategoryResources(ArrayList<MultiDealCategoryResource> multiDealCategoryResources) {
        this.multiDealCategoryResources.clear();
        this.multiDealCategoryResources.addAll(multiDealCategoryResources);
        notifyDataSetChanged();
    }

    public BottomSheetMultiAdapter<T> setCallback(T listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseBottomSheetViewHolder holder, final int position) {
        final MultiDealCategoryResource multiDealCategoryResource = multiDealCategoryResources.get(position);

        final RecyclerView recyclerView = holder.getItemView().findViewById(R.id.rv_multi_deals);

        final RadioButton radioButton = holder.getItemView().findViewById(R.id.rb_multideal_item);

        final TextView titleTextView = holder.getItemView().findViewById(R.id.deal_multi_deal_title);

        // The nested list, radio button, background and title colour all follow the same flag, so
        // a recycled row is fully reset on each bind.
        recyclerView.setVisibility(multiDealCategoryResource.getExpanded() ? View.VISIBLE : View.GONE);
        radioButton.setChecked(multiDealCategoryResource.getExpanded());

        final LinearLayout linearLayout = holder.getItemView().findViewById(R.id.cl_multideal_item_container);
        if (multiDealCategoryResource.getExpanded()) {
            linearLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.text_input_focused));
            titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.focused_state));
        } else {
            linearLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.text_input_default));
            titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.black_light));
        }

        holder.bind(mContext, mListener, multiDealCategoryResource, position);

        // Row and radio taps share one toggle.
        holder.getItemView().setOnClickListener(v -> {
            setVisibilityMultiTab(multiDealCategoryResource, holder);
        });

        radioButton.setOnClickListener(v -> {
            setVisibilityMultiTab(multiDealCategoryResource, holder);
        });

    }

    /**
     * The tapped row flips its flag and every other row collapses: with A expanded and B, C
     * collapsed, tapping B leaves only B expanded, and tapping B again collapses all three. The
     * position is read at tap time, so it stays correct after rows move.
     */
    private void setVisibilityMultiTab(MultiDealCategoryResource multiDealCategoryResource, @NonNull BaseBottomSheetViewHolder holder) {
        boolean expand = multiDealCategoryResource.getExpanded();
        // A fresh list is needed because configureMultiDealCategoryResources clears the field list
        // before copying.
        ArrayList<MultiDealCategoryResource> multiDealCategoryResources = new ArrayList<>();

        for (int i = 0; i < this.multiDealCategoryResources.size(); i++) {
            MultiDealCategoryResource categoryResource = this.multiDealCategoryResources.get(i);

            if (i == holder.getAbsoluteAdapterPosition()) {
                categoryResource.setExpanded(!expand);
            } else {
                categoryResource.setExpanded(false);
            }
            multiDealCategoryResources.add(i, categoryResource);
        }

        configureMultiDealCategoryResources(multiDealCategoryResources);
    }

    @Override
    public int getItemCount() {
        return mDealsPerCategory.size();
    }

}
