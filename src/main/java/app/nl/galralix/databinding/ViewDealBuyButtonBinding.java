/*
 * Binds the buy-button layout: a RelativeLayout root with a label, an icon and a price text. The
 * inflate methods create the view and call bind. bind resolves the three children by id in order,
 * stops at the first absent one, and reuses the root as the container field. getRoot() and
 * container therefore return one and the same RelativeLayout.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewDealBuyButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonLabelTextView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView priceTextView;

  private ViewDealBuyButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonLabelTextView, @NonNull RelativeLayout container,
      @NonNull ImageView iconImageView, @NonNull TextView priceTextView) {
    this.rootView = rootView;
    this.buttonLabelTextView = buttonLabelTextView;
    this.container = container;
    this.iconImageView = iconImageView;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealBuyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDealBuyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.view_deal_buy_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDealBuyButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonLabelTextView;
      // The label is checked first, so if every child is missing the exception names
      // R.id.buttonLabelTextView.
      TextView buttonLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonLabelTextView == null) {
        break missingId;
      }

      // container is the root cast to RelativeLayout, not a lookup, and it leaves id unchanged. A
      // failure after this line reports the next id that was checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.iconImageView;
      // The generic lookup casts to ImageView, so a view of another type under this id throws
      // ClassCastException.
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor. The cast already succeeded above, so
      // it cannot fail here.
      return new ViewDealBuyButtonBinding((RelativeLayout) rootView, buttonLabelTextView, container,
          iconImageView, priceTextView);
    }
    // id holds the last lookup tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
