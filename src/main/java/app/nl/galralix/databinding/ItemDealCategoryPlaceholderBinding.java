/*
 * Binds the category placeholder layout, a RelativeLayout root with a card, an image placeholder
 * and a text list, to typed fields. The inflate overloads create the view tree and hand it to
 * bind, which checks the three child ids in order and throws with the resource name of the first
 * missing id. The root itself is exposed twice, as rootView and as containerRelativeLayout.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemDealCategoryPlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Same object as the root, not a separate child; bind fills it from the root cast rather than
   * from an id lookup.
   */
  @NonNull
  public final RelativeLayout containerRelativeLayout;

  @NonNull
  public final ConstraintLayout imagePlaceholder;

  @NonNull
  public final LinearLayout textList;

  private ItemDealCategoryPlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull RelativeLayout containerRelativeLayout,
      @NonNull ConstraintLayout imagePlaceholder, @NonNull LinearLayout textList) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.containerRelativeLayout = containerRelativeLayout;
    this.imagePlaceholder = imagePlaceholder;
    this.textList = textList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealCategoryPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealCategoryPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent, when given, only shapes the layout params,
    // and the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_deal_category_placeholder, parent, false);
    // Requires parent to be non-null when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealCategoryPlaceholderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the root view itself plays this role.
      RelativeLayout containerRelativeLayout = (RelativeLayout) rootView;

      id = R.id.imagePlaceholder;
      ConstraintLayout imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.textList;
      LinearLayout textList = ViewBindings.findChildViewById(rootView, id);
      if (textList == null) {
        break missingId;
      }

      return new ItemDealCategoryPlaceholderBinding((RelativeLayout) rootView, cardView,
          containerRelativeLayout, imagePlaceholder, textList);
    }
    // id is the last value assigned before the break, so it names exactly the first child found
    // missing. The children are checked in the order cardView, imagePlaceholder, textList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
