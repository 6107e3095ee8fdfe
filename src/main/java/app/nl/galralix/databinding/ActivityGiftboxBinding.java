/*
 * Binds the gift box screen's layout to typed fields: an app bar, a toolbar and a main content
 * ConstraintLayout under a ConstraintLayout root. inflate delegates to bind, which resolves the
 * children in field order. If a child is missing, bind throws and names the first missing id
 * before any binding exists.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityGiftboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A child found by the giftbox_main_activity_view id, unlike rootLayout, which bind takes from
   * the root by cast.
   */
  @NonNull
  public final ConstraintLayout giftboxMainActivityView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityGiftboxBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout giftboxMainActivityView, @NonNull ConstraintLayout rootLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.giftboxMainActivityView = giftboxMainActivityView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only lends layout parameters; addView then
    // attaches, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_giftbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftboxBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // The order of lookups is app_bar, giftbox_main_activity_view, then toolbar; a break from any
    // of them carries its id to getResourceName below.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.giftbox_main_activity_view;
      ConstraintLayout giftboxMainActivityView = ViewBindings.findChildViewById(rootView, id);
      if (giftboxMainActivityView == null) {
        break missingId;
      }

      // No search for the root, and id is left unchanged; a root of another type throws
      // ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is cast again for the private
      // rootView field.
      return new ActivityGiftboxBinding((ConstraintLayout) rootView, appBar,
          giftboxMainActivityView, rootLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
