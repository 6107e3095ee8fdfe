/*
 * Maps the item_drawer layout, which has a LinearLayout root, onto typed fields for an expand
 * icon, an item icon, a notification count text and a title text. inflate builds the tree and
 * calls bind. bind looks up the four children in order and either returns a complete binding or
 * throws a NullPointerException naming the first id it could not find.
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

public final class ItemDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final ImageView ivDrawerItemIcon;

  /**
   * Only a reference to the TextView; callers set whatever it displays.
   */
  @NonNull
  public final TextView txtNotificationNumber;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; instances come only from bind, after every view has been found.
   */
  private ItemDrawerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgExpand,
      @NonNull ImageView ivDrawerItemIcon, @NonNull TextView txtNotificationNumber,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgExpand = imgExpand;
    this.ivDrawerItemIcon = ivDrawerItemIcon;
    this.txtNotificationNumber = txtNotificationNumber;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, so inflate returns the layout root; the
    // parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.item_drawer, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // findChildViewById returns null when no descendant has the id, and also when the root is
      // not a ViewGroup. In that case this first lookup already fails and img_expand is reported.
      id = R.id.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.iv_drawer_item_icon;
      ImageView ivDrawerItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerItemIcon == null) {
        break missingId;
      }

      id = R.id.txt_notification_number;
      TextView txtNotificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationNumber == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown after all lookups
      // succeed.
      return new ItemDrawerBinding((LinearLayout) rootView, imgExpand, ivDrawerItemIcon,
          txtNotificationNumber, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time, so a returned binding never gives a null for a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
