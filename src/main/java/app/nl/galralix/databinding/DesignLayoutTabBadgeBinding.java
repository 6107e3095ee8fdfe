/*
 * Binds a tab layout on a LinearLayout root holding two TextViews, a title and a badge. bind looks
 * up the badge first and the title second; both are required, so a layout lacking either makes
 * bind throw rather than return a partial binding.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class DesignLayoutTabBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  // The layout id tv_tab_badge maps to the camel case field tvTabBadge, and tv_tab_title likewise
  // to tvTabTitle.
  @NonNull
  public final TextView tvTabBadge;

  @NonNull
  public final TextView tvTabTitle;

  private DesignLayoutTabBadgeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTabBadge,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabBadge = tvTabBadge;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignLayoutTabBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignLayoutTabBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.design_layout_tab_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignLayoutTabBadgeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_tab_badge;
      TextView tvTabBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvTabBadge == null) {
        break missingId;
      }

      // Reached only after the badge was found; if the title is missing, id is tv_tab_title when
      // the block is left.
      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      return new DesignLayoutTabBadgeBinding((LinearLayout) rootView, tvTabBadge, tvTabTitle);
    }
    // getResourceName resolves the int id against the root's resources, producing the name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
