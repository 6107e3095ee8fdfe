/*
 * Binds the sheet_deal layout, a LinearLayout root that shows a price, a sold indicator and a
 * buy-now control with a cart image. inflate turns the layout into views and passes the root to
 * bind, which resolves six children by ID in a fixed order and builds the binding. A binding only
 * exists when all six are present, so callers can use each field without null checks.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class SheetDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCart;

  /**
   * lbtnBuyNow and lbtnSold are layout containers, separate from the TextView fields sheetBuyNow
   * and sheetSold; each of the four is looked up by its own ID.
   */
  @NonNull
  public final RelativeLayout lbtnBuyNow;

  @NonNull
  public final LinearLayout lbtnSold;

  @NonNull
  public final TextView sheetBuyNow;

  @NonNull
  public final TextView sheetPrice;

  @NonNull
  public final TextView sheetSold;

  private SheetDealBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCart,
      @NonNull RelativeLayout lbtnBuyNow, @NonNull LinearLayout lbtnSold,
      @NonNull TextView sheetBuyNow, @NonNull TextView sheetPrice, @NonNull TextView sheetSold) {
    this.rootView = rootView;
    this.imgCart = imgCart;
    this.lbtnBuyNow = lbtnBuyNow;
    this.lbtnSold = lbtnSold;
    this.sheetBuyNow = sheetBuyNow;
    this.sheetPrice = sheetPrice;
    this.sheetSold = sheetSold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below so bind always receives the inflated
    // root, not the parent.
    View root = inflater.inflate(R.layout.sheet_deal, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view and
    // skips every later lookup.
    missingId: {
      id = R.id.img_cart;
      ImageView imgCart = ViewBindings.findChildViewById(rootView, id);
      if (imgCart == null) {
        break missingId;
      }

      id = R.id.lbtn_buy_now;
      RelativeLayout lbtnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (lbtnBuyNow == null) {
        break missingId;
      }

      id = R.id.lbtn_sold;
      LinearLayout lbtnSold = ViewBindings.findChildViewById(rootView, id);
      if (lbtnSold == null) {
        break missingId;
      }

      id = R.id.sheet_buy_now;
      TextView sheetBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (sheetBuyNow == null) {
        break missingId;
      }

      id = R.id.sheet_price;
      TextView sheetPrice = ViewBindings.findChildViewById(rootView, id);
      if (sheetPrice == null) {
        break missingId;
      }

      id = R.id.sheet_sold;
      TextView sheetSold = ViewBindings.findChildViewById(rootView, id);
      if (sheetSold == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after all six
      // lookups have succeeded.
      return new SheetDealBinding((LinearLayout) rootView, imgCart, lbtnBuyNow, lbtnSold,
          sheetBuyNow, sheetPrice, sheetSold);
    }
    // For example, if img_cart and lbtn_buy_now are found but lbtn_sold is not, id is
    // R.id.lbtn_sold and the exception text ends with id/lbtn_sold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
