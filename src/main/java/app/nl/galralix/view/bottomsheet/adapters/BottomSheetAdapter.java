/*
 * Generic RecyclerView adapter for the bottom sheet list. The DataType set through setType decides
 * which item layout and view-holder class onCreateViewHolder builds. onBindViewHolder hands each
 * element of mDataList, together with its position, the context and the click listener, to that
 * holder's bind. The setters return the adapter so calls can be chained. setType and
 * isLaunchedFromCart must be called before the list creates holders, because only
 * onCreateViewHolder reads them. Binding is skipped while no listener is set, so rows created
 * before setCallback stay empty until they are rebound.
 */
package app.nl.galralix.view.bottomsheet.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.nl.galralix.R;
import app.nl.galralix.view.bottomsheet.DataType;
import app.nl.galralix.view.bottomsheet.viewholders.ArrangementViewHolder;
import app.nl.galralix.view.bottomsheet.viewholders.BaseBottomSheetViewHolder;
import app.nl.galralix.view.bottomsheet.viewholders.ListItemBottomSheetViewHolder;
import app.nl.galralix.view.bottomsheet.viewholders.ListItemDealBottomSheetViewHolder;
import app.nl.galralix.view.bottomsheet.viewholders.ListItemIconTitleBottomSheetViewHolder;
import app.nl.galralix.view.bottomsheet.viewholders.ListItemMultiDealBottomSheetViewHolder;
import app.nl.galralix.view.bottomsheet.viewholders.ListItemMultiDealTabBottomSheetViewHolder;
import app.nl.galralix.view.interfaces.OnItemClickListener;

import java.util.ArrayList;

public class BottomSheetAdapter<T> extends BottomSheetRecyclerViewAdapter<BaseBottomSheetViewHolder>
{
    /**
     * Replaced as a whole by setData; if setData is given null, both count methods treat it as an
     * empty list.
     */
    public ArrayList<T>   mDataList    = new ArrayList<>();
    private Context       mContext;
    private DataType      mType;
    /**
     * Forwarded only to the holders for MULTI_DEAL_ARRANGEMENT and MULTI_DEAL; all other types
     * ignore it.
     */
    private boolean       mLaunchedFromCart;
    private OnItemClickListener<T>  listener;

    public BottomSheetAdapter(Context context)
    {
        this.mContext = context;
    }

    public BottomSheetAdapter setCallback(OnItemClickListener<T> listener)
    {
        this.listener = listener;
        return this;
    }

    public BottomSheetAdapter setData(ArrayList<T> listData)
    {
        // The caller's list is stored by reference, so later changes the caller makes show up on
        // the next bind but need their own notify call.
        this.mDataList = listData;
        // Rebinds every row; without this, a RecyclerView already showing the old list would keep
        // stale rows.
        notifyDataSetChanged();
        return this;
    }

    public BottomSheetAdapter setType(DataType type)
    {
        this.mType = type;
        return this;
    }

    public BottomSheetAdapter isLaunchedFromCart(boolean isLaunchedFromCart)
    {
        this.mLaunchedFromCart = isLaunchedFromCart;
        return this;
    }

    /**
     * Returns the same value as getItemCount: the element count, or 0 when the list is null.
     */
    public int getCount()
    {
        if (mDataList == null)
        {
            return 0;
        }
        return mDataList.size();
    }

    public T getItem(int position)
    {
        // There is no bounds or null check, so a position outside 0 to getCount()-1 throws
        // IndexOutOfBoundsException.
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    // Here we return our adapters item count.
    @Override
    public int getItemCount()
    {
        if (mDataList == null)
        {
            return 0;
        }
        return mDataList.size();
    }

    // Called on the bottom sheet recycler view, used to inflate the layout view.
    @Override
    public BaseBottomSheetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        BaseBottomSheetViewHolder baseBottomSheetViewHolder;
        // viewType is ignored, so every row uses the layout chosen by mType. ARRANGEMENT and
        // MULTI_DEAL share list_item_multideal but get different holders. A null mType,
        // SALUTATION, ADDITIONAL_AMOUNT or AMOUNT falls through to the default branch.
        if (mType == DataType.ARRANGEMENT)
        {
            // inflate our item view
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_multideal, parent, false);
            baseBottomSheetViewHolder = new ListItemMultiDealBottomSheetViewHolder(itemView);
        }
        else if (mType == DataType.DEALS)
        {
            // inflate our item view
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_deal, parent, false);
            baseBottomSheetViewHolder = new ListItemDealBottomSheetViewHolder(itemView);
        }
        else if (mType == DataType.LANGUAGE)
        {
            // inflate our item view
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_language, parent, false);
            baseBottomSheetViewHolder = new ListItemIconTitleBottomSheetViewHolder(itemView);
        }
        else if (mType == DataType.MULTI_DEAL_ARRANGEMENT)
        {
            // inflate our item view
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_deal_multideal, parent, false);
            // mLaunchedFromCart is read once here, when the holder is created; changing it later
            // does not affect existing holders.
            baseBottomSheetViewHolder = new ListItemMultiDealTabBottomSheetViewHolder(itemView, mLaunchedFromCart);
        }
        else if (mType == DataType.MULTI_DEAL)
        {
            // inflate our item view
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_multideal, parent, false);
            baseBottomSheetViewHolder = new ArrangementViewHolder<>(itemView, mLaunchedFromCart);
        }
        else
        {
            // inflate our item view
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_default, parent, false);
            baseBottomSheetViewHolder = new ListItemBottomSheetViewHolder(itemView);
        }
        return baseBottomSheetViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBottomSheetViewHolder baseBottomSheetViewHolder, int position) {
        if (listener != null)
        {
            // The holder receives the element itself and its position, plus the listener it uses
            // to report clicks back.
            baseBottomSheetViewHolder.bind(mContext, listener, mDataList.get(position), position);
        }
    }
}
