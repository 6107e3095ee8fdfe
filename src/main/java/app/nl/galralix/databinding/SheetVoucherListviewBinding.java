/*
 * Binds the sheet_voucher_listview layout, a RelativeLayout root holding one required ListView,
 * lvVoucher. Both inflate overloads end in bind, which searches the root's children for that id
 * and throws if it is absent, so a returned binding always holds a non-null list.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class SheetVoucherListviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvVoucher;

  private SheetVoucherListviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvVoucher) {
    this.rootView = rootView;
    this.lvVoucher = lvVoucher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetVoucherListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetVoucherListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_voucher_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetVoucherListviewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below,
    // with id still naming the missing view.
    missingId: {
      id = R.id.lv_voucher;
      ListView lvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (lvVoucher == null) {
        break missingId;
      }

      return new SheetVoucherListviewBinding((RelativeLayout) rootView, lvVoucher);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
