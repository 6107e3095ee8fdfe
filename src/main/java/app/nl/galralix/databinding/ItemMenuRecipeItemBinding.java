/*
 * Gives typed access to a LinearLayout row with three TextViews: tv_menu_current, tv_menu_from and
 * tv_menu_name. bind resolves them and fails fast on the first absent id, so callers get a binding
 * only when all three are present.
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

public final class ItemMenuRecipeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMenuCurrent;

  @NonNull
  public final TextView tvMenuFrom;

  @NonNull
  public final TextView tvMenuName;

  private ItemMenuRecipeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMenuCurrent, @NonNull TextView tvMenuFrom,
      @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.tvMenuCurrent = tvMenuCurrent;
    this.tvMenuFrom = tvMenuFrom;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuRecipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuRecipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_recipe_item, parent, false);
    // addView on a null parent would throw, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuRecipeItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups start with tv_menu_current, the order in which id is overwritten. If tv_menu_from is
    // missing, tv_menu_name is never searched and the error names tv_menu_from.
    missingId: {
      id = R.id.tv_menu_current;
      TextView tvMenuCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuCurrent == null) {
        break missingId;
      }

      id = R.id.tv_menu_from;
      TextView tvMenuFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuFrom == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      return new ItemMenuRecipeItemBinding((LinearLayout) rootView, tvMenuCurrent, tvMenuFrom,
          tvMenuName);
    }
    // The id left over from the broken lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
