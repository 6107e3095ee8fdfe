/*
 * Binds view_search_tag_cloud_list, whose root is a LinearLayout. That root is also exposed as
 * llTagCloudContainer, and the only child looked up is an SDRecyclerView. inflate creates the tree
 * and calls bind, which either builds the binding or throws naming the missing recycler view id.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.SDRecyclerView;

public final class ViewSearchTagCloudListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTagCloudContainer;

  @NonNull
  public final SDRecyclerView tagCloudRecyclerView;

  private ViewSearchTagCloudListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTagCloudContainer, @NonNull SDRecyclerView tagCloudRecyclerView) {
    this.rootView = rootView;
    this.llTagCloudContainer = llTagCloudContainer;
    this.tagCloudRecyclerView = tagCloudRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchTagCloudListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchTagCloudListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_search_tag_cloud_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchTagCloudListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by a cast, not a lookup, so llTagCloudContainer and getRoot are the
      // same object. The cast throws ClassCastException for a non-LinearLayout root before any
      // child lookup.
      LinearLayout llTagCloudContainer = (LinearLayout) rootView;
      id = R.id.tag_cloud_recycler_view;
      // The generic result is cast to SDRecyclerView at this assignment, so a view with this id of
      // another type throws ClassCastException rather than reaching the null check.
      SDRecyclerView tagCloudRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagCloudRecyclerView == null) {
        break missingId;
      }

      return new ViewSearchTagCloudListBinding((LinearLayout) rootView, llTagCloudContainer,
          tagCloudRecyclerView);
    }
    // Only one lookup can fail here, so the message always names tag_cloud_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
