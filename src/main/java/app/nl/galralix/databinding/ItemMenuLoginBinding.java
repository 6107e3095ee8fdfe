/*
 * Gives typed access to a LinearLayout row holding an avatar placeholder image and a login message
 * text. bind looks both up by id, image first, and builds the binding only when both exist.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemMenuLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatarPlaceholder;

  @NonNull
  public final TextView tvLoginMessage;

  private ItemMenuLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatarPlaceholder, @NonNull TextView tvLoginMessage) {
    this.rootView = rootView;
    this.ivAvatarPlaceholder = ivAvatarPlaceholder;
    this.tvLoginMessage = tvLoginMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_login, parent, false);
    // parent must be non-null here. addView runs after inflation, so bind always gets the inflated
    // root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view it was seeking, for example R.id.iv_avatar_placeholder when the image is
    // missing.
    missingId: {
      id = R.id.iv_avatar_placeholder;
      ImageView ivAvatarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_login_message;
      TextView tvLoginMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginMessage == null) {
        break missingId;
      }

      return new ItemMenuLoginBinding((LinearLayout) rootView, ivAvatarPlaceholder, tvLoginMessage);
    }
    // Reported as NullPointerException with the name, e.g.
    // "app.nl.galralix:id/tv_login_message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
