/*
 * Binds a layout rooted in a DrawerLayout, holding an app bar, a toolbar and a fragment container,
 * to typed fields. inflate creates the tree and calls bind, which resolves the children and throws
 * before construction if one is missing, so every field is set exactly once and never null.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityFragementBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The very object held in rootView, since bind casts the root instead of searching for a child;
   * getRoot and this field return the same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFragementBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout fragmentContainer, @NonNull DrawerLayout rootLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fragmentContainer = fragmentContainer;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout parameters; attachToParent true
    // therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_fragement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragementBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run app_bar, fragment_container, then toolbar, and the first that returns null
    // decides which id the exception names.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Taken by cast, not by search, so it cannot be the missing view and id keeps
      // R.id.fragment_container until the toolbar lookup; a root that is not a DrawerLayout throws
      // ClassCastException.
      DrawerLayout rootLayout = (DrawerLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFragementBinding((DrawerLayout) rootView, appBar, fragmentContainer,
          rootLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
