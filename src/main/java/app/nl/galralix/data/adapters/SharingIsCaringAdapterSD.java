/*
 * Builds a list with one fixed steps header followed by one card per shared deal. Position 0
 * always maps to the header layout and each later position n maps to deals.get(n - 1), so the
 * count is the deal count plus one. Each deal card fills its texts, loads its image and attaches a
 * nested adapter for that deal's references. It wires the share button to the listener only when
 * the deal allows sharing.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter;
import app.nl.galralix.models.resources.SharingIsCaringDealResource;
import app.nl.galralix.utils.imageLoader.ImageLoader;
import app.nl.galralix.view.ListView;

import java.util.ArrayList;

public class SharingIsCaringAdapterSD extends SDCustomRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference from the constructor. It must not be null, because getItemCount reads its
     * size.
     */
    private ArrayList<SharingIsCaringDealResource> deals;
    private Context context;
    private SharingIsCaringAdapterListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Type 0 is the header and anything else is a deal card, which matches getItemViewType.
        if (viewType == 0) {
            View headerView = inflater.inflate(R.layout.item_sharing_is_caring_steps, parent, false);
            viewHolder = new SharingIsCaringAdapterSD.StepsViewHolder(headerView);
        } else {
            View dealView = inflater.inflate(R.layout.item_sharing_is_caring_deal, parent, false);
            viewHolder = new SharingIsCaringAdapterSD.DealsViewHolder(dealView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Switching on the holder's own view type keeps each cast in step with the layout that was
        // inflated for that holder.
        switch (holder.getItemViewType()) {
            case 0:
                SharingIsCaringAdapterSD.StepsViewHolder stepsViewHolder = (SharingIsCaringAdapterSD.StepsViewHolder) holder;

                // The three step labels are looked up from translation keys on each bind.
                stepsViewHolder.buyDealTextView.setText(getTranslation("4689.App_sicItemBuyTheDeal"));
                stepsViewHolder.shareDealTextView.setText(getTranslation("4690.App_sicItemShareTheDeal"));
                stepsViewHolder.claimTextView.setText(getTranslation("4691.App_sicItemClaim"));
                break;
            case 1:

                SharingIsCaringAdapterSD.DealsViewHolder dealsViewHolder = (SharingIsCaringAdapterSD.DealsViewHolder) holder;

                // Position 0 is the steps header, so deals are offset by one
                SharingIsCaringDealResource deal = deals.get(position - 1);

                dealsViewHolder.dealTitleTextView.setText(deal.getDealTitle());
                dealsViewHolder.companyNameTextView.setText(deal.getCompanyName());
                dealsViewHolder.companyLocationTextView.setText(deal.getCompanyLocation());
                // %.0f rounds to a whole number and %% adds a literal percent sign, so a discount
                // of 25.4 becomes 25%.
                dealsViewHolder.discountTextView.setText(String.format("%.0f%%", deal.getDiscount()));

                // The placeholder is set first so that a recycled card does not show the previous
                // deal's image while the new one loads.
                dealsViewHolder.dealImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));
                // post queues the load to run later on the UI thread instead of inside the bind
                // call.
                dealsViewHolder.dealImageView.post(() -> ImageLoader.INSTANCE.loadResizedImage(
                        deal.getImageURL(),
                        dealsViewHolder.dealImageView,
                        R.drawable.placeholder,
                        false,
                        true));

                // A new reference adapter is created on each bind, so the nested list shows only
                // this deal's references, with no state left over from a recycled card.
                SharingIsCaringReferenceAdapter adapter = new SharingIsCaringReferenceAdapter(context);
                dealsViewHolder.referencesListView.setAdapter(adapter);
                adapter.setContent(deal.getReferences());

                dealsViewHolder.statusTextView.setText(deal.getStatusText());
                dealsViewHolder.timeRemainingTextView.setText(deal.getTimeRemainingText());
                dealsViewHolder.shareLinkButton.setText(deal.getSharingButtonText());
                // Each branch sets the enabled state, colours, background and listener, so nothing
                // carries over from a previous deal bound to this holder.
                if (deal.isShareButtonEnabled()) {
                    dealsViewHolder.shareLinkButton.setEnabled(true);
                    dealsViewHolder.shareLinkButton.setTextColor(context.getResources().getColor(R.color.textGreen));
                    dealsViewHolder.shareLinkButton.setBackground(context.getResources().getDrawable(R.drawable.bordered_button_green));
                    dealsViewHolder.shareLinkButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click handler captures this bind's deal, so the link sent
                            // matches the card on screen.
                            listener.shareDeal(deal.getShareURL());
                        }
                    });
                } else {
                    dealsViewHolder.shareLinkButton.setEnabled(false);
                    dealsViewHolder.shareLinkButton.setTextColor(context.getResources().getColor(R.color.textLightGray));
                    dealsViewHolder.shareLinkButton.setBackground(context.getResources().getDrawable(R.drawable.bordered_button_grey));
                    // Clearing the listener drops the reference to the previous deal as well as
                    // any click handling.
                    dealsViewHolder.shareLinkButton.setOnClickListener(null);
                }

                break;
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the steps header, so three deals give four rows.
        return deals.size() + 1;
    }

    /**
     * Stores the list, context and listener as given. The context is used for resources and for
     * the nested reference adapters.
     */
    public SharingIsCaringAdapterSD(Context context, ArrayList<SharingIsCaringDealResource> deals, SharingIsCaringAdapterListener listener) {
        this.deals = deals;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header. For example, position 2 is a deal card bound to
        // deals.get(1).
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public class StepsViewHolder extends RecyclerView.ViewHolder {
        public TextView buyDealTextView;
        public TextView shareDealTextView;
        public TextView claimTextView;

        public StepsViewHolder(View view) {
            super(view);
            buyDealTextView = (TextView) view.findViewById(R.id.txt_buy_deal);
            shareDealTextView = (TextView) view.findViewById(R.id.txt_share_deal);
            claimTextView = (TextView) view.findViewById(R.id.txt_claim_bonus);
        }
    }

    /**
     * Holds the card views, looked up once when the holder is created, including the nested
     * references list.
     */
    public class DealsViewHolder extends RecyclerView.ViewHolder {
        public TextView dealTitleTextView;
        public TextView companyNameTextView;
        public TextView companyLocationTextView;
        public TextView discountTextView;
        public ImageView dealImageView;
        public ListView referencesListView;
        public TextView statusTextView;
        public TextView timeRemainingTextView;
        public Button shareLinkButton;

        public DealsViewHolder(View view) {
            super(view);
            dealTitleTextView = (TextView)view.findViewById(R.id.txt_title);
            companyNameTextView = (TextView) view.findViewById(R.id.txt_company_name);
            companyLocationTextView = (TextView) view.findViewById(R.id.txt_company_city);
            discountTextView = (TextView) view.findViewById(R.id.txt_discount);
            dealImageView = (ImageView) view.findViewById(R.id.dealImageView);
            referencesListView = (ListView) view.findViewById(R.id.referenceListView);
            statusTextView = (TextView) view.findViewById(R.id.txt_status);
            timeRemainingTextView = (TextView) view.findViewById(R.id.txt_time_remaining);
            shareLinkButton = (Button) view.findViewById(R.id.share_link_button);
        }
    }
}
