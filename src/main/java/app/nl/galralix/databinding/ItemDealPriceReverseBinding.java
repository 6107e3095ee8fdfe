/*
 * Binds the reverse price layout, a LinearLayoutCompat root with a single sold-amount TextView, so
 * it has one lookup and one possible missing-id failure.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemDealPriceReverseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvPriceAmountSold;

  /**
   * Private; instances come only from bind, which checks the text view first.
   */
  private ItemDealPriceReverseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvPriceAmountSold) {
    this.rootView = rootView;
    this.tvPriceAmountSold = tvPriceAmountSold;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealPriceReverseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealPriceReverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only supplies layout params; the addView below attaches on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_deal_price_reverse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealPriceReverseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_price_amount_sold;
      TextView tvPriceAmountSold = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAmountSold == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast with ClassCastException, not with
      // the missing-view message.
      return new ItemDealPriceReverseBinding((LinearLayoutCompat) rootView, tvPriceAmountSold);
    }
    // Only tv_price_amount_sold can be named here, as it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
