/*
 * Binds the contact row variant from item_customer_service_contact_subtitle_beside. It holds the
 * same four children, under the same ids and field names, as ItemCustomerServiceContactBinding.
 * The two classes are still separate types, so code must pick the binding that matches the layout
 * it inflates. inflate loads the layout, attaches it only on request and calls bind. bind resolves
 * each child and throws on the first one it cannot find.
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

public final class ItemCustomerServiceContactSubtitleBesideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDisclosure;

  @NonNull
  public final ImageView ivMenuItemIcon;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private ItemCustomerServiceContactSubtitleBesideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDisclosure, @NonNull ImageView ivMenuItemIcon,
      @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgDisclosure = imgDisclosure;
    this.ivMenuItemIcon = ivMenuItemIcon;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerServiceContactSubtitleBesideBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerServiceContactSubtitleBesideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached. Attaching twice
    // would throw, which is why the inflater gets false when attachToParent may add it below.
    View root = inflater.inflate(R.layout.item_customer_service_contact_subtitle_beside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerServiceContactSubtitleBesideBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // The checks run icon-last order: disclosure, icon, subtitle, title. When several are missing,
    // the first in this order is the one named.
    missingId: {
      id = R.id.img_disclosure;
      ImageView imgDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (imgDisclosure == null) {
        break missingId;
      }

      id = R.id.iv_menu_item_icon;
      ImageView ivMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuItemIcon == null) {
        break missingId;
      }

      // The subtitle uses the same txt_subtitle id as the other contact layout. Only the layout
      // file decides where it sits relative to the title.
      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root class throws ClassCastException only here,
      // after the child lookups have passed.
      return new ItemCustomerServiceContactSubtitleBesideBinding((LinearLayout) rootView,
          imgDisclosure, ivMenuItemIcon, txtSubtitle, txtTitle);
    }
    // With txt_title missing, for example, the three earlier lookups succeed, id is left as
    // R.id.txt_title, and the thrown message ends in id/txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
