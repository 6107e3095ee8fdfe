/*
 * Binds one arrangement row in a bottom-sheet list from an ArrangementPresentable. The constructor
 * looks up the row's views once and strikes through the original price. bind then sets the texts,
 * visibility, title strike-through and striped background every time, because the same holder is
 * reused for other positions. A tap either opens an alert dialog supplied by the presentable or
 * forwards the row to the item listener.
 */
package app.nl.galralix.view.bottomsheet.viewholders;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.nl.galralix.R;
import app.nl.galralix.interfaces.LocaleHelper;
import app.nl.galralix.view.bottomsheet.interfaces.ArrangementPresentable;
import app.nl.galralix.view.interfaces.OnItemClickListener;

public class ArrangementViewHolder<T extends ArrangementPresentable> extends BaseBottomSheetViewHolder<T, OnItemClickListener<T>>
    implements LocaleHelper {

  private LinearLayout llListItem;
  private LinearLayout llDealItemDetails;

  private ImageView ivDisclosureIcon;

  private TextView tvItemTitle;
  private TextView tvDiscount;
  private TextView tvSold;
  private TextView tvPrice;
  private TextView tvOriginalPrice;

  private boolean isLaunchedFromCart;

  public ArrangementViewHolder(View itemView, boolean isLaunchedFromCart) {
    super(itemView);
    llListItem = itemView.findViewById(R.id.ll_list_item);
    llDealItemDetails = itemView.findViewById(R.id.ll_item_details);

    ivDisclosureIcon = itemView.findViewById(R.id.iv_list_item_disclosure);

    tvItemTitle = itemView.findViewById(R.id.tv_item_title);
    tvDiscount = itemView.findViewById(R.id.tv_first_line);
    tvSold = itemView.findViewById(R.id.tv_second_line);
    tvPrice = itemView.findViewById(R.id.tv_current_price);
    tvOriginalPrice = itemView.findViewById(R.id.tv_original_price);

    // set the strike thru
    tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    this.isLaunchedFromCart = isLaunchedFromCart;
  }

  @Override
  public void bind(final Context context,
                   final OnItemClickListener<T> listener,
                   final T presentable,
                   final int position) {

    tvItemTitle.setText(presentable.arrangementTitle(isLaunchedFromCart));
    tvSold.setText(presentable.arrangementSales());

    presentable.arrangementSetPrice(tvPrice);
    presentable.arrangementSetOriginalPrice(tvOriginalPrice);

    tvDiscount.setText(presentable.arrangementDiscount());
    // An empty discount string collapses the line with GONE so it takes no space. The sold line
    // below follows the same rule.
    tvDiscount.setVisibility(
        presentable.arrangementDiscount().isEmpty() ? View.GONE : View.VISIBLE);
    tvSold.setVisibility(presentable.arrangementSales().isEmpty() ? View.GONE : View.VISIBLE);
    llDealItemDetails.setVisibility(View.VISIBLE);

    setBackgroundColor(position, context);

    // The second operand alone is !arrangementIsPurchasable(), so the result is true exactly when
    // the presentable is not purchasable, whatever the cart flag.
    boolean strikeThrough = isLaunchedFromCart && !presentable.arrangementIsPurchasable()
        || !presentable.arrangementIsPurchasable();

    // The flag is both set and cleared so that a reused row which showed an unavailable item does
    // not keep its strike-through.
    tvItemTitle.setPaintFlags(strikeThrough
        ? tvItemTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG
        : tvItemTitle.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

    // The alert takes precedence: when arrangementAlert() is non-null, the listener is not called.
    // Position and presentable are captured at bind time.
    llListItem.setOnClickListener(v -> {

      if (presentable.arrangementAlert() != null) {

        new AlertDialog.Builder(context, R.style.AppTheme_Dialog)
            .setTitle(presentable.arrangementAlert().getTitle())
            .setMessage(presentable.arrangementAlert().getMessage())
            .setPositiveButton(presentable.arrangementAlert().getPositiveButtonTitle() != null
                ? presentable.arrangementAlert().getPositiveButtonTitle()
                : getTranslation("3921.App_dialogButtonOK"), null)
            .show();

      } else if (listener != null) {
        listener.onItemClick(getItemView(), position, presentable);
      }
    });

  }

  /**
   * Rows are striped by index, e.g. position 0 gets blue_light_alternative, 1 gets white and 2
   * gets blue again.
   */
  private void setBackgroundColor(Integer position, Context context){
    llListItem.setBackgroundColor(
        context.getResources().getColor(position % 2 == 0 ? R.color.blue_light_alternative : R.color.white));
  }

}
