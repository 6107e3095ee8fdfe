/*
 * Binds the item_avatar layout, whose RelativeLayout root must hold a GameImageView with id
 * img_avatar. inflate builds the views and passes them to bind.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.features.game.GameImageView;

public final class ItemAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GameImageView imgAvatar;

  private ItemAvatarBinding(@NonNull RelativeLayout rootView, @NonNull GameImageView imgAvatar) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds layout params into inflation. Whether the view is added to it depends
    // on attachToParent, and a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.item_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarBinding bind(@NonNull View rootView) {
    // With just one required child, bind checks it directly instead of using a labeled block to
    // carry the failing id.
    int id = R.id.img_avatar;
    GameImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
    if (imgAvatar == null) {
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    // Reached only once the avatar view is found; the root cast still throws if the root is not a
    // RelativeLayout.
    return new ItemAvatarBinding((RelativeLayout) rootView, imgAvatar);
  }
}
