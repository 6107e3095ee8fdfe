/*
 * Holds typed references to the list_item_multideal row: a disclosure image, a details container,
 * a title and the root LinearLayout. Callers get an instance from inflate, which inflates the
 * layout and then binds it, or from bind on an already inflated view. bind checks each required
 * child by id before it constructs the binding, and stops at the first one it cannot find with a
 * NullPointerException carrying that id's resource name.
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

public final class ListItemMultidealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivListItemDisclosure;

  /**
   * A LinearLayout found by id inside the row, distinct from llListItem, which is the root.
   */
  @NonNull
  public final LinearLayout llItemDetails;

  @NonNull
  public final LinearLayout llListItem;

  @NonNull
  public final TextView tvItemTitle;

  private ListItemMultidealBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivListItemDisclosure, @NonNull LinearLayout llItemDetails,
      @NonNull LinearLayout llListItem, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivListItemDisclosure = ivListItemDisclosure;
    this.llItemDetails = llItemDetails;
    this.llListItem = llListItem;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMultidealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMultidealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView lets parent shape the layout parameters
    // even when the view is not attached; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_multideal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMultidealBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_list_item_disclosure;
      ImageView ivListItemDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (ivListItemDisclosure == null) {
        break missingId;
      }

      id = R.id.ll_item_details;
      LinearLayout llItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (llItemDetails == null) {
        break missingId;
      }

      // Not a lookup: the root cast to LinearLayout, so a differently typed root throws
      // ClassCastException here.
      LinearLayout llListItem = (LinearLayout) rootView;

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ListItemMultidealBinding((LinearLayout) rootView, ivListItemDisclosure,
          llItemDetails, llListItem, tvItemTitle);
    }
    // id is set before each lookup, so after the break it names the one that came back null, for
    // example ll_item_details when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
