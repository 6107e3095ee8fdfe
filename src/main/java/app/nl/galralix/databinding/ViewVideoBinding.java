/*
 * Binds the view_video layout, a ConstraintLayout holding a play button image, an ExoPlayer
 * StyledPlayerView and a preview image, to public fields. inflate creates the root and hands it to
 * bind. bind looks up the three children in a fixed order: play image, player view, preview image.
 * The first one that is absent stops the search, and bind throws a NullPointerException naming
 * that child's resource. The root is cast to ConstraintLayout only after all three are found.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class ViewVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView playImageView;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ImageView previewImageView;

  private ViewVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView playImageView,
      @NonNull StyledPlayerView playerView, @NonNull ImageView previewImageView) {
    this.rootView = rootView;
    this.playImageView = playImageView;
    this.playerView = playerView;
    this.previewImageView = previewImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and the root is added afterwards if asked. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing, only the play image is
      // reported.
      id = R.id.playImageView;
      ImageView playImageView = ViewBindings.findChildViewById(rootView, id);
      if (playImageView == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.previewImageView;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the children
      // have already been found.
      return new ViewVideoBinding((ConstraintLayout) rootView, playImageView, playerView,
          previewImageView);
    }
    // getResourceName turns the integer id left by the failed step into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
