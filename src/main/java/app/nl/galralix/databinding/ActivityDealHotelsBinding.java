/*
 * Wraps a deal hotels layout that declares no required child views, so bind only checks for null
 * and casts the root. The root must be a ConstraintLayout and is exposed both through getRoot and
 * through rootLayout.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.nl.galralix.R;

public final class ActivityDealHotelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ActivityDealHotelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealHotelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealHotelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_deal_hotels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealHotelsBinding bind(@NonNull View rootView) {
    // With no lookup to dereference rootView, a null root would pass the casts below and be
    // stored. This check makes a null root fail at once instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootLayout and rootView end up as the same object, and a root of another type throws a
    // ClassCastException here.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    return new ActivityDealHotelsBinding((ConstraintLayout) rootView, rootLayout);
  }
}
