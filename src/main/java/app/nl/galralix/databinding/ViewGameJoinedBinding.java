/*
 * Connects the view_game_joined layout to typed fields: a ScrollView root holding a LinearLayout
 * and five GameImageView and TextView pairs. inflate loads the layout and passes the root to bind.
 * bind requires all eleven children by id in a fixed order and throws a NullPointerException
 * naming the first missing one. The root is cast to ScrollView only when the binding is built.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.features.game.GameImageView;

public final class ViewGameJoinedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This is a child found by id under the ScrollView, so the layout must give that LinearLayout
   * the joined_view id.
   */
  @NonNull
  public final LinearLayout joinedView;

  @NonNull
  public final GameImageView playerFive;

  @NonNull
  public final GameImageView playerFour;

  @NonNull
  public final GameImageView playerOne;

  @NonNull
  public final GameImageView playerThree;

  @NonNull
  public final GameImageView playerTwo;

  @NonNull
  public final TextView tvPlayerFive;

  @NonNull
  public final TextView tvPlayerFour;

  @NonNull
  public final TextView tvPlayerOne;

  @NonNull
  public final TextView tvPlayerThree;

  @NonNull
  public final TextView tvPlayerTwo;

  private ViewGameJoinedBinding(@NonNull ScrollView rootView, @NonNull LinearLayout joinedView,
      @NonNull GameImageView playerFive, @NonNull GameImageView playerFour,
      @NonNull GameImageView playerOne, @NonNull GameImageView playerThree,
      @NonNull GameImageView playerTwo, @NonNull TextView tvPlayerFive,
      @NonNull TextView tvPlayerFour, @NonNull TextView tvPlayerOne,
      @NonNull TextView tvPlayerThree, @NonNull TextView tvPlayerTwo) {
    this.rootView = rootView;
    this.joinedView = joinedView;
    this.playerFive = playerFive;
    this.playerFour = playerFour;
    this.playerOne = playerOne;
    this.playerThree = playerThree;
    this.playerTwo = playerTwo;
    this.tvPlayerFive = tvPlayerFive;
    this.tvPlayerFour = tvPlayerFour;
    this.tvPlayerOne = tvPlayerOne;
    this.tvPlayerThree = tvPlayerThree;
    this.tvPlayerTwo = tvPlayerTwo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so the value passed to bind is the
    // ScrollView root. attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.view_game_joined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameJoinedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // joined_view is checked before any player view, so a layout without it reports that id even
      // if the players are also absent.
      id = R.id.joined_view;
      LinearLayout joinedView = ViewBindings.findChildViewById(rootView, id);
      if (joinedView == null) {
        break missingId;
      }

      // The player images come next and then their texts, each in alphabetical id order (five,
      // four, one, three, two). That order decides which missing id is reported first.
      id = R.id.player_five;
      GameImageView playerFive = ViewBindings.findChildViewById(rootView, id);
      if (playerFive == null) {
        break missingId;
      }

      id = R.id.player_four;
      GameImageView playerFour = ViewBindings.findChildViewById(rootView, id);
      if (playerFour == null) {
        break missingId;
      }

      id = R.id.player_one;
      GameImageView playerOne = ViewBindings.findChildViewById(rootView, id);
      if (playerOne == null) {
        break missingId;
      }

      id = R.id.player_three;
      GameImageView playerThree = ViewBindings.findChildViewById(rootView, id);
      if (playerThree == null) {
        break missingId;
      }

      id = R.id.player_two;
      GameImageView playerTwo = ViewBindings.findChildViewById(rootView, id);
      if (playerTwo == null) {
        break missingId;
      }

      id = R.id.tv_player_five;
      TextView tvPlayerFive = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerFive == null) {
        break missingId;
      }

      id = R.id.tv_player_four;
      TextView tvPlayerFour = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerFour == null) {
        break missingId;
      }

      id = R.id.tv_player_one;
      TextView tvPlayerOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerOne == null) {
        break missingId;
      }

      id = R.id.tv_player_three;
      TextView tvPlayerThree = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerThree == null) {
        break missingId;
      }

      id = R.id.tv_player_two;
      TextView tvPlayerTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTwo == null) {
        break missingId;
      }

      // The ScrollView cast happens only after every lookup succeeds. A root of another type
      // therefore fails with ClassCastException instead of the missing-view exception.
      return new ViewGameJoinedBinding((ScrollView) rootView, joinedView, playerFive, playerFour,
          playerOne, playerThree, playerTwo, tvPlayerFive, tvPlayerFour, tvPlayerOne,
          tvPlayerThree, tvPlayerTwo);
    }
    // id holds the failed lookup. For example, if only tv_player_two is missing, every other
    // lookup passes and that id's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
