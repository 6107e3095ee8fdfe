/*
 * Binds the deal price layout, a LinearLayoutCompat root holding an included price block and a
 * sold-amount TextView. bind finds the price wrapper first and wraps it with its own binding so
 * its inner views become reachable. It then finds the text view, throwing with the name of
 * whichever id is missing first.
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

public final class ItemDealPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding for the included price element, not the raw wrapper view.
   */
  @NonNull
  public final ElementPriceBinding llPriceWrapper;

  @NonNull
  public final TextView tvPriceAmountSold;

  private ItemDealPriceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ElementPriceBinding llPriceWrapper, @NonNull TextView tvPriceAmountSold) {
    this.rootView = rootView;
    this.llPriceWrapper = llPriceWrapper;
    this.tvPriceAmountSold = tvPriceAmountSold;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_deal_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_price_wrapper;
      View llPriceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llPriceWrapper == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind never gets null.
      ElementPriceBinding binding_llPriceWrapper = ElementPriceBinding.bind(llPriceWrapper);

      id = R.id.tv_price_amount_sold;
      TextView tvPriceAmountSold = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAmountSold == null) {
        break missingId;
      }

      return new ItemDealPriceBinding((LinearLayoutCompat) rootView, binding_llPriceWrapper,
          tvPriceAmountSold);
    }
    // If ll_price_wrapper is absent, the lookup of tv_price_amount_sold never runs and the message
    // names ll_price_wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
