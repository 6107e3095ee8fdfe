/*
 * Binds the gift box grid layout: a LinearLayout root containing a category-change Button, a
 * RecyclerView for the grid, and a LinearLayout with a TextView for the selected category.
 * Inflation routes through bind, which looks up the four children in a fixed order and builds the
 * binding only when every lookup succeeds. The fields are final and set once in the private
 * constructor, so a binding holds the same views for its whole lifetime.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FragmentGiftBoxGridViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button changeCategoryButton;

  @NonNull
  public final RecyclerView giftboxRecyclerview;

  @NonNull
  public final LinearLayout selectedCategoryView;

  @NonNull
  public final TextView selectedGiftboxCategoryTextView;

  private FragmentGiftBoxGridViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button changeCategoryButton, @NonNull RecyclerView giftboxRecyclerview,
      @NonNull LinearLayout selectedCategoryView,
      @NonNull TextView selectedGiftboxCategoryTextView) {
    this.rootView = rootView;
    this.changeCategoryButton = changeCategoryButton;
    this.giftboxRecyclerview = giftboxRecyclerview;
    this.selectedCategoryView = selectedCategoryView;
    this.selectedGiftboxCategoryTextView = selectedGiftboxCategoryTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftBoxGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftBoxGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the detached root keeps bind's input the same whether or not the view is then
    // attached to parent.
    View root = inflater.inflate(R.layout.fragment_gift_box_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftBoxGridViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in declaration order: changeCategoryButton, giftbox_recyclerview,
    // selectedCategoryView, then selectedGiftboxCategoryTextView. If, say, the recycler view is
    // missing, the break leaves id at giftbox_recyclerview, and the two later views are never
    // searched.
    missingId: {
      id = R.id.changeCategoryButton;
      Button changeCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (changeCategoryButton == null) {
        break missingId;
      }

      id = R.id.giftbox_recyclerview;
      RecyclerView giftboxRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (giftboxRecyclerview == null) {
        break missingId;
      }

      id = R.id.selectedCategoryView;
      LinearLayout selectedCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (selectedCategoryView == null) {
        break missingId;
      }

      id = R.id.selectedGiftboxCategoryTextView;
      TextView selectedGiftboxCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedGiftboxCategoryTextView == null) {
        break missingId;
      }

      return new FragmentGiftBoxGridViewBinding((LinearLayout) rootView, changeCategoryButton,
          giftboxRecyclerview, selectedCategoryView, selectedGiftboxCategoryTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
