/*
 * Binds one voucher item layout: a RecyclerView of codes and a transferred-info text, inside a
 * LinearLayout root. bind looks up the two children by id and reuses the root itself as
 * voucherItemContainer. A binding therefore needs only two successful lookups.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FragmentVoucherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView codesRecyclerView;

  @NonNull
  public final TextView transferredInfoTextView;

  /**
   * Same object as rootView, so changes made through this field and through getRoot affect one
   * view.
   */
  @NonNull
  public final LinearLayout voucherItemContainer;

  private FragmentVoucherItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView codesRecyclerView, @NonNull TextView transferredInfoTextView,
      @NonNull LinearLayout voucherItemContainer) {
    this.rootView = rootView;
    this.codesRecyclerView = codesRecyclerView;
    this.transferredInfoTextView = transferredInfoTextView;
    this.voucherItemContainer = voucherItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the item root, which bind needs.
    // When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_voucher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.codesRecyclerView;
      RecyclerView codesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (codesRecyclerView == null) {
        break missingId;
      }

      id = R.id.transferredInfoTextView;
      TextView transferredInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferredInfoTextView == null) {
        break missingId;
      }

      // No lookup is made for voucherItemContainer: the root view itself is used, cast to
      // LinearLayout, so this step never reaches the missing-view error.
      LinearLayout voucherItemContainer = (LinearLayout) rootView;

      return new FragmentVoucherItemBinding((LinearLayout) rootView, codesRecyclerView,
          transferredInfoTextView, voucherItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
