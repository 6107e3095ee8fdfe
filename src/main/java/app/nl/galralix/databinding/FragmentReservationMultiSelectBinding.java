/*
 * Binds the multi-select reservation layout: both inflate overloads create the layout and pass its
 * root to bind. bind finds five required children by id and returns a binding holding them
 * together with the root. The first id that cannot be found ends the search and is raised as a
 * NullPointerException naming that resource.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FragmentReservationMultiSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnMultiselect;

  @NonNull
  public final FrameLayout buttonWrapper;

  /**
   * Declared as a plain RecyclerView, unlike the details and overview bindings, where the same
   * rv_voucherlist id is an SDRecyclerView.
   */
  @NonNull
  public final RecyclerView rvVoucherlist;

  @NonNull
  public final TextView tvTotalSelectedVouchers;

  @NonNull
  public final TextView txtContinue;

  private FragmentReservationMultiSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnMultiselect, @NonNull FrameLayout buttonWrapper,
      @NonNull RecyclerView rvVoucherlist, @NonNull TextView tvTotalSelectedVouchers,
      @NonNull TextView txtContinue) {
    this.rootView = rootView;
    this.btnMultiselect = btnMultiselect;
    this.buttonWrapper = buttonWrapper;
    this.rvVoucherlist = rvVoucherlist;
    this.tvTotalSelectedVouchers = tvTotalSelectedVouchers;
    this.txtContinue = txtContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching; parent must be non-null when
    // attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.fragment_reservation_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationMultiSelectBinding bind(@NonNull View rootView) {
    int id;
    // Any break below jumps to the throw with id still set to the lookup that returned null. For
    // example, a missing tv_total_selected_vouchers leaves txt_continue unchecked.
    missingId: {
      id = R.id.btn_multiselect;
      RelativeLayout btnMultiselect = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiselect == null) {
        break missingId;
      }

      id = R.id.button_wrapper;
      FrameLayout buttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.rv_voucherlist;
      RecyclerView rvVoucherlist = ViewBindings.findChildViewById(rootView, id);
      if (rvVoucherlist == null) {
        break missingId;
      }

      id = R.id.tv_total_selected_vouchers;
      TextView tvTotalSelectedVouchers = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSelectedVouchers == null) {
        break missingId;
      }

      id = R.id.txt_continue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of another type fails here
      // with ClassCastException after all five lookups pass.
      return new FragmentReservationMultiSelectBinding((RelativeLayout) rootView, btnMultiselect,
          buttonWrapper, rvVoucherlist, tvTotalSelectedVouchers, txtContinue);
    }
    // No assignment runs after a break, so the id recorded by the last lookup is exactly the one
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
