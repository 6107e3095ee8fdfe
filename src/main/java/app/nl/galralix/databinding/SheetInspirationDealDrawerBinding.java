/*
 * Binds the sheet_inspiration_deal_drawer layout, a LinearLayout root that contains a
 * RecyclerView. inflate builds the tree and passes it to bind, which casts the root and finds the
 * list by ID. The private constructor then fixes both references, so drawerContainer and getRoot
 * return the same LinearLayout.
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

public final class SheetInspirationDealDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drawerContainer;

  @NonNull
  public final RecyclerView recyclerview;

  private SheetInspirationDealDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawerContainer, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.drawerContainer = drawerContainer;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetInspirationDealDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetInspirationDealDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. The add below needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_inspiration_deal_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetInspirationDealDrawerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before the recyclerview check.
      LinearLayout drawerContainer = (LinearLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new SheetInspirationDealDrawerBinding((LinearLayout) rootView, drawerContainer,
          recyclerview);
    }
    // Only one lookup can break, so id here is always R.id.recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
