/*
 * Gives typed access to the element_icon_favorite layout, whose root is a FavoriteImageView. bind
 * checks the root for null and casts it, and the same view backs both getRoot and ivFavorite.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.nl.galralix.R;
import app.nl.galralix.view.FavoriteImageView;

public final class ElementIconFavoriteBinding implements ViewBinding {
  @NonNull
  private final FavoriteImageView rootView;

  /**
   * The root view itself, since the id belongs to the root; bind fills it from the same cast as
   * rootView.
   */
  @NonNull
  public final FavoriteImageView ivFavorite;

  private ElementIconFavoriteBinding(@NonNull FavoriteImageView rootView,
      @NonNull FavoriteImageView ivFavorite) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
  }

  @Override
  @NonNull
  public FavoriteImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementIconFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementIconFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the FavoriteImageView because attachToRoot is false; addView attaches
    // it only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.element_icon_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementIconFavoriteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is needed because the view with this id is the root; a root of any other type
    // throws ClassCastException here.
    FavoriteImageView ivFavorite = (FavoriteImageView) rootView;

    return new ElementIconFavoriteBinding((FavoriteImageView) rootView, ivFavorite);
  }
}
