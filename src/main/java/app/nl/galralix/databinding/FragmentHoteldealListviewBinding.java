/*
 * Binds the hotel deal list layout, whose root is a ScrollViewBottomFade, to a binding with a
 * single SDRecyclerView field. The inflate overloads inflate the layout, attach it only when
 * asked, and pass the tree to bind. bind looks up the list by id and builds the binding, or throws
 * NullPointerException naming the id if it is absent.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.SDRecyclerView;
import app.nl.galralix.view.ScrollViewBottomFade;

public final class FragmentHoteldealListviewBinding implements ViewBinding {
  @NonNull
  private final ScrollViewBottomFade rootView;

  @NonNull
  public final SDRecyclerView listview;

  private FragmentHoteldealListviewBinding(@NonNull ScrollViewBottomFade rootView,
      @NonNull SDRecyclerView listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public ScrollViewBottomFade getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoteldealListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoteldealListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a non-null parent is required only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hoteldeal_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoteldealListviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listview;
      SDRecyclerView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // A root that is not a ScrollViewBottomFade fails on this cast even when the list view
      // exists.
      return new FragmentHoteldealListviewBinding((ScrollViewBottomFade) rootView, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
