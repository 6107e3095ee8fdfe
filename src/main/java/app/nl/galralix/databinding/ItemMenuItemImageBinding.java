/*
 * Wraps the item_menu_item_image layout, whose root is itself the single ImageView, so bind needs
 * no child lookup and only checks for null and casts.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.nl.galralix.R;

public final class ItemMenuItemImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgMenuItem;

  private ItemMenuItemImageBinding(@NonNull ImageView rootView, @NonNull ImageView imgMenuItem) {
    this.rootView = rootView;
    this.imgMenuItem = imgMenuItem;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuItemImageBinding bind(@NonNull View rootView) {
    // Without this check a null root would cast without error and yield a binding with null
    // fields; here it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // imgMenuItem and rootView end up as the same ImageView.
    ImageView imgMenuItem = (ImageView) rootView;

    return new ItemMenuItemImageBinding((ImageView) rootView, imgMenuItem);
  }
}
