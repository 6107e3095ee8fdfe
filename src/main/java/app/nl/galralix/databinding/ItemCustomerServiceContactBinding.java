/*
 * Binds a customer service contact row that has a leading icon, a title and subtitle, and a
 * disclosure image. inflate loads item_customer_service_contact, attaches it only on request, and
 * delegates to bind. bind looks up the four children by id in a fixed order and fails fast on the
 * first absent one. The resulting object only holds references and does not change any view.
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

public final class ItemCustomerServiceContactBinding implements ViewBinding {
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

  private ItemCustomerServiceContactBinding(@NonNull LinearLayout rootView,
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
  public static ItemCustomerServiceContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerServiceContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps attachment under this method's control. With attachToParent true the root
    // is added exactly once, by the next lines.
    View root = inflater.inflate(R.layout.item_customer_service_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerServiceContactBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id is assigned before each lookup, so whichever check breaks out leaves the id of that view
    // for the error message after the block.
    missingId: {
      id = R.id.img_disclosure;
      // The declared ImageView type acts as a cast on the found view, so a non-ImageView under
      // img_disclosure throws ClassCastException instead of reaching the missing-view path.
      ImageView imgDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (imgDisclosure == null) {
        break missingId;
      }

      id = R.id.iv_menu_item_icon;
      ImageView ivMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuItemIcon == null) {
        break missingId;
      }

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

      // This is reached only if all four lookups returned non-null, which is what makes the
      // @NonNull on every field hold.
      return new ItemCustomerServiceContactBinding((LinearLayout) rootView, imgDisclosure,
          ivMenuItemIcon, txtSubtitle, txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
