/*
 * Binds the item_sub_link layout, a LinearLayout root with a divider, two icons and four text
 * views. bind finds each child by id, reuses the root as itemWrapper instead of looking it up, and
 * builds the holder only after every lookup succeeds. Otherwise it throws with the name of the
 * first missing id. Both inflate overloads end in bind.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemSubLinkBinding implements ViewBinding {
  /**
   * Private root; itemWrapper refers to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgDisclosure;

  /**
   * Alias of the root, not a separate child, so changes made through it are changes to what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout itemWrapper;

  @NonNull
  public final ImageView ivLinkItemIcon;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtValue;

  private ItemSubLinkBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView imgDisclosure, @NonNull LinearLayout itemWrapper,
      @NonNull ImageView ivLinkItemIcon, @NonNull TextView txtAddress, @NonNull TextView txtCity,
      @NonNull TextView txtLabel, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgDisclosure = imgDisclosure;
    this.itemWrapper = itemWrapper;
    this.ivLinkItemIcon = ivLinkItemIcon;
    this.txtAddress = txtAddress;
    this.txtCity = txtCity;
    this.txtLabel = txtLabel;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so parent layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_sub_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every break below exits this block and reaches the error code, with id naming the failed
    // lookup.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_disclosure;
      ImageView imgDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (imgDisclosure == null) {
        break missingId;
      }

      // This cast sits between lookups and does not change id, so a wrong root class fails with
      // ClassCastException, not the missing-view message.
      LinearLayout itemWrapper = (LinearLayout) rootView;

      id = R.id.iv_link_item_icon;
      ImageView ivLinkItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkItemIcon == null) {
        break missingId;
      }

      // The same R.id.txt_address constant is used by the delivery-status binding, but this lookup
      // only searches under this rootView.
      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_city;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      return new ItemSubLinkBinding((LinearLayout) rootView, divider, imgDisclosure, itemWrapper,
          ivLinkItemIcon, txtAddress, txtCity, txtLabel, txtValue);
    }
    // For a missing txt_city, id still holds R.id.txt_city, and the message ends in its full name,
    // such as <package>:id/txt_city. txt_label and txt_value are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
