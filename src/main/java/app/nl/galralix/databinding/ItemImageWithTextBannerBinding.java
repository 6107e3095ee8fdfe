/*
 * Binds item_image_with_text_banner, a FrameLayout root holding a card with a background image,
 * leading icon, caption text and button. Either inflate method passes the new tree to bind, which
 * resolves five children by id and builds the binding only if all are found, else throws a
 * NullPointerException naming the first missing id. The root is exposed both through getRoot and
 * as rootLayout.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemImageWithTextBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnBannerDeal;

  @NonNull
  public final ImageView ivBannerDealBackground;

  @NonNull
  public final ImageView ivBannerLeadingIcon;

  @NonNull
  public final CardView rlDealBanner;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tvBannerDealCaption;

  private ItemImageWithTextBannerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnBannerDeal, @NonNull ImageView ivBannerDealBackground,
      @NonNull ImageView ivBannerLeadingIcon, @NonNull CardView rlDealBanner,
      @NonNull FrameLayout rootLayout, @NonNull TextView tvBannerDealCaption) {
    this.rootView = rootView;
    this.btnBannerDeal = btnBannerDeal;
    this.ivBannerDealBackground = ivBannerDealBackground;
    this.ivBannerLeadingIcon = ivBannerLeadingIcon;
    this.rlDealBanner = rlDealBanner;
    this.rootLayout = rootLayout;
    this.tvBannerDealCaption = tvBannerDealCaption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageWithTextBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached banner with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageWithTextBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to resolve the root's layout params; addView below attaches it and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_image_with_text_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageWithTextBannerBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step leaves the block with id naming that step; if the caption is
    // absent, the four earlier lookups succeed and the exception reports tv_banner_deal_caption.
    missingId: {
      id = R.id.btn_banner_deal;
      AppCompatButton btnBannerDeal = ViewBindings.findChildViewById(rootView, id);
      if (btnBannerDeal == null) {
        break missingId;
      }

      id = R.id.iv_banner_deal_background;
      ImageView ivBannerDealBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerDealBackground == null) {
        break missingId;
      }

      id = R.id.iv_banner_leading_icon;
      ImageView ivBannerLeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerLeadingIcon == null) {
        break missingId;
      }

      id = R.id.rl_deal_banner;
      CardView rlDealBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlDealBanner == null) {
        break missingId;
      }

      // Taken from the root itself, so no id is assigned and the caption lookup below still
      // reports its own id on failure; the cast throws ClassCastException if the top view is not a
      // FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.tv_banner_deal_caption;
      TextView tvBannerDealCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerDealCaption == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so rootView and rootLayout are the
      // same FrameLayout.
      return new ItemImageWithTextBannerBinding((FrameLayout) rootView, btnBannerDeal,
          ivBannerDealBackground, ivBannerLeadingIcon, rlDealBanner, rootLayout, tvBannerDealCaption
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
