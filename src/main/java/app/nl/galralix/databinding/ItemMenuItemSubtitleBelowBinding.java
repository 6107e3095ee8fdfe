/*
 * Gives typed access to a menu row with an icon, a title, a subtitle and a disclosure element that
 * has its own nested binding. bind resolves the four children in order and wraps the disclosure
 * view in ElementDisclosureBinding. It returns a binding only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first absent id.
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

public final class ItemMenuItemSubtitleBelowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ElementDisclosureBinding imgDisclosure;

  @NonNull
  public final ImageView ivMenuItemIcon;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private ItemMenuItemSubtitleBelowBinding(@NonNull LinearLayout rootView,
      @NonNull ElementDisclosureBinding imgDisclosure, @NonNull ImageView ivMenuItemIcon,
      @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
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
  public static ItemMenuItemSubtitleBelowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuItemSubtitleBelowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_item_subtitle_below, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuItemSubtitleBelowBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; for example, if txt_subtitle is absent, the break leaves
    // id as R.id.txt_subtitle and that name is reported.
    missingId: {
      id = R.id.img_disclosure;
      // Found as a plain View because it is handed to ElementDisclosureBinding.bind rather than
      // stored directly.
      View imgDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (imgDisclosure == null) {
        break missingId;
      }
      // Called before the remaining lookups, so any exception it throws for the nested views
      // propagates before the icon, subtitle or title is checked.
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

      // The LinearLayout cast comes last, so a root of another type fails with ClassCastException
      // only after all children were found.
      return new ItemMenuItemSubtitleBelowBinding((LinearLayout) rootView, binding_imgDisclosure,
          ivMenuItemIcon, txtSubtitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
