/*
 * Binds the sheet_nearby_deal_drawer layout: a LinearLayout root and a RecyclerView called
 * drawerDealList. Both inflate paths end in bind, which casts the root, finds the list, and sets
 * the fields once. container and getRoot refer to the same view.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class SheetNearbyDealDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView drawerDealList;

  private SheetNearbyDealDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView drawerDealList) {
    this.rootView = rootView;
    this.container = container;
    this.drawerDealList = drawerDealList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetNearbyDealDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent shapes the root's layout params; the caller places getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetNearbyDealDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.sheet_nearby_deal_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetNearbyDealDrawerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // A root of another type throws ClassCastException here, before the drawer_deal_list lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.drawer_deal_list;
      RecyclerView drawerDealList = ViewBindings.findChildViewById(rootView, id);
      if (drawerDealList == null) {
        break missingId;
      }

      return new SheetNearbyDealDrawerBinding((LinearLayout) rootView, container, drawerDealList);
    }
    // drawer_deal_list is the only lookup, so its resource name is the one the exception carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
