/*
 * Adapter for a list of collapsible categories, each showing its arrangements in a nested
 * RecyclerView. setData turns a map from category name to arrangement list into
 * ArrangementCategoryResource rows, in map order. Every row inflates list_deal_multideal with a
 * ListItemMultiDealTabBottomSheetViewHolder. onBindViewHolder styles a row as focused or default
 * from its resource's expanded flag, then lets the holder bind the resource. Clicks on a row or
 * its radio button go through setVisibilityMultiTab, which leaves at most one category expanded
 * and then refreshes the whole list through configureMultiDealCategoryResources.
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
import app.nl.galralix.models.ArrangementCategoryResource;
import app.nl.galralix.view.bottomsheet.interfaces.ArrangementPresentable;
import app.nl.galralix.view.bottomsheet.viewholders.BaseBottomSheetViewHolder;
import app.nl.galralix.view.bottomsheet.viewholders.ListItemMultiDealTabBottomSheetViewHolder;
import app.nl.galralix.view.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class BottomSheetArrangementAdapter<T extends ArrangementPresentable> extends
        BottomSheetRecyclerViewAdapter<BaseBottomSheetViewHolder>
{

    private Context                             mContext;
    /**
     * The LinkedHashMap's insertion order fixes the order of the category rows. getItemCount reads
     * its size, so setData must run before the adapter is attached.
     */
    private LinkedHashMap<String, ArrayList<T>> mArrangementsPerCategory;
    private boolean                             mLaunchedFromCart;
    private OnItemClickListener<T>              mListener;
    /**
     * The row model: one entry per category, indexed by adapter position, and replaced as a whole
     * by configureMultiDealCategoryResources.
     */
    public ArrayList<ArrangementCategoryResource> arrangementCategoryResources = new ArrayList<>();

    public BottomSheetArrangementAdapter(Context context) {
        this.mContext = context;
    }

    // Called on the bottom sheet recycler view, used to inflate the layout view.
    @Override
    public BaseBottomSheetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        BaseBottomSheetViewHolder baseBottomSheetViewHolder;
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_deal_multideal, parent, false);
        // mLaunchedFromCart is read when the holder is created, so isLaunchedFromCart must be
        // called before the list lays out.
        baseBottomSheetViewHolder = new ListItemMultiDealTabBottomSheetViewHolder(itemView, mLaunchedFromCart);
        return baseBottomSheetViewHolder;
    }

    public BottomSheetArrangementAdapter<T> setData(LinkedHashMap<String, ArrayList<T>> arrangementsPerCategory) {
        this.mArrangementsPerCategory = arrangementsPerCategory;
        // Keys are copied into an array in map order, and a null list for a key becomes an empty
        // list so the category still gets a row. For example, keys A and B give resources at
        // positions 0 and 1.
        for(String key : mArrangementsPerCategory.keySet().toArray(new String[mArrangementsPerCategory.size()]))
        {
            ArrayList<T> list = mArrangementsPerCategory.get(key);
            if(list == null)
            {
                list = new ArrayList<>();
            }
            ArrangementCategoryResource resource = new ArrangementCategoryResource<T>(key, list, false);
            arrangementCategoryResources.add(resource);
        }
        return this;
    }

    public void configureMultiDealCategoryResources(ArrayList<ArrangementCategoryResource> resources)
    {
        // Clear runs before addAll, so passing this same list would empty it first; callers pass a
        // separate list, as setVisibilityMultiTab does.
        this.arrangementCategoryResources.clear();
        arrangementCategoryResources.addAll(resources);
        // Full rebind: every row re-reads its expanded flag, which is how the previously expanded
        // row collapses on screen.
        notifyDataSetChanged();
    }

    public BottomSheetArrangementAdapter<T> setCallback(OnItemClickListener<T> listener)
    {
        this.mListener = listener;
        return this;
    }

    public BottomSheetArrangementAdapter<T> isLaunchedFromCart(boolean isLaunchedFromCart)
    {
        this.mLaunchedFromCart = isLaunchedFromCart;
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBottomSheetViewHolder baseBottomSheetViewHolder, int i)
    {
        ArrangementCategoryResource arrangementCategoryResource = arrangementCategoryResources.get(i);
        // Views are looked up on each bind rather than cached in the holder; the ids must exist in
        // list_deal_multideal, or these lookups return null and the calls below throw.
        RecyclerView recyclerView = baseBottomSheetViewHolder.getItemView().findViewById(R.id.rv_multi_deals);
        RadioButton radioButton =
                baseBottomSheetViewHolder.getItemView().findViewById(R.id.rb_multideal_item);
        TextView mTvMultiDealTitle = baseBottomSheetViewHolder.getItemView().findViewById(R.id.deal_multi_deal_title);
        // The one expanded flag drives the nested list's visibility, the radio check, the
        // container background and the title colour, so these four always agree.
        recyclerView.setVisibility(arrangementCategoryResource.getExpanded() ? View.VISIBLE : View.GONE);
        radioButton.setChecked(arrangementCategoryResource.getExpanded());

        LinearLayout linearLayout = baseBottomSheetViewHolder.getItemView().findViewById(R.id.cl_multideal_item_container);
        if(arrangementCategoryResource.getExpanded())
        {
            linearLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.text_input_focused));
            mTvMultiDealTitle.setTextColor(ContextCompat.getColor(mContext, R.color.focused_state));
        }
        else
        {
            linearLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.text_input_default));
            mTvMultiDealTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black_light));
        }
        // Unlike BottomSheetAdapter, bind runs even when no listener has been set, so the holder
        // may receive a null mListener.
        baseBottomSheetViewHolder.bind(mContext, mListener, arrangementCategoryResource, i);
        // Both click handlers capture this bind's resource, while the position used for toggling
        // is read from the holder at click time.
        baseBottomSheetViewHolder.getItemView().setOnClickListener(v -> setVisibilityMultiTab(arrangementCategoryResource, baseBottomSheetViewHolder));
        radioButton.setOnClickListener(v -> setVisibilityMultiTab(arrangementCategoryResource, baseBottomSheetViewHolder));
    }

    /**
     * Updates the visibility of the multi deal recyclerview.
     * @param arrangementCategoryResource {@link ArrangementCategoryResource}
     */
    private void setVisibilityMultiTab(ArrangementCategoryResource arrangementCategoryResource, BaseBottomSheetViewHolder baseBottomSheetViewHolder) {
        // Toggle rule: the clicked row flips and every other row collapses. With three rows and
        // row 1 expanded, clicking row 1 collapses all rows; clicking row 2 expands row 2 and
        // collapses row 1.
        boolean visible = arrangementCategoryResource.getExpanded();

        ArrayList<ArrangementCategoryResource> resources = new ArrayList<>();
        for(int j = 0; j < arrangementCategoryResources.size(); j++)
        {
            ArrangementCategoryResource resource = arrangementCategoryResources.get(j);
            // getAbsoluteAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is
            // detached or waiting for layout; then no index matches and every row collapses.
            if(j == baseBottomSheetViewHolder.getAbsoluteAdapterPosition())
            {
                resource.setExpanded(!visible);
            }
            else
            {
                resource.setExpanded(false);
            }
            // The same objects are changed in place and added in the same order, so their indices
            // still match adapter positions.
            resources.add(j, resource);
        }
        configureMultiDealCategoryResources(resources);
    }

    // Here we return our adapters item count.
    @Override
    public int getItemCount()
    {
        // Counts map entries, and binding indexes arrangementCategoryResources with those
        // positions, so that list needs at least as many entries as the map; a null map, when
        // setData was never called, throws here.
        return mArrangementsPerCategory.size();
    }

}
