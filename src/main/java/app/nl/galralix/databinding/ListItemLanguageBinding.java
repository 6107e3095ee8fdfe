/*
 * Wraps the list_item_language row in typed fields for an indicator image, an icon, a label and
 * the root. Views come either from inflate, which inflates the layout and forwards to bind, or
 * from bind applied to a view that already exists. bind throws a NullPointerException naming the
 * first absent id; otherwise it returns a binding that holds the views it found.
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

public final class ListItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so if it is absent it is reported before any other missing child.
   */
  @NonNull
  public final ImageView activeIcon;

  @NonNull
  public final ImageView ivListItemIcon;

  @NonNull
  public final LinearLayout llListItem;

  @NonNull
  public final TextView tvLabelOne;

  private ListItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView activeIcon,
      @NonNull ImageView ivListItemIcon, @NonNull LinearLayout llListItem,
      @NonNull TextView tvLabelOne) {
    this.rootView = rootView;
    this.activeIcon = activeIcon;
    this.ivListItemIcon = ivListItemIcon;
    this.llListItem = llListItem;
    this.tvLabelOne = tvLabelOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it is needed only when attachToParent is true, because the inflater
    // itself is told not to attach.
    View root = inflater.inflate(R.layout.list_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.activeIcon;
      ImageView activeIcon = ViewBindings.findChildViewById(rootView, id);
      if (activeIcon == null) {
        break missingId;
      }

      id = R.id.iv_list_item_icon;
      ImageView ivListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivListItemIcon == null) {
        break missingId;
      }

      // The root reused under a second name; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      LinearLayout llListItem = (LinearLayout) rootView;

      id = R.id.tv_label_one;
      TextView tvLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOne == null) {
        break missingId;
      }

      return new ListItemLanguageBinding((LinearLayout) rootView, activeIcon, ivListItemIcon,
          llListItem, tvLabelOne);
    }
    // With three lookups, the message names whichever of activeIcon, iv_list_item_icon or
    // tv_label_one failed first, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
