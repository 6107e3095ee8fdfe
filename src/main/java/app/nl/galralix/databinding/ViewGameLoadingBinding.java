/*
 * Connects the view_game_loading layout to typed fields: a RelativeLayout root holding a
 * current-player GameImageView, its text, two percent labels and a view called loaderActive.
 * inflate loads the layout and passes the root to bind. bind looks up the five children in a fixed
 * order, casts the root between lookups, and builds the binding or throws a NullPointerException
 * naming the first missing id.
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
import app.nl.galralix.features.game.GameImageView;

public final class ViewGameLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GameImageView currentPlayer;

  @NonNull
  public final TextView label100Percent;

  @NonNull
  public final TextView labelZeroPercent;

  /**
   * This field is typed as plain View, so any view class carrying the loader_active id satisfies
   * the lookup.
   */
  @NonNull
  public final View loaderActive;

  /**
   * This is the root RelativeLayout itself, assigned by cast rather than found by id.
   */
  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final TextView tvCurrentPlayer;

  private ViewGameLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull GameImageView currentPlayer, @NonNull TextView label100Percent,
      @NonNull TextView labelZeroPercent, @NonNull View loaderActive,
      @NonNull RelativeLayout loadingView, @NonNull TextView tvCurrentPlayer) {
    this.rootView = rootView;
    this.currentPlayer = currentPlayer;
    this.label100Percent = label100Percent;
    this.labelZeroPercent = labelZeroPercent;
    this.loaderActive = loaderActive;
    this.loadingView = loadingView;
    this.tvCurrentPlayer = tvCurrentPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added by hand, so bind gets the layout root. A
    // null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.view_game_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run current_player, label_100_percent, label_zero_percent, loader_active, then
      // tv_current_player. When several are missing, the earliest one in this order is reported.
      id = R.id.current_player;
      GameImageView currentPlayer = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayer == null) {
        break missingId;
      }

      id = R.id.label_100_percent;
      TextView label100Percent = ViewBindings.findChildViewById(rootView, id);
      if (label100Percent == null) {
        break missingId;
      }

      id = R.id.label_zero_percent;
      TextView labelZeroPercent = ViewBindings.findChildViewById(rootView, id);
      if (labelZeroPercent == null) {
        break missingId;
      }

      id = R.id.loader_active;
      View loaderActive = ViewBindings.findChildViewById(rootView, id);
      if (loaderActive == null) {
        break missingId;
      }

      // The cast sits after loader_active and before tv_current_player, so a root that is not a
      // RelativeLayout throws ClassCastException at this point.
      RelativeLayout loadingView = (RelativeLayout) rootView;

      id = R.id.tv_current_player;
      TextView tvCurrentPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPlayer == null) {
        break missingId;
      }

      return new ViewGameLoadingBinding((RelativeLayout) rootView, currentPlayer, label100Percent,
          labelZeroPercent, loaderActive, loadingView, tvCurrentPlayer);
    }
    // id is the resource id of the lookup that returned null, and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
