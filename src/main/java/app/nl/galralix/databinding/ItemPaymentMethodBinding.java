/*
 * Maps the item_payment_method layout onto seven typed children, including a delete container, a
 * logo and three text views, under a LinearLayout root. inflate builds the tree and passes it to
 * bind. bind resolves the children in a fixed order and constructs the binding only when all are
 * present; otherwise it throws a NullPointerException naming the first absent id. Every public
 * field of a returned instance is therefore non-null.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the view with id btn_delete must be a FrameLayout or the lookup in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout btnDelete;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgDisclosure;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView txtMeta;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private ItemPaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnDelete,
      @NonNull View divider, @NonNull ImageView imgDisclosure, @NonNull ImageView imgLogo,
      @NonNull TextView txtMeta, @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.divider = divider;
    this.imgDisclosure = imgDisclosure;
    this.imgLogo = imgLogo;
    this.txtMeta = txtMeta;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the root then has no parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the inflater returns the layout's own root, which bind expects.
    // Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_delete;
      // Only descendants of rootView are searched, so a root that itself carried this id would not
      // count.
      FrameLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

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

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.txt_meta;
      TextView txtMeta = ViewBindings.findChildViewById(rootView, id);
      if (txtMeta == null) {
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

      return new ItemPaymentMethodBinding((LinearLayout) rootView, btnDelete, divider,
          imgDisclosure, imgLogo, txtMeta, txtSubtitle, txtTitle);
    }
    // For example, with btn_delete present but divider absent, id is R.id.divider here and the
    // message ends with package:id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
