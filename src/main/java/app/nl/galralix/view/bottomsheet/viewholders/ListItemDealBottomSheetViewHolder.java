/*
 * Binds a PlanningDeal as a card showing title, company, city, rating, travel time, image, sale
 * tag, prices, sold label, discount and a nested row of pills. The constructor creates the pills
 * RecyclerView's layout manager and adapter once, and bind feeds that same adapter for each deal.
 * A null deal hides the whole card, and every other bind resets the views it touches because the
 * holder is reused. Card taps go to the listener. Favourite taps go to FavoritesService, with
 * LoaderService shown and hidden around the update when isInFavoriteList is set.
 */
package app.nl.galralix.view.bottomsheet.viewholders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.data.adapters.PillsGridAdapter;
import app.nl.galralix.interfaces.LocaleHelper;
import app.nl.galralix.models.resources.planning.PlanningDeal;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.utils.favorite.FavoritesService;
import app.nl.galralix.utils.imageLoader.ImageLoader;
import app.nl.galralix.view.FavoriteImageView;
import app.nl.galralix.view.PillsLayoutManager;
import app.nl.galralix.view.interfaces.OnItemClickListener;

public class ListItemDealBottomSheetViewHolder extends BaseBottomSheetViewHolder<PlanningDeal, OnItemClickListener>
    implements LocaleHelper {

  /**
   * Holds the last deal bound; it is replaced on every non-null bind.
   */
  private PlanningDeal planningDeal;

  private Context mContext;

  public View cardView;

  public CardView cardViewItem;
  public ImageView imagePreview;

  public TextView labelDiscountTextView;
  public TextView labelTagTextView;

  public TextView titleTextView;

  public TextView companyTextView;
  public TextView cityTextView;
  public TextView rating;
  public TextView travelDistance;

  public TextView soldTextView;

  public LinearLayoutCompat priceWrapper;
  public TextView originalPriceTextView;
  public TextView currentPriceTextView;

  public FavoriteImageView favoriteImageView;
  /**
   * Decides whether a favourite tap shows the loader. bind sets it to false for each deal.
   */
  private boolean isInFavoriteList = false;
  private RecyclerView pillsList;
  private PillsGridAdapter pillAdapter;

  public ListItemDealBottomSheetViewHolder(View itemView) {
    super(itemView);

    mContext = itemView.getContext();

    cardView = itemView.findViewById(R.id.cv);

    cardViewItem = itemView.findViewById(R.id.cv_deal);
    imagePreview = itemView.findViewById(R.id.iv_deal_image_preview);
    labelDiscountTextView = itemView.findViewById(R.id.tv_label_discount);
    labelTagTextView = itemView.findViewById(R.id.newTodayTextView);

    titleTextView = itemView.findViewById(R.id.tv_title);
    companyTextView = itemView.findViewById(R.id.tv_company_name);
    cityTextView = itemView.findViewById(R.id.tv_company_city);
    rating = itemView.findViewById(R.id.tv_company_rating);
    travelDistance = itemView.findViewById(R.id.tv_company_travel_distance);

    soldTextView = itemView.findViewById(R.id.tv_price_amount_sold);

    priceWrapper = itemView.findViewById(R.id.ll_price_wrapper);
    originalPriceTextView = itemView.findViewById(R.id.tv_original_price);
    currentPriceTextView = itemView.findViewById(R.id.tv_current_price);

    favoriteImageView = itemView.findViewById(R.id.iv_favorite);

    // Pills
    pillsList = itemView.findViewById(R.id.rv_pills);
    pillsList.setLayoutManager(new PillsLayoutManager(mContext));
    pillAdapter = new PillsGridAdapter(mContext);
    pillsList.setAdapter(pillAdapter);
  }

  @Override
  public void bind(final Context context,
                   final OnItemClickListener listener,
                   final PlanningDeal planningDeal,
                   final int position) {

    // The card is hidden with GONE and no texts or listeners are changed, so nothing from the
    // previous deal is visible.
    if (planningDeal == null) {
      cardView.setVisibility(View.GONE);
      return;
    }

    cardView.setVisibility(View.VISIBLE);
    this.planningDeal = planningDeal;
    isInFavoriteList = false;

    cardView.setOnClickListener(v -> {
      if (listener != null) {
        listener.onItemClick(v, position, planningDeal);
      }
    });

    titleTextView.setText(planningDeal.getTitle().getLabel());
    companyTextView.setText(planningDeal.getCompany().getName());
    cityTextView.setText(planningDeal.getCity().getName());

    // Using INVISIBLE rather than GONE keeps the layout the same whether or not a travel time
    // exists. The rating, tag and discount below follow the same rule.
    if (planningDeal.getTravelDistance() != null) {
      travelDistance.setVisibility(View.VISIBLE);
      travelDistance.setText(planningDeal.getTravelDistance().getDuration());
      Drawable drawable = planningDeal.getTravelDistance().getIcon(mContext);
      travelDistance.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    } else {
      travelDistance.setVisibility(View.INVISIBLE);
    }

    rating.setVisibility(planningDeal.getReviewLabel() != null ? View.VISIBLE : View.INVISIBLE);
    rating.setText(planningDeal.getReviewLabel());

    // The placeholder replaces any image left from a previous deal. The resized load is posted to
    // the view's queue so it runs after the current pass.
    imagePreview.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));
    imagePreview.post(() ->
        ImageLoader.INSTANCE.loadResizedImage(planningDeal.getImage(), imagePreview, false, planningDeal.isForSale()));

    // The favourite listener is attached only for favouritable deals. Otherwise any listener from
    // an earlier binding stays on the view.
    if(planningDeal.isFavoritable()){
      favoriteImageView.setState(planningDeal.isFavorite());
      favoriteImageView.setOnClickListener(v -> {
        if (v instanceof FavoriteImageView) {
          if (isInFavoriteList)
            LoaderService
                .getInstance()
                .show(mContext);

          // Sends the deal's unique id, its current favourite state and the list flag. The
          // callback hides the loader only in the case where it was shown.
          FavoritesService
              .getInstance()
              .updateFavoriteState(planningDeal.getUnique(), planningDeal.isFavorite(), isInFavoriteList, () -> {
                if (isInFavoriteList)
                  LoaderService.getInstance().hide(mContext);
              });
        }
      });
    }

    favoriteImageView.setVisibility(View.GONE);

    labelTagTextView.setVisibility(View.VISIBLE);

    // If the deal is not for sale, the tag shows the sold-out label. If it is for sale and new
    // today, it shows the new-deal label; if it is for sale but not new, the tag is made
    // invisible. Visibility is set to VISIBLE just above, so that last case is the only one that
    // hides it.
    if(!planningDeal.isForSale()){
      labelTagTextView.setBackgroundResource(R.drawable.button_sold_out);
      labelTagTextView.setText(getTranslation("4123.App_soldOut").toUpperCase());
    } else {
      if (planningDeal.isNewToday()) {
        labelTagTextView.setBackgroundResource(R.drawable.label_new_today);
        labelTagTextView.setText(getTranslation("4122.App_newDeal").toUpperCase());
      } else {
        labelTagTextView.setVisibility(View.INVISIBLE);
      }
    }

    planningDeal.getPrices().configureFromPrice(originalPriceTextView);
    planningDeal.getPrices().configureCurrentPrice(currentPriceTextView);

    // The translated sold label is parsed as HTML, so any markup in it is rendered as styled text.
    soldTextView.setText(Html.fromHtml(getFilteredTranslation(planningDeal.getSoldLabel(), null)));

    if(planningDeal.getPrices().getDiscountLabel() != null){
      labelDiscountTextView.setVisibility(View.VISIBLE);
      labelDiscountTextView.setText(planningDeal.getPrices().getDiscountLabel());
    } else {
      labelDiscountTextView.setVisibility(View.INVISIBLE);
    }

    // When there are no pills the adapter is cleared, so a reused card does not show the previous
    // deal's pills.
    if (pillsList != null && !planningDeal.getPills().isEmpty()) {
      pillsList.setVisibility(View.VISIBLE);
      pillAdapter.setData(planningDeal.getPills());
    } else {
      pillsList.setVisibility(View.GONE);
      pillAdapter.clearData();
    }
  }

  public enum Type {
    DEFAULT,
    FAVORITE,
    CAROUSEL
  }
}
