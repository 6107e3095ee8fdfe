/*
 * Gives typed access to one category slider item: a ConstraintLayout holding a content wrapper, an
 * icon, a title and a badge text. inflate builds the tree and passes its root to bind. bind stores
 * that root in two fields and looks up the four children in a fixed order. It stops at the first
 * one that is absent.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemCategorySliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout categoryButtonContainer;

  @NonNull
  public final ConstraintLayout contentWrapper;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTabBadge;

  private ItemCategorySliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout categoryButtonContainer, @NonNull ConstraintLayout contentWrapper,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView tvTabBadge) {
    this.rootView = rootView;
    this.categoryButtonContainer = categoryButtonContainer;
    this.contentWrapper = contentWrapper;
    this.icon = icon;
    this.title = title;
    this.tvTabBadge = tvTabBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySliderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    ConstraintLayout categoryButtonContainer = (ConstraintLayout) rootView;

    int id;
    // Lookups run in this order and stop at the first miss. If both icon and title are absent,
    // only icon is reported, because id still holds R.id.icon when the block is left.
    missingId: {
      id = R.id.content_wrapper;
      ConstraintLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_tab_badge;
      TextView tvTabBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvTabBadge == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as categoryButtonContainer, so
      // getRoot() and that field return the same view.
      return new ItemCategorySliderBinding((ConstraintLayout) rootView, categoryButtonContainer,
          contentWrapper, icon, title, tvTabBadge);
    }
    // Reached only through a break, with id naming the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
