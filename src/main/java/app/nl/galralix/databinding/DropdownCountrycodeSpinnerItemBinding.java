/*
 * Inflates dropdown_countrycode_spinner_item and binds its LinearLayout root to a flag image and
 * two text views, one for the country and one for the country code. Both inflate overloads lead to
 * bind, which resolves iv_flag, txt_country and txt_country_code in that order. It then builds the
 * binding or throws, naming the first missing id.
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
 * A view binding class for the layout file R.layout.dropdown_countrycode_spinner_item.
 *
 * <p>Provides access to the views in the layout file.
 */
@SuppressWarnings("unused")
public final class DropdownCountrycodeSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtCountryCode;

  /**
   * Only bind calls this private constructor, after checking each of the three views for null.
   */
  private DropdownCountrycodeSpinnerItemBinding(@NonNull LinearLayout rootView,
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
  public static DropdownCountrycodeSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownCountrycodeSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching by hand afterwards keeps root as the inflated
    // row for bind, since an attaching inflate returns the parent instead.
    View root = inflater.inflate(R.layout.dropdown_countrycode_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownCountrycodeSpinnerItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // If iv_flag is found but txt_country is not, the break leaves id set to txt_country, and that
    // name goes into the message.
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

      return new DropdownCountrycodeSpinnerItemBinding((LinearLayout) rootView, ivFlag, txtCountry,
          txtCountryCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
