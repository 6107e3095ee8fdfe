/*
 * Binds the menu_item_favorite layout, whose root is itself the single app-defined
 * FavoriteImageView, so binding needs no child lookups.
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

public final class MenuItemFavoriteBinding implements ViewBinding {
  @NonNull
  private final FavoriteImageView rootView;

  /**
   * The same object as the root view, held a second time under the field name.
   */
  @NonNull
  public final FavoriteImageView miFavorite;

  private MenuItemFavoriteBinding(@NonNull FavoriteImageView rootView,
      @NonNull FavoriteImageView miFavorite) {
    this.rootView = rootView;
    this.miFavorite = miFavorite;
  }

  @Override
  @NonNull
  public FavoriteImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_item_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemFavoriteBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is just rootView, before
    // any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to find, the only other failure is a root that is not a FavoriteImageView,
    // which throws ClassCastException.
    FavoriteImageView miFavorite = (FavoriteImageView) rootView;

    return new MenuItemFavoriteBinding((FavoriteImageView) rootView, miFavorite);
  }
}
