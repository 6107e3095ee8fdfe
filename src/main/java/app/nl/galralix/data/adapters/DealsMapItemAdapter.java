/*
 * Shows a list of deal cards for a map screen, one card per DealMapResource. The adapter owns the
 * deal list and creates DealViewHolder rows, giving each holder the restaurant flag as it stood
 * when that holder was created. onBindViewHolder hands the resource at that position and the
 * stored context to DealViewHolder.bind. bind fills the text, prices, rating, travel time and
 * favorite state, and chooses between a single row of availability pills with a fully-booked
 * label, or a sold-out or new-today label. Tapping a card opens the deal's template URL through
 * the internal deep-link handler.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter;
import app.nl.galralix.databinding.ItemDealMapBinding;
import app.nl.galralix.models.resources.DealMapResource;
import app.nl.galralix.utils.Navigate;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.favorite.FavoritesService;
import app.nl.galralix.utils.imageLoader.ImageLoader;
import app.nl.galralix.view.FavoriteImageView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;

public class DealsMapItemAdapter extends SDCustomRecyclerViewAdapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private Context mContext;
    /**
     * Read only in onCreateViewHolder, so it must be set before the first rows are created;
     * holders that already exist keep the value they were built with.
     */
    public boolean isRestaurantDealMap = false;
    /**
     * Backing list for every position; setDeals and addDeals append to it, while clearMarkers
     * swaps in a fresh empty list.
     */
    public ArrayList<DealMapResource> mDealMapResources = new ArrayList<DealMapResource>();

    public DealsMapItemAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
            default:
                // Inflated with attachToParent false because the RecyclerView attaches the row
                // itself.
                ItemDealMapBinding binding = ItemDealMapBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new DealViewHolder(binding, isRestaurantDealMap);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((DealViewHolder) viewHolder).bind(mDealMapResources.get(position), mContext);
    }

    @Override
    public int getItemCount() {
        return mDealMapResources.size();
    }

    /**
     * Appends to whatever is already held rather than replacing it, then redraws everything;
     * calling it twice with the same 3 deals yields 6 rows.
     */
    public void setDeals(ArrayList<DealMapResource> resources) {
        mDealMapResources.addAll(resources);
        notifyDataSetChanged();
    }

    public void addDeals(ArrayList<DealMapResource> deals) {
        // Captured before appending so the insert notice starts at the first new row: with 4 rows
        // and 3 new deals it reports positions 4 to 6.
        int prevSize = mDealMapResources.size();

        mDealMapResources.addAll(deals);
        notifyItemRangeInserted(prevSize, deals.size());
    }

    /**
     * Returns the live list, so a caller that modifies it must notify the adapter itself.
     */
    public ArrayList<DealMapResource> getData() {
        return mDealMapResources;
    }

    public void clearMarkers() {
        // A new list object replaces the old one, so a list obtained earlier from getData still
        // holds the old deals.
        mDealMapResources = new ArrayList<DealMapResource>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }


    public static class DealViewHolder extends RecyclerView.ViewHolder {
        RecyclerView pillsRecyclerView;
        TextView mTitle;
        TextView mPrice;
        TextView mOriginalPrice;
        TextView mCompanyNameTextView;
        TextView mCompanyLocationTextView;
        TextView mDiscount;
        CardView mCardViewWrapper;
        boolean isRestaurantDealMap;

        TextView mSold;
        ImageView dealImageView;
        TextView mStatusButton;
        FavoriteImageView mFavoriteImageView;

        LinearLayoutCompat locationLinearLayout;
        TextView companyRatingTextView;
        TextView travelDistanceTextView;

        /**
         * Views are looked up once here from the binding; the city and company name lines are held
         * to one line with a trailing ellipsis, so long names cannot make the card taller.
         */
        DealViewHolder(ItemDealMapBinding binding, boolean isRestaurantDealMap) {
            super(binding.getRoot());
            this.isRestaurantDealMap = isRestaurantDealMap;
            mTitle = binding.title.tvTitle;
            mCardViewWrapper = binding.cvDeal;
            pillsRecyclerView = binding.rvPills;
            mSold = binding.price.tvPriceAmountSold;
            dealImageView = binding.ivDealImagePreview;
            mStatusButton = binding.dealCardLabels.newTodayTextView.getRoot();
            mDiscount = binding.discount.tvLabelDiscount;
            mFavoriteImageView = binding.favoriteView.ivFavorite;
            mPrice = binding.price.llPriceWrapper.tvCurrentPrice;
            mOriginalPrice = binding.price.llPriceWrapper.tvOriginalPrice;
            locationLinearLayout = binding.companyInfo.llCompanyCityDistance.getRoot();
            mCompanyNameTextView = binding.companyInfo.llCompanyNameRating.tvCompanyName;
            companyRatingTextView = binding.companyInfo.llCompanyNameRating.tvCompanyRating;
            mCompanyLocationTextView = binding.companyInfo.llCompanyCityDistance.tvCompanyCity;
            travelDistanceTextView = binding.companyInfo.llCompanyCityDistance.tvCompanyTravelDistance;

            mCompanyLocationTextView.setMaxLines(1);
            mCompanyLocationTextView.setEllipsize(TextUtils.TruncateAt.END);

            mCompanyNameTextView.setMaxLines(1);
            mCompanyNameTextView.setEllipsize(TextUtils.TruncateAt.END);
        }

        public void bind(DealMapResource mapResource, Context context) {
            // The placeholder is set first because holders are recycled; without it the previous
            // deal's picture would show until the new image loads.
            dealImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));
            // Posting defers the load until after the current layout pass; the for-sale flag goes
            // to the image loader as its last argument.
            dealImageView.post(() -> ImageLoader.INSTANCE.loadResizedImage(mapResource.getImage(), dealImageView, false, mapResource.isForSale()));

            //Set texts
            mTitle.setText(mapResource.getTitle());
            mCompanyNameTextView.setText(mapResource.getCompanyName());
            mCompanyLocationTextView.setText(mapResource.getLocation());
            mSold.setText(mapResource.getSold());

            mCardViewWrapper.setOnClickListener(v -> {
                // The context is cast to AppCompatActivity at tap time, so this adapter must be
                // built with an activity context or the click throws ClassCastException.
                Navigate.handleInternalDeepLink(Utils.addPreferenceCityQueryParameter(mapResource.getTemplateURL()), (AppCompatActivity) context);
            });

            // The price object writes the discount label, current price and original price into
            // their views itself.
            mapResource.getPrices().configureDiscountLabel(mDiscount);
            mapResource.getPrices().configureCurrentPrice(mPrice);
            mapResource.getPrices().configureFromPrice(mOriginalPrice);

            // Reset to hidden on every bind so a recycled card does not keep the previous deal's
            // rating when this deal has no review stats.
            companyRatingTextView.setVisibility(View.GONE);

            if (mapResource.showReviewStats()) {
                companyRatingTextView.setVisibility(View.VISIBLE);
                companyRatingTextView.setText(mapResource.averageReviewRating());
            }

            // Configure correct holder for restaurantPills or popular deals.
            mStatusButton.setVisibility(View.INVISIBLE);
            // The status label has just been made INVISIBLE, which keeps its space, so each branch
            // below only needs to show it when a label applies.
            if(isRestaurantDealMap) {
                // A fresh layout manager and pill adapter are created on each bind; wrapping rows
                // capped at one line keep the pills to a single row, so some may be cut off.
                FlexboxLayoutManager destinationLayoutManager = new FlexboxLayoutManager(context);
                destinationLayoutManager.setFlexWrap(FlexWrap.WRAP);
                destinationLayoutManager.setFlexDirection(FlexDirection.ROW);
                destinationLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                destinationLayoutManager.setMaxLine(1);

                PillsGridAdapter pillsGridAdapter = new PillsGridAdapter(context);

                pillsRecyclerView.setLayoutManager(destinationLayoutManager);
                pillsRecyclerView.setAdapter(pillsGridAdapter);
                pillsGridAdapter.setData(mapResource.getAvailabilityBadges());

                // We must wait until the recyclerView is populated, then we will determine refactor it.
                pillsRecyclerView.post(() -> {

                    // last pill that can be completely visible.
                    int currentNumberOfposibleVisibleChildren = destinationLayoutManager.findLastCompletelyVisibleItemPosition();

                    // We don't want to show the "+ more" in case it's not necessary.
                    if (currentNumberOfposibleVisibleChildren < pillsGridAdapter.getItemCount()) {
                        // Reached when the last fully visible index is below the badge count; with
                        // 5 badges and index 2 as the last fully visible one, the pill adapter is
                        // called with 2.
                        pillsGridAdapter.addCounterLabelIfNecessary(currentNumberOfposibleVisibleChildren);
                    }
                });

                // Restaurant cards show only the fully-booked label; the sold-out and new-today
                // labels belong to the other branch.
                if (mapResource.isDayFull) {
                    mStatusButton.setBackgroundResource(R.drawable.button_sold_out);
                    mStatusButton.setText(getTranslation("4386.App_fullyBooked").toUpperCase());
                    mStatusButton.setVisibility(View.VISIBLE);
                }

            } else {
                pillsRecyclerView.setVisibility(View.GONE);

                // Sold-out is checked first, so a deal that is both not for sale and new today
                // shows only the sold-out label.
                if (!mapResource.isForSale()) {
                    mStatusButton.setBackgroundResource(R.drawable.button_sold_out);
                    mStatusButton.setText(getTranslation("4123.App_soldOut").toUpperCase());
                    mStatusButton.setVisibility(View.VISIBLE);
                } else if (mapResource.isNewToday()) {
                    mStatusButton.setBackgroundResource(R.drawable.label_new_today);
                    mStatusButton.setText(getTranslation("4122.App_newDeal").toUpperCase());
                    mStatusButton.setVisibility(View.VISIBLE);
                }
            }

            // The travel row shows only when a travel distance exists and its duration text is
            // non-null and non-empty; otherwise it is hidden so a recycled card does not show a
            // stale time.
            if (mapResource.getTravelDistance() != null && mapResource.getTravelDistance().getDuration() != null && !mapResource.getTravelDistance().getDuration().isEmpty()) {
                travelDistanceTextView.setVisibility(View.VISIBLE);

                travelDistanceTextView.setText(mapResource.getTravelDistance().getDuration());

                Drawable icon = mapResource.getTravelDistance().getIcon(context);

                // The travel icon is drawn to the right of the text at its own intrinsic size.
                travelDistanceTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            } else {
                travelDistanceTextView.setVisibility(View.GONE);
            }

            if (mapResource.showFavoriteButton()) {
                // The current favorite flag both sets the icon state and is sent with the update
                // request on tap, so the service receives the state as of the last bind.
                mFavoriteImageView.setState(mapResource.isFavorite());

                mFavoriteImageView.setOnClickListener(view -> {
                    if (view instanceof FavoriteImageView)
                        FavoritesService.getInstance().updateFavoriteState(mapResource.getUnique(), mapResource.isFavorite(), false, null);
                });

                mFavoriteImageView.setVisibility(View.VISIBLE);
            } else {
                mFavoriteImageView.setVisibility(View.GONE);
            }
        }
    }
}
