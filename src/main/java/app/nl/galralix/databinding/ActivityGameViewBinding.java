/*
 * Binds the game screen layout: a game container, a message text and an included loading view
 * under a RelativeLayout root. bind looks up each child in order and wraps the included loading
 * view in its own binding. If any lookup fails, it throws with the missing id's resource name.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ActivityGameViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout gameContainer;

  /**
   * Binding for the included loading layout rather than a plain view; its inner views are reached
   * through this object.
   */
  @NonNull
  public final ViewGameLoadingBinding loadingView;

  @NonNull
  public final TextView tvMessage;

  private ActivityGameViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout gameContainer, @NonNull ViewGameLoadingBinding loadingView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.gameContainer = gameContainer;
    this.loadingView = loadingView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; addView attaches separately, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_game_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameViewBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.game_container;
      RelativeLayout gameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, before tv_message is looked up. Only
      // its root is searched here, and ViewGameLoadingBinding.bind handles the rest.
      ViewGameLoadingBinding binding_loadingView = ViewGameLoadingBinding.bind(loadingView);

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityGameViewBinding((RelativeLayout) rootView, gameContainer,
          binding_loadingView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
