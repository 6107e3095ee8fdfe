/*
 * Binds the change-meter layout, whose RelativeLayout root has no children referenced by id. bind
 * only checks for null and casts the root. The root is kept twice, as rootView and as wrapperView,
 * and both refer to one object.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.nl.galralix.R;

public final class ViewChangeMeterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout wrapperView;

  private ViewChangeMeterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout wrapperView) {
    this.rootView = rootView;
    this.wrapperView = wrapperView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangeMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangeMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_change_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangeMeterBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so this explicit check is the only guard against a null view.
    // Its message names the parameter instead of a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    RelativeLayout wrapperView = (RelativeLayout) rootView;

    return new ViewChangeMeterBinding((RelativeLayout) rootView, wrapperView);
  }
}
