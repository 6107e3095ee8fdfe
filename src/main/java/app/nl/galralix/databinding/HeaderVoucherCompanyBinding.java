/*
 * Binds the header_voucher_company layout, a LinearLayout root holding one required TextView.
 * inflate creates the tree and passes it to bind, which finds txt_vouchers_company_header or
 * throws, so a returned binding always has both references set.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class HeaderVoucherCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtVouchersCompanyHeader;

  private HeaderVoucherCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtVouchersCompanyHeader) {
    this.rootView = rootView;
    this.txtVouchersCompanyHeader = txtVouchersCompanyHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderVoucherCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderVoucherCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the returned view the layout's root.
    // The separate addView attaches it only when asked, and parent must be non-null then.
    View root = inflater.inflate(R.layout.header_voucher_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderVoucherCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_vouchers_company_header;
      TextView txtVouchersCompanyHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtVouchersCompanyHeader == null) {
        break missingId;
      }

      return new HeaderVoucherCompanyBinding((LinearLayout) rootView, txtVouchersCompanyHeader);
    }
    // Reached only when the lookup above fails; id still holds R.id.txt_vouchers_company_header,
    // so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
