/*
 * Gives typed access to the list_item_default row: a disclosure image, an icon, three labels and
 * the root LinearLayout. inflate builds the view tree from that layout and passes it to bind. bind
 * resolves the children by id in a fixed order and builds the binding only when every one is
 * present. The root is exposed twice, through getRoot and as llListItem.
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

public final class ListItemDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivListItemDisclosure;

  @NonNull
  public final ImageView ivListItemIcon;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final LinearLayout llListItem;

  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvLabelThree;

  @NonNull
  public final TextView tvLabelTwo;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up view for
   * null.
   */
  private ListItemDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivListItemDisclosure, @NonNull ImageView ivListItemIcon,
      @NonNull LinearLayout llListItem, @NonNull TextView tvLabelOne,
      @NonNull TextView tvLabelThree, @NonNull TextView tvLabelTwo) {
    this.rootView = rootView;
    this.ivListItemDisclosure = ivListItemDisclosure;
    this.ivListItemIcon = ivListItemIcon;
    this.llListItem = llListItem;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelThree = tvLabelThree;
    this.tvLabelTwo = tvLabelTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: no parent for layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below does that only on request, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDefaultBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_list_item_disclosure;
      ImageView ivListItemDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (ivListItemDisclosure == null) {
        break missingId;
      }

      id = R.id.iv_list_item_icon;
      ImageView ivListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivListItemIcon == null) {
        break missingId;
      }

      // Cast, not lookup; it sits between the image and label lookups, so a root of another type
      // throws ClassCastException only if both images were found.
      LinearLayout llListItem = (LinearLayout) rootView;

      id = R.id.tv_label_one;
      TextView tvLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOne == null) {
        break missingId;
      }

      id = R.id.tv_label_three;
      TextView tvLabelThree = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelThree == null) {
        break missingId;
      }

      id = R.id.tv_label_two;
      TextView tvLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTwo == null) {
        break missingId;
      }

      return new ListItemDefaultBinding((LinearLayout) rootView, ivListItemDisclosure,
          ivListItemIcon, llListItem, tvLabelOne, tvLabelThree, tvLabelTwo);
    }
    // Ids are checked in the order disclosure, icon, label one, label three, label two, and the
    // first absent one is the one named; if both tv_label_one and tv_label_two are missing, only
    // tv_label_one appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
