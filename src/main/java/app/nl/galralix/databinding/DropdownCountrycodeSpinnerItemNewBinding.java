/*
 * Inflates dropdown_countrycode_spinner_item_new and binds its LinearLayout root to the same three
 * ids as the other country code item: iv_flag, txt_country and txt_country_code. Both inflate
 * overloads lead to bind. bind checks those ids in order and either builds the binding or throws a
 * NullPointerException naming the first one missing.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

/**
 * A view binding class for the layout file R.layout.dropdown_countrycode_spinner_item_new.
 *
 * <p>Provides access to the views in the layout file.
 */
@SuppressWarnings("unused")
public final class DropdownCountrycodeSpinnerItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtCountryCode;

  private DropdownCountrycodeSpinnerItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFlag, @NonNull TextView txtCountry, @NonNull TextView txtCountryCode) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.txtCountry = txtCountry;
    this.txtCountryCode = txtCountryCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownCountrycodeSpinnerItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownCountrycodeSpinnerItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this layout resource differs from the other country code binding. The attach step below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dropdown_countrycode_spinner_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownCountrycodeSpinnerItemNewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each lookup searches under rootView, and a failure at any step skips the rest. For example,
    // a missing txt_country_code is reported only when the first two views were found.
    missingId: {
      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.txt_country;
      TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txt_country_code;
      TextView txtCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryCode == null) {
        break missingId;
      }

      return new DropdownCountrycodeSpinnerItemNewBinding((LinearLayout) rootView, ivFlag,
          txtCountry, txtCountryCode);
    }
    // Reached only by a break; id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
