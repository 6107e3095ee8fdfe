/*
 * Wraps the interactive banner layout in typed view fields. Inflate builds the view tree from the
 * layout resource, may add it to a parent, and always passes it to bind. Bind resolves seven child
 * views by id in a fixed order and takes the root FrameLayout itself for the rootLayout field. It
 * throws as soon as any lookup comes back empty. Instances are built only by bind, so each field
 * is assigned once and holds a non-null view.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemInteractiveBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnActionDate;

  @NonNull
  public final TextView btnActionPeople;

  @NonNull
  public final TextView btnBannerInteractive;

  @NonNull
  public final RelativeLayout interactiveBannerBackground;

  @NonNull
  public final ImageView ivBannerInteractiveLeadingIcon;

  @NonNull
  public final CardView rlDealResponsiveBanner;

  /**
   * Same object as rootView, obtained by casting rather than by lookup, so the root FrameLayout
   * can be reached through a public field as well as through getRoot.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tvBannerInteractiveCaption;

  private ItemInteractiveBannerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnActionDate, @NonNull TextView btnActionPeople,
      @NonNull TextView btnBannerInteractive, @NonNull RelativeLayout interactiveBannerBackground,
      @NonNull ImageView ivBannerInteractiveLeadingIcon,
      @NonNull CardView rlDealResponsiveBanner, @NonNull FrameLayout rootLayout,
      @NonNull TextView tvBannerInteractiveCaption) {
    this.rootView = rootView;
    this.btnActionDate = btnActionDate;
    this.btnActionPeople = btnActionPeople;
    this.btnBannerInteractive = btnBannerInteractive;
    this.interactiveBannerBackground = interactiveBannerBackground;
    this.ivBannerInteractiveLeadingIcon = ivBannerInteractiveLeadingIcon;
    this.rlDealResponsiveBanner = rlDealResponsiveBanner;
    this.rootLayout = rootLayout;
    this.tvBannerInteractiveCaption = tvBannerInteractiveCaption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractiveBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the banner root rather than the parent; a given
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_interactive_banner, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveBannerBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_action_date;
      // findChildViewById returns null when nothing below the root carries the id. Lookups run in
      // constructor-argument order, so if btn_action_people and tv_banner_interactive_caption are
      // both absent, id still holds btn_action_people when the block exits.
      TextView btnActionDate = ViewBindings.findChildViewById(rootView, id);
      if (btnActionDate == null) {
        break missingId;
      }

      id = R.id.btn_action_people;
      TextView btnActionPeople = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPeople == null) {
        break missingId;
      }

      id = R.id.btn_banner_interactive;
      TextView btnBannerInteractive = ViewBindings.findChildViewById(rootView, id);
      if (btnBannerInteractive == null) {
        break missingId;
      }

      id = R.id.interactive_banner_background;
      RelativeLayout interactiveBannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (interactiveBannerBackground == null) {
        break missingId;
      }

      id = R.id.iv_banner_interactive_leading_icon;
      ImageView ivBannerInteractiveLeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerInteractiveLeadingIcon == null) {
        break missingId;
      }

      id = R.id.rl_deal_responsive_banner;
      CardView rlDealResponsiveBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlDealResponsiveBanner == null) {
        break missingId;
      }

      // The root is taken by cast and id is left unchanged here. A root that is not a FrameLayout
      // throws ClassCastException at this point, before the caption lookup runs.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.tv_banner_interactive_caption;
      TextView tvBannerInteractiveCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerInteractiveCaption == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; rootView and rootLayout are passed the same
      // view.
      return new ItemInteractiveBannerBinding((FrameLayout) rootView, btnActionDate,
          btnActionPeople, btnBannerInteractive, interactiveBannerBackground,
          ivBannerInteractiveLeadingIcon, rlDealResponsiveBanner, rootLayout,
          tvBannerInteractiveCaption);
    }
    // Resolves the last id tried into its resource name so that the unchecked exception names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
