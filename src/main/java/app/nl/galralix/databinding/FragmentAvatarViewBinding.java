/*
 * Binds the fragment_avatar_view layout. Its root is a PicassoRelativeLayout exposed both through
 * getRoot and as listAvatarBackground, and it holds a RecyclerView rvAvatar and a Toolbar found by
 * id. bind casts the root first, then looks up rv_avatar and toolbar in that order, throwing a
 * NullPointerException that names the first one missing.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.utils.PicassoRelativeLayout;

public final class FragmentAvatarViewBinding implements ViewBinding {
  @NonNull
  private final PicassoRelativeLayout rootView;

  /**
   * Same object as rootView under a separate name; no lookup by id is done for it.
   */
  @NonNull
  public final PicassoRelativeLayout listAvatarBackground;

  @NonNull
  public final RecyclerView rvAvatar;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAvatarViewBinding(@NonNull PicassoRelativeLayout rootView,
      @NonNull PicassoRelativeLayout listAvatarBackground, @NonNull RecyclerView rvAvatar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.listAvatarBackground = listAvatarBackground;
    this.rvAvatar = rvAvatar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public PicassoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_avatar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatarViewBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup and before any null check, so a root of the wrong type
    // throws ClassCastException without reaching the id lookups.
    PicassoRelativeLayout listAvatarBackground = (PicassoRelativeLayout) rootView;

    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // When a lookup breaks out, id still names it; for example, toolbar when rv_avatar is found
    // but toolbar is not.
    missingId: {
      id = R.id.rv_avatar;
      RecyclerView rvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAvatarViewBinding((PicassoRelativeLayout) rootView,
          listAvatarBackground, rvAvatar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
