/*
 * Ties the list_deal_multideal_single layout to typed fields: a LinearLayoutCompat root holding a
 * RecyclerView. Callers either inflate the layout, optionally attaching it to a parent, or pass an
 * already inflated view; both paths end in bind, which finds the RecyclerView or fails.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ListDealMultidealSingleBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, because bind casts the one root view for both fields.
   */
  public final LinearLayoutCompat rootLayout;

  public final RecyclerView rvMultiDeals;

  private ListDealMultidealSingleBinding(LinearLayoutCompat rootView,
      LinearLayoutCompat rootLayout, RecyclerView rvMultiDeals) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.rvMultiDeals = rvMultiDeals;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ListDealMultidealSingleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListDealMultidealSingleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_deal_multideal_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListDealMultidealSingleBinding bind(View rootView) {
    // Throws ClassCastException if the given root is not a LinearLayoutCompat.
    LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

    int id = R.id.rv_multi_deals;
    RecyclerView rvMultiDeals = ViewBindings.findChildViewById(rootView, id);
    // A layout lacking rv_multi_deals fails here with its resource name instead of yielding a null
    // field.
    if (rvMultiDeals == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ListDealMultidealSingleBinding((LinearLayoutCompat) rootView, rootLayout,
        rvMultiDeals);
  }
}
