/*
 * Binds the deal-listview layout, whose root is a ScrollViewBottomFade, to two custom ListView
 * fields and two TextViews. Both inflate overloads funnel into bind. bind checks the four child
 * ids in a fixed order and either builds the binding or throws a NullPointerException naming the
 * first id that is absent.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.ListView;
import app.nl.galralix.view.ScrollViewBottomFade;

public final class FragmentDealListviewBinding implements ViewBinding {
  /**
   * Typed as ScrollViewBottomFade from app.nl.galralix.view. getRoot returns it with that type, so
   * callers can use it without a cast.
   */
  @NonNull
  private final ScrollViewBottomFade rootView;

  /**
   * ListView here is the class from app.nl.galralix.view, not android.widget.ListView.
   */
  @NonNull
  public final ListView listview;

  /**
   * Same custom ListView type as listview, but a separate view found under its own id.
   */
  @NonNull
  public final ListView listviewRecurringContracts;

  @NonNull
  public final TextView txtOtherPaymentMethods;

  @NonNull
  public final TextView txtRecurringContracts;

  /**
   * Private; only bind calls it, with four views that are all non-null.
   */
  private FragmentDealListviewBinding(@NonNull ScrollViewBottomFade rootView,
      @NonNull ListView listview, @NonNull ListView listviewRecurringContracts,
      @NonNull TextView txtOtherPaymentMethods, @NonNull TextView txtRecurringContracts) {
    this.rootView = rootView;
    this.listview = listview;
    this.listviewRecurringContracts = listviewRecurringContracts;
    this.txtOtherPaymentMethods = txtOtherPaymentMethods;
    this.txtRecurringContracts = txtRecurringContracts;
  }

  @Override
  @NonNull
  public ScrollViewBottomFade getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root passed to bind is the ScrollViewBottomFade itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_deal_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealListviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of checks: listview, listview_recurring_contracts, txt_other_payment_methods,
      // txt_recurring_contracts. If listview and txt_recurring_contracts are both missing, only
      // listview is reported.
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.listview_recurring_contracts;
      ListView listviewRecurringContracts = ViewBindings.findChildViewById(rootView, id);
      if (listviewRecurringContracts == null) {
        break missingId;
      }

      id = R.id.txt_other_payment_methods;
      TextView txtOtherPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherPaymentMethods == null) {
        break missingId;
      }

      id = R.id.txt_recurring_contracts;
      TextView txtRecurringContracts = ViewBindings.findChildViewById(rootView, id);
      if (txtRecurringContracts == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ScrollViewBottomFade,
      // even when all four children were found.
      return new FragmentDealListviewBinding((ScrollViewBottomFade) rootView, listview,
          listviewRecurringContracts, txtOtherPaymentMethods, txtRecurringContracts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
