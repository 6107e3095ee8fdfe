/*
 * Binds the sheet_sub_drawer layout, whose root is itself a RecyclerView, so the root and
 * rvVoucher are the same object. Both inflate overloads end in bind, which only checks for null
 * and casts the root; it does no child lookup.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.nl.galralix.R;

public final class SheetSubDrawerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvVoucher;

  private SheetSubDrawerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvVoucher) {
    this.rootView = rootView;
    this.rvVoucher = rvVoucher;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetSubDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetSubDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attachment happens
    // separately below.
    View root = inflater.inflate(R.layout.sheet_sub_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetSubDrawerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no children to search, and a root that is not a RecyclerView throws
    // ClassCastException here.
    RecyclerView rvVoucher = (RecyclerView) rootView;

    return new SheetSubDrawerBinding((RecyclerView) rootView, rvVoucher);
  }
}
