/*
 * Gives typed access to a menu row with an icon, a title and a subtitle, plus a badge and a
 * disclosure element. The badge is a ConstraintLayout container and its text, and the disclosure
 * element has its own nested binding. inflate creates the tree and passes its root to bind, which
 * resolves six ids in order and turns the disclosure view into an ElementDisclosureBinding. bind
 * returns the binding only when all six are present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemMenuItemSubtitleBesideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both badge fields are looked up from the root, so bind does not require badgeText to sit
   * inside badgeContainer.
   */
  @NonNull
  public final ConstraintLayout badgeContainer;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ElementDisclosureBinding imgDisclosure;

  @NonNull
  public final ImageView ivMenuItemIcon;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private ItemMenuItemSubtitleBesideBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout badgeContainer, @NonNull TextView badgeText,
      @NonNull ElementDisclosureBinding imgDisclosure, @NonNull ImageView ivMenuItemIcon,
      @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.badgeText = badgeText;
    this.imgDisclosure = imgDisclosure;
    this.ivMenuItemIcon = ivMenuItemIcon;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuItemSubtitleBesideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuItemSubtitleBesideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_item_subtitle_beside, parent, false);
    // Requires a non-null parent when attachToParent is true; with false, parent only supplies
    // layout params for the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuItemSubtitleBesideBinding bind(@NonNull View rootView) {
    int id;
    // Badge views are checked first, so a layout missing both badgeText and txt_title reports
    // badgeText; id always holds the lookup that broke out.
    missingId: {
      id = R.id.badgeContainer;
      ConstraintLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.img_disclosure;
      View imgDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (imgDisclosure == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence; if it throws, the icon, subtitle and
      // title lookups after it never run.
      ElementDisclosureBinding binding_imgDisclosure = ElementDisclosureBinding.bind(imgDisclosure);

      id = R.id.iv_menu_item_icon;
      ImageView ivMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuItemIcon == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Every field passed here has been checked non-null, matching the @NonNull annotations, but
      // the root cast can still throw ClassCastException.
      return new ItemMenuItemSubtitleBesideBinding((LinearLayout) rootView, badgeContainer,
          badgeText, binding_imgDisclosure, ivMenuItemIcon, txtSubtitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
