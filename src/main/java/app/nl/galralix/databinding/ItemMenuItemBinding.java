/*
 * Gives typed access to the menu item layout: a LinearLayout root with a divider, a plus icon, two
 * LinearLayout sections, a RecyclerView and a label. inflate builds the view tree and passes its
 * root to bind. bind looks up the six children in a fixed order and builds the binding only when
 * all are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivMenuItemPlusIcon;

  @NonNull
  public final LinearLayout llSectionLabels;

  @NonNull
  public final LinearLayout llSectionRecipe;

  @NonNull
  public final RecyclerView lvMenuRecipes;

  @NonNull
  public final TextView tvMenuLabel;

  private ItemMenuItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivMenuItemPlusIcon, @NonNull LinearLayout llSectionLabels,
      @NonNull LinearLayout llSectionRecipe, @NonNull RecyclerView lvMenuRecipes,
      @NonNull TextView tvMenuLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivMenuItemPlusIcon = ivMenuItemPlusIcon;
    this.llSectionLabels = llSectionLabels;
    this.llSectionRecipe = llSectionRecipe;
    this.lvMenuRecipes = lvMenuRecipes;
    this.tvMenuLabel = tvMenuLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it;
    // the same binding is returned either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from divider to tv_menu_label, and the first null breaks out, so only the
    // earliest missing view is reported even if several are absent. For example, without both
    // divider and lv_menu_recipes, the message names divider.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_menu_item_plus_icon;
      ImageView ivMenuItemPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuItemPlusIcon == null) {
        break missingId;
      }

      id = R.id.ll_section_labels;
      LinearLayout llSectionLabels = ViewBindings.findChildViewById(rootView, id);
      if (llSectionLabels == null) {
        break missingId;
      }

      id = R.id.ll_section_recipe;
      LinearLayout llSectionRecipe = ViewBindings.findChildViewById(rootView, id);
      if (llSectionRecipe == null) {
        break missingId;
      }

      id = R.id.lv_menu_recipes;
      RecyclerView lvMenuRecipes = ViewBindings.findChildViewById(rootView, id);
      if (lvMenuRecipes == null) {
        break missingId;
      }

      id = R.id.tv_menu_label;
      TextView tvMenuLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuLabel == null) {
        break missingId;
      }

      // The cast to LinearLayout is reached only after every lookup succeeds, so a root of the
      // wrong type with all children present fails here with ClassCastException.
      return new ItemMenuItemBinding((LinearLayout) rootView, divider, ivMenuItemPlusIcon,
          llSectionLabels, llSectionRecipe, lvMenuRecipes, tvMenuLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
