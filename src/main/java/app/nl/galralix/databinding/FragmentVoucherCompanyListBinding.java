/*
 * Binds a layout whose only required child is the SDRecyclerView under rv_voucherlist, inside a
 * RelativeLayout root. inflate builds the tree, and bind resolves that single view, returning a
 * binding or throwing when it is absent.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.SDRecyclerView;

public final class FragmentVoucherCompanyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SDRecyclerView rvVoucherlist;

  private FragmentVoucherCompanyListBinding(@NonNull RelativeLayout rootView,
      @NonNull SDRecyclerView rvVoucherlist) {
    this.rootView = rootView;
    this.rvVoucherlist = rvVoucherlist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_voucher_company_list, parent, false);
    // Attaching happens only after inflation with attachToRoot false, so the binding's root is the
    // inflated view itself rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherCompanyListBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup there is one exit path: when rv_voucherlist is absent, id still holds its
    // value for the error message.
    missingId: {
      id = R.id.rv_voucherlist;
      SDRecyclerView rvVoucherlist = ViewBindings.findChildViewById(rootView, id);
      if (rvVoucherlist == null) {
        break missingId;
      }

      return new FragmentVoucherCompanyListBinding((RelativeLayout) rootView, rvVoucherlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
