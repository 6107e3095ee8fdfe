/*
 * Connects the view_game_joined_backup layout to typed fields: five GameImageView slots, each
 * paired with a TextView, inside a LinearLayout root. inflate loads the layout and gives the root
 * to bind. bind casts the root and then requires all ten children by id. If a lookup fails it
 * stops at that child and throws a NullPointerException naming its id. The root serves as both
 * getRoot and joinedView.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.features.game.GameImageView;

public final class ViewGameJoinedBackupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root LinearLayout itself, not a child looked up by id.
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

  private ViewGameJoinedBackupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout joinedView, @NonNull GameImageView playerFive,
      @NonNull GameImageView playerFour, @NonNull GameImageView playerOne,
      @NonNull GameImageView playerThree, @NonNull GameImageView playerTwo,
      @NonNull TextView tvPlayerFive, @NonNull TextView tvPlayerFour, @NonNull TextView tvPlayerOne,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameJoinedBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameJoinedBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added by hand, so bind gets the layout root. A
    // null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.view_game_joined_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameJoinedBackupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child exists.
      LinearLayout joinedView = (LinearLayout) rootView;

      // The images are checked first and then the texts, each set in alphabetical order of id name
      // (five, four, one, three, two). For example, with player_one and player_two both missing,
      // player_one is reported.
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

      // This is reached only when all ten lookups returned non-null, which matches the NonNull
      // promise on each public field.
      return new ViewGameJoinedBackupBinding((LinearLayout) rootView, joinedView, playerFive,
          playerFour, playerOne, playerThree, playerTwo, tvPlayerFive, tvPlayerFour, tvPlayerOne,
          tvPlayerThree, tvPlayerTwo);
    }
    // id is the resource id of the first null lookup, and its name is added to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
