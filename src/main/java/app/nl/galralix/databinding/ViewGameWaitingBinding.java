/*
 * Connects the view_game_waiting layout, whose binding holds only its LinearLayout root, to typed
 * fields. bind needs no child lookups and only casts the root, which is stored both as getRoot and
 * as waitingView.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.nl.galralix.R;

public final class ViewGameWaitingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, not a separate child.
   */
  @NonNull
  public final LinearLayout waitingView;

  private ViewGameWaitingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout waitingView) {
    this.rootView = rootView;
    this.waitingView = waitingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added, so bind receives the LinearLayout itself. A
    // null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.view_game_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameWaitingBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so there is no missing-id path, and a null argument is
    // reported with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    LinearLayout waitingView = (LinearLayout) rootView;

    return new ViewGameWaitingBinding((LinearLayout) rootView, waitingView);
  }
}
