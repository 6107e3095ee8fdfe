/*
 * Wraps the banner layout in typed views: a background image, a subtitle and a title. Inflate
 * builds the view tree from the layout resource, may attach it to a parent, and calls bind. Bind
 * finds the three views by id, or throws naming the first one it could not find.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemLmdBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBannerSmallBackground;

  @NonNull
  public final TextView txtBannerSubtitle;

  @NonNull
  public final TextView txtBannerTitle;

  private ItemLmdBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBannerSmallBackground, @NonNull TextView txtBannerSubtitle,
      @NonNull TextView txtBannerTitle) {
    this.rootView = rootView;
    this.ivBannerSmallBackground = ivBannerSmallBackground;
    this.txtBannerSubtitle = txtBannerSubtitle;
    this.txtBannerTitle = txtBannerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLmdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the banner root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLmdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the banner root rather than the parent; the
    // parent only shapes layout params.
    View root = inflater.inflate(R.layout.item_lmd_banner, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLmdBannerBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_banner_small_background;
      // Returns null when nothing under the root has the id. Lookups go background, subtitle, then
      // title, so with subtitle and title both absent the error names the subtitle.
      ImageView ivBannerSmallBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerSmallBackground == null) {
        break missingId;
      }

      id = R.id.txt_banner_subtitle;
      TextView txtBannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_banner_title;
      TextView txtBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBannerTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found, so the constructor receives no null.
      return new ItemLmdBannerBinding((RelativeLayout) rootView, ivBannerSmallBackground,
          txtBannerSubtitle, txtBannerTitle);
    }
    // The last id tried is turned into its resource name, so the unchecked exception says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
