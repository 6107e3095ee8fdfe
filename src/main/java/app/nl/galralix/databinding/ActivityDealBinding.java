/*
 * Wraps the deal screen layout, whose only required child is the bottomSheetDrawer subtree, bound
 * through its own nested binding. inflate creates the layout and hands the root to bind; the root
 * must be a ConstraintLayout and is also exposed as rootLayout.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ActivityDealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SheetDrawerBinding bottomSheetDrawer;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ActivityDealBinding(@NonNull ConstraintLayout rootView,
      @NonNull SheetDrawerBinding bottomSheetDrawer, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    // A binding built over the bottomSheetDrawer view, not the view itself; the views inside it
    // are reached through this object's fields.
    this.bottomSheetDrawer = bottomSheetDrawer;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottomSheetDrawer;
      View bottomSheetDrawer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDrawer == null) {
        break missingId;
      }
      // Runs only after the view was found, and any exception from the nested bind leaves this
      // method unchanged.
      SheetDrawerBinding binding_bottomSheetDrawer = SheetDrawerBinding.bind(bottomSheetDrawer);

      // A root of any other type throws a ClassCastException here, not the missing-ID message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivityDealBinding((ConstraintLayout) rootView, binding_bottomSheetDrawer,
          rootLayout);
    }
    // The only ID that can be reported is bottomSheetDrawer, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
