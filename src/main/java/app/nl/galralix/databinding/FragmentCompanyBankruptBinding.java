/*
 * Binds the company-bankrupt layout, a RelativeLayout holding a go-back Button and a message
 * TextView, to typed fields. Both inflate overloads forward to bind, which looks up the two views
 * in order and throws a NullPointerException naming the first missing id.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FragmentCompanyBankruptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGoBack;

  @NonNull
  public final TextView txtBankruptMessage;

  /**
   * Private; only bind calls it, and only after both lookups returned non-null views.
   */
  private FragmentCompanyBankruptBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGoBack,
      @NonNull TextView txtBankruptMessage) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.txtBankruptMessage = txtBankruptMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyBankruptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyBankruptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and it is added to the parent afterwards only when
    // attachToParent is true. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_company_bankrupt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyBankruptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_go_back is checked before txt_bankrupt_message, so when both are absent the error
      // names btn_go_back.
      id = R.id.btn_go_back;
      Button btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.txt_bankrupt_message;
      TextView txtBankruptMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtBankruptMessage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, even though both children were found.
      return new FragmentCompanyBankruptBinding((RelativeLayout) rootView, btnGoBack,
          txtBankruptMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
