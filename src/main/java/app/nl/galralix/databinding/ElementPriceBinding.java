/*
 * Binds the element_price layout, a LinearLayoutCompat holding a current-price and an
 * original-price TextView, and keeps typed references to both. Both inflate methods end in bind.
 * bind looks up each text view by id and throws when either is missing, so a returned binding
 * always has both fields set.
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

public final class ElementPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  private ElementPriceBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ElementPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only provides layout parameters. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.element_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementPriceBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // id is set before each lookup. After a break it holds tv_current_price when that view is
    // missing, and tv_original_price only when the first view was found. The message below is
    // built from the resource name of id.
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

      // The root is cast only after both children are found, so a root of another type throws
      // ClassCastException here rather than earlier.
      return new ElementPriceBinding((LinearLayoutCompat) rootView, tvCurrentPrice, tvOriginalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
