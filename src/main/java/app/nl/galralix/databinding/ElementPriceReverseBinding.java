/*
 * Binds the element_price_reverse layout, a LinearLayoutCompat holding a current-price and an
 * original-price TextView. The binding has the same fields as ElementPriceBinding but is tied to
 * its own layout resource. The inflate methods inflate the layout and call bind, which returns
 * only when both children are found.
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

public final class ElementPriceReverseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  private ElementPriceReverseBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ElementPriceReverseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementPriceReverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. With attachToParent true, addView below
    // adds the view and throws NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.element_price_reverse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementPriceReverseBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // Each lookup first stores its id in id, so a break carries the id of the view that was not
    // found. tv_current_price is checked first, and it is the one reported when both are absent.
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

      // Reached only after both lookups succeed. The root cast then throws ClassCastException if
      // the root is not a LinearLayoutCompat.
      return new ElementPriceReverseBinding((LinearLayoutCompat) rootView, tvCurrentPrice,
          tvOriginalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
