/*
 * Gives typed access to the views of the activity_rock_paper_scissor layout. inflate builds the
 * tree from that layout and passes its root to bind, which looks up ten descendants by id and
 * throws at the first one that is absent, naming it in the message. The private constructor runs
 * only once every lookup has succeeded. The root must be a ConstraintLayout, returned by getRoot
 * and also stored as rootLayout.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.features.game.GameImageView;
import app.nl.galralix.features.game.GameView;
import app.nl.galralix.utils.PicassoRelativeLayout;

public final class ActivityRockPaperScissorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * The three game buttons share the GameImageView type and are distinguished only by id, so each
   * field is bound to whichever view carries btn_paper, btn_scissor or btn_stone.
   */
  @NonNull
  public final GameImageView btnPaper;

  @NonNull
  public final GameImageView btnScissor;

  @NonNull
  public final GameImageView btnStone;

  /**
   * A second LinearLayout besides bottomContainer; its id is resolved from a different R class
   * than the rest, see bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PicassoRelativeLayout gameBackground;

  @NonNull
  public final GameView gameView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A plain ImageView found by id within the layout, not the system status bar.
   */
  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topContainer;

  /**
   * Only bind calls this, after every lookup succeeded, so no argument is null; rootView and
   * rootLayout are the same object.
   */
  private ActivityRockPaperScissorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull GameImageView btnPaper,
      @NonNull GameImageView btnScissor, @NonNull GameImageView btnStone,
      @NonNull LinearLayout container, @NonNull PicassoRelativeLayout gameBackground,
      @NonNull GameView gameView, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView statusBar, @NonNull Toolbar toolbar, @NonNull RelativeLayout topContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnPaper = btnPaper;
    this.btnScissor = btnScissor;
    this.btnStone = btnStone;
    this.container = container;
    this.gameBackground = gameBackground;
    this.gameView = gameView;
    this.rootLayout = rootLayout;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRockPaperScissorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRockPaperScissorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; attaching is done below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rock_paper_scissor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRockPaperScissorBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id being searched, so
    // the code after it can name that view; the order means btn_paper is reported before btn_stone
    // if both are gone.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_paper;
      GameImageView btnPaper = ViewBindings.findChildViewById(rootView, id);
      if (btnPaper == null) {
        break missingId;
      }

      id = R.id.btn_scissor;
      GameImageView btnScissor = ViewBindings.findChildViewById(rootView, id);
      if (btnScissor == null) {
        break missingId;
      }

      id = R.id.btn_stone;
      GameImageView btnStone = ViewBindings.findChildViewById(rootView, id);
      if (btnStone == null) {
        break missingId;
      }

      // This id comes from the R class of nl.galralix.inputs, not from this app's R. The
      // layout's container view must carry that id, and renaming it there breaks this lookup.
      id = nl.galralix.inputs.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.game_background;
      PicassoRelativeLayout gameBackground = ViewBindings.findChildViewById(rootView, id);
      if (gameBackground == null) {
        break missingId;
      }

      id = R.id.game_view;
      GameView gameView = ViewBindings.findChildViewById(rootView, id);
      if (gameView == null) {
        break missingId;
      }

      // The root itself becomes rootLayout by cast, as the child search does not match the root; a
      // root of another class throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.status_bar;
      ImageView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_container;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      return new ActivityRockPaperScissorBinding((ConstraintLayout) rootView, bottomContainer,
          btnPaper, btnScissor, btnStone, container, gameBackground, gameView, rootLayout,
          statusBar, toolbar, topContainer);
    }
    // getResourceName gives the full name of whichever id failed, for example one ending in
    // id/game_view when the game view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
