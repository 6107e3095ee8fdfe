/*
 * Binds a single reference row with a divider and four texts: deal title, index, name and price.
 * inflate builds the tree, and bind finds all five children in a fixed order, returning a full
 * binding or throwing with the first missing ID. The root is reached only through getRoot; no
 * field aliases it.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemSharingIsCaringReferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView txtDealTitle;

  @NonNull
  public final TextView txtIndex;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  private ItemSharingIsCaringReferenceBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull TextView txtDealTitle, @NonNull TextView txtIndex,
      @NonNull TextView txtName, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.divider = divider;
    this.txtDealTitle = txtDealTitle;
    this.txtIndex = txtIndex;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharingIsCaringReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached row with no parent; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharingIsCaringReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the call returns
    // the row root.
    View root = inflater.inflate(R.layout.item_sharing_is_caring_reference, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharingIsCaringReferenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // divider is checked first and typed as plain View; the deal card binding uses the same
      // R.id.divider constant, but each lookup searches only the children of the root passed to
      // that bind call.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txt_deal_title;
      TextView txtDealTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDealTitle == null) {
        break missingId;
      }

      id = R.id.txt_index;
      TextView txtIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtIndex == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // txt_price is checked last, so a row missing only the price fails after the other four
      // lookups succeed.
      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all five lookups, so a wrong root type is
      // reported only when every child exists.
      return new ItemSharingIsCaringReferenceBinding((LinearLayout) rootView, divider, txtDealTitle,
          txtIndex, txtName, txtPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, with id naming the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
