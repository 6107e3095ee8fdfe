/*
 * Gives typed access to the badge layout's root ConstraintLayout, its icon and its label. Both
 * inflate overloads end in bind. bind finds each child by id and either returns a binding with
 * every field set or throws, naming the first view it could not find.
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

public final class ItemLongerValidBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind casts the root itself into this field rather than looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final ImageView pillIcon;

  @NonNull
  public final TextView pillLabel;

  private ItemLongerValidBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainView, @NonNull ImageView pillIcon,
      @NonNull TextView pillLabel) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.pillIcon = pillIcon;
    this.pillLabel = pillLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLongerValidBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLongerValidBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, not the parent;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.item_longer_valid_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLongerValidBadgeBinding bind(@NonNull View rootView) {
    ConstraintLayout mainView = (ConstraintLayout) rootView;

    int id;
    // id is assigned before each lookup so that a break leaves it holding the first missing id.
    // For example, with pill_icon found and pill_label absent, id ends as R.id.pill_label.
    missingId: {
      id = R.id.pill_icon;
      ImageView pillIcon = ViewBindings.findChildViewById(rootView, id);
      if (pillIcon == null) {
        break missingId;
      }

      id = R.id.pill_label;
      TextView pillLabel = ViewBindings.findChildViewById(rootView, id);
      if (pillLabel == null) {
        break missingId;
      }

      return new ItemLongerValidBadgeBinding((ConstraintLayout) rootView, mainView, pillIcon,
          pillLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "app.nl.galralix:id/pill_label".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
