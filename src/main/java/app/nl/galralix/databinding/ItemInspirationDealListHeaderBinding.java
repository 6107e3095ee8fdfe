/*
 * Wraps the deal list header layout in typed view fields. Inflate builds the view tree from the
 * layout resource, may add it to a parent, and always passes it to bind. Bind looks up each
 * required child by id and stops at the first one that is absent. An instance can only come from
 * bind, so every public field is set once and is never null.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemInspirationDealListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivCloseButton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnicodeIcon;

  private ItemInspirationDealListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull AppCompatImageView ivCloseButton,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tvUnicodeIcon) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivCloseButton = ivCloseButton;
    this.tvTitle = tvTitle;
    this.tvUnicodeIcon = tvUnicodeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspirationDealListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent passed, the inflated root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspirationDealListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach: with attach true it would return the parent rather
    // than the new root, and bind needs the root; the parent here only supplies layout params.
    View root = inflater.inflate(R.layout.item_inspiration_deal_list_header, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspirationDealListHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      // findChildViewById searches below the root and returns null when no view has the id; the
      // lookups run in field order, so if divider and tv_title are both absent, the error names
      // divider.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_close_button;
      AppCompatImageView ivCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unicode_icon;
      AppCompatTextView tvUnicodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvUnicodeIcon == null) {
        break missingId;
      }

      return new ItemInspirationDealListHeaderBinding((ConstraintLayout) rootView, divider,
          ivCloseButton, tvTitle, tvUnicodeIcon);
    }
    // getResourceName turns the numeric id into its resource name for the message; the failure is
    // an unchecked NullPointerException, so callers are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
