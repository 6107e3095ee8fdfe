/*
 * Holds typed references to the deal gallery layout: an app bar, an image list, a close image and
 * a toolbar. inflate creates the layout and passes the root to bind. bind finds each of the four
 * IDs in order and throws a NullPointerException naming the first one absent. Unlike the other
 * layouts, the root here is a RelativeLayout, and no separate field aliases it.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityDealGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field and ID both keep the capitalized name AppBar, which differs from the app_bar ID used by
   * other layouts.
   */
  @NonNull
  public final AppBarLayout AppBar;

  @NonNull
  public final RecyclerView dealImagesRecycler;

  @NonNull
  public final ImageView fabClose;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDealGalleryBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout AppBar,
      @NonNull RecyclerView dealImagesRecycler, @NonNull ImageView fabClose,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.AppBar = AppBar;
    this.dealImagesRecycler = dealImagesRecycler;
    this.fabClose = fabClose;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand, so bind always receives the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_deal_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it identifies exactly the view that was
    // missing.
    missingId: {
      id = R.id.AppBar;
      AppBarLayout AppBar = ViewBindings.findChildViewById(rootView, id);
      if (AppBar == null) {
        break missingId;
      }

      id = R.id.dealImagesRecycler;
      RecyclerView dealImagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dealImagesRecycler == null) {
        break missingId;
      }

      id = R.id.fab_close;
      // Declared as ImageView, so a view with ID fab_close of an unrelated class fails with a
      // ClassCastException at this assignment.
      ImageView fabClose = ViewBindings.findChildViewById(rootView, id);
      if (fabClose == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here, after all four
      // lookups have passed.
      return new ActivityDealGalleryBinding((RelativeLayout) rootView, AppBar, dealImagesRecycler,
          fabClose, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
