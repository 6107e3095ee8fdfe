/*
 * Binds an ArrangementCategoryResource as a titled section that contains its own RecyclerView of
 * multi-deal rows. The constructor builds one BottomSheetAdapter of type MULTI_DEAL per holder.
 * bind hands that adapter the category's deals, and, for non-empty categories, the item listener
 * and the cart flag.
 */
package app.nl.galralix.view.bottomsheet.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.models.ArrangementCategoryResource;
import app.nl.galralix.view.PillsLayoutManager;
import app.nl.galralix.view.bottomsheet.DataType;
import app.nl.galralix.view.bottomsheet.adapters.BottomSheetAdapter;
import app.nl.galralix.view.interfaces.OnItemClickListener;

public class ListItemMultiDealTabBottomSheetViewHolder extends BaseBottomSheetViewHolder<ArrangementCategoryResource, OnItemClickListener> {

    private Context mContext;

    private TextView itemTitle;
    private RecyclerView dealsList;
    private BottomSheetAdapter bottomSheetAdapter;
    private boolean isLaunchedFromCart;

    public ListItemMultiDealTabBottomSheetViewHolder(View itemView, boolean isLaunchedFromCart) {
        super(itemView);

        mContext = itemView.getContext();

        itemTitle = itemView.findViewById(R.id.deal_multi_deal_title);

        dealsList = itemView.findViewById(R.id.rv_multi_deals);
        dealsList.setLayoutManager(new PillsLayoutManager(mContext));
        // The nested adapter is created once per holder and reused across binds, so each bind only
        // swaps its data.
        bottomSheetAdapter = new BottomSheetAdapter<>(mContext).setType(DataType.MULTI_DEAL);
        dealsList.setAdapter(bottomSheetAdapter);

        // The flag is kept for the holder's whole lifetime and passed to the nested adapter on
        // each non-empty bind.
        this.isLaunchedFromCart = isLaunchedFromCart;
    }

    @Override
    public void bind(final Context context, final OnItemClickListener listener, final ArrangementCategoryResource arrangementResource, final int position) {
        itemTitle.setText(arrangementResource.getCategory());

        // Callback and cart flag are passed on only when the category has deals; data is always passed on.
        if (dealsList != null && !arrangementResource.getDeals().isEmpty()) {
            bottomSheetAdapter.setData(arrangementResource.getDeals());
            bottomSheetAdapter.setCallback(listener);
            bottomSheetAdapter.isLaunchedFromCart(isLaunchedFromCart);
        } else if (dealsList != null) {
            bottomSheetAdapter.setData(arrangementResource.getDeals());
        }

    }

}
