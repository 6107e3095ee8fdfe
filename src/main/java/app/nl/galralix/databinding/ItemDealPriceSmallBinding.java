/*
 * Binds the small price layout: a LinearLayoutCompat root with an included price block, wrapped in
 * its own binding, and a sold-amount TextView. Its shape and lookup order match
 * ItemDealPriceBinding; only the inflated layout resource differs.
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

public final class ItemDealPriceSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding for the included price element; its inner views are reached through this field.
   */
  @NonNull
  public final ElementPriceBinding llPriceWrapper;

  @NonNull
  public final TextView tvPriceAmountSold;

  private ItemDealPriceSmallBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ItemDealPriceSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealPriceSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the parent only provides layout params; attaching happens explicitly
    // below.
    View root = inflater.inflate(R.layout.item_deal_price_small, parent, false);
    // addView is called on parent directly, so true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealPriceSmallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_price_wrapper;
      View llPriceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llPriceWrapper == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always receives a found view.
      ElementPriceBinding binding_llPriceWrapper = ElementPriceBinding.bind(llPriceWrapper);

      id = R.id.tv_price_amount_sold;
      TextView tvPriceAmountSold = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAmountSold == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, so both fields are non-null.
      return new ItemDealPriceSmallBinding((LinearLayoutCompat) rootView, binding_llPriceWrapper,
          tvPriceAmountSold);
    }
    // The first failing lookup decides the message: a missing ll_price_wrapper is reported even if
    // tv_price_amount_sold is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
