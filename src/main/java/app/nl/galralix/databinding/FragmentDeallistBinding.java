/*
 * Binds the deal-list layout, a RelativeLayout root containing the RecyclerView rv, to typed
 * fields. The root is exposed twice: once through getRoot and once as the dealList field. bind
 * casts the root first and then requires rv, throwing a NullPointerException naming rv when it is
 * absent.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FragmentDeallistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView and getRoot(). It has no id lookup of its own, so it can never be the
   * view reported as missing.
   */
  @NonNull
  public final RelativeLayout dealList;

  @NonNull
  public final RecyclerView rv;

  private FragmentDeallistBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout dealList,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.dealList = dealList;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeallistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeallistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind's cast applies to this layout's root rather than to the
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_deallist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeallistBinding bind(@NonNull View rootView) {
    // The root view itself is the deal list container.
    RelativeLayout dealList = (RelativeLayout) rootView;

    // The dealList cast above runs before any lookup, so a root of another type fails with
    // ClassCastException before rv is ever checked.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The second cast of rootView yields the same object as dealList, so the two fields are
      // identical references.
      return new FragmentDeallistBinding((RelativeLayout) rootView, dealList, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
