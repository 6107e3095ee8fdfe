/*
 * Maps the item_notification_enable layout onto a checkbox, an image and a title. inflate builds
 * the tree and hands it to bind, which looks up the three children by id in a fixed order. Only
 * when all three are found is the binding built, so its fields are never null; otherwise the first
 * missing id is reported by resource name.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemNotificationEnableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxNotificationEnable;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final TextView txtTitle;

  private ItemNotificationEnableBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkboxNotificationEnable, @NonNull ImageView imgExpand,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.checkboxNotificationEnable = checkboxNotificationEnable;
    this.imgExpand = imgExpand;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationEnableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent-derived layout params. The
    // manual addView then requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationEnableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups search only the root's descendants. If both the checkbox and the title were
      // absent, only checkbox_notification_enable is reported, because it is checked first.
      id = R.id.checkbox_notification_enable;
      AppCompatCheckBox checkboxNotificationEnable = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNotificationEnable == null) {
        break missingId;
      }

      id = R.id.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemNotificationEnableBinding((LinearLayout) rootView, checkboxNotificationEnable,
          imgExpand, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
