/*
 * Binds the element_price_donation layout, a LinearLayoutCompat with two price TextViews. It uses
 * the same child ids and field names as ElementPriceBinding but inflates a different layout. Both
 * inflate methods hand the new view to bind, which resolves both text views before it builds the
 * binding.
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

public final class ElementPriceDonationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  private ElementPriceDonationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvOriginalPrice) {
    this.rootView = rootView;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOriginalPrice = tvOriginalPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementPriceDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementPriceDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for layout parameters. addView attaches the
    // view when asked and throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.element_price_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementPriceDonationBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // Lookups run in a fixed order, current price first, and id is updated before each one. A
    // break therefore reports the first missing view: with both absent, the message names
    // tv_current_price.
    missingId: {
      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      // The LinearLayoutCompat cast happens only here, after both lookups succeed. A root of
      // another type throws ClassCastException, not the missing-view exception.
      return new ElementPriceDonationBinding((LinearLayoutCompat) rootView, tvCurrentPrice,
          tvOriginalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
