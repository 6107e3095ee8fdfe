/*
 * Wraps the sheet_voucher layout, a single RecyclerView that serves both as the root and as
 * rvVouchers. Inflation goes through bind, which needs no child search, only a null check and a
 * cast.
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

public final class SheetVoucherBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvVouchers;

  private SheetVoucherBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvVouchers) {
    this.rootView = rootView;
    this.rvVouchers = rvVouchers;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means the parent's layout
    // params apply to the root whether or not it is attached.
    View root = inflater.inflate(R.layout.sheet_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetVoucherBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, before a binding exists.
    RecyclerView rvVouchers = (RecyclerView) rootView;

    return new SheetVoucherBinding((RecyclerView) rootView, rvVouchers);
  }
}
