/*
 * Inflates dropdown_country_spinner_item and binds its LinearLayout root to one required TextView,
 * txt_country. Either inflate overload ends in bind. bind returns the binding when the text view
 * is present and otherwise throws a NullPointerException with the id's resource name.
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

/**
 * A view binding class for the layout file R.layout.dropdown_country_spinner_item.
 *
 * <p>Provides access to the views in the layout file.
 */
@SuppressWarnings("unused")
public final class DropdownCountrySpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCountry;

  private DropdownCountrySpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCountry) {
    this.rootView = rootView;
    this.txtCountry = txtCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownCountrySpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownCountrySpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the row takes that parent's layout params but is not attached unless
    // attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.dropdown_country_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownCountrySpinnerItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // With a single lookup, any failure here names txt_country. The same id appears in the country
    // code item layouts and is found separately under each root.
    missingId: {
      id = R.id.txt_country;
      TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      return new DropdownCountrySpinnerItemBinding((LinearLayout) rootView, txtCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
