/*
 * Wraps the link row layout in typed views. Inflate builds the row, may add it to a parent, and
 * passes it to bind. Bind looks up six child views by id in a fixed order and reuses the root
 * LinearLayout itself as itemLinkWrapper. It throws as soon as one lookup fails. Since only bind
 * builds instances, every public field is set once and is non-null.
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

public final class ItemLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWrapperCount;

  @NonNull
  public final ImageView imgDisclosure;

  /**
   * Same view as the root, obtained by cast in bind rather than by id lookup.
   */
  @NonNull
  public final LinearLayout itemLinkWrapper;

  @NonNull
  public final ImageView ivLinkItemIcon;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private ItemLinkBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flWrapperCount,
      @NonNull ImageView imgDisclosure, @NonNull LinearLayout itemLinkWrapper,
      @NonNull ImageView ivLinkItemIcon, @NonNull TextView txtCount, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.flWrapperCount = flWrapperCount;
    this.imgDisclosure = imgDisclosure;
    this.itemLinkWrapper = itemLinkWrapper;
    this.ivLinkItemIcon = ivLinkItemIcon;
    this.txtCount = txtCount;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the row has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false so this returns the row root; a given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_link, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_wrapper_count;
      // Returns null if no descendant carries the id. The order is count wrapper, disclosure,
      // icon, count, subtitle, then title. For example, with both txt_count and txt_title absent,
      // the error names txt_count.
      FrameLayout flWrapperCount = ViewBindings.findChildViewById(rootView, id);
      if (flWrapperCount == null) {
        break missingId;
      }

      id = R.id.img_disclosure;
      ImageView imgDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (imgDisclosure == null) {
        break missingId;
      }

      // Taken by cast without reassigning id. A root that is not a LinearLayout throws
      // ClassCastException here, before the icon lookup runs.
      LinearLayout itemLinkWrapper = (LinearLayout) rootView;

      id = R.id.iv_link_item_icon;
      ImageView ivLinkItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkItemIcon == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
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

      // Every lookup has succeeded by this point; rootView and itemLinkWrapper are passed the same
      // object.
      return new ItemLinkBinding((LinearLayout) rootView, flWrapperCount, imgDisclosure,
          itemLinkWrapper, ivLinkItemIcon, txtCount, txtSubtitle, txtTitle);
    }
    // Resolves the last id tried into its resource name for the unchecked exception's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
