/*
 * Binds the sheet_deal_overview layout, a LinearLayout root with three buttons for city selection,
 * filtering and sorting. inflate creates the views and passes the root to bind, which finds each
 * button by ID and returns a binding only if all three exist.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class SheetDealOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCitySelect;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final Button btnSort;

  private SheetDealOverviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnCitySelect,
      @NonNull Button btnFilter, @NonNull Button btnSort) {
    this.rootView = rootView;
    this.btnCitySelect = btnCitySelect;
    this.btnFilter = btnFilter;
    this.btnSort = btnSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDealOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDealOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so bind always receives the inflated root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_deal_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDealOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup; if btn_city_select is present but btn_filter is
    // missing, control leaves the block with id equal to R.id.btn_filter and btn_sort is never
    // looked up.
    missingId: {
      id = R.id.btn_city_select;
      Button btnCitySelect = ViewBindings.findChildViewById(rootView, id);
      if (btnCitySelect == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      Button btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      Button btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three buttons
      // are found.
      return new SheetDealOverviewBinding((LinearLayout) rootView, btnCitySelect, btnFilter,
          btnSort);
    }
    // getResourceName turns the stored id into its full name, so the message names the missing
    // button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
