/*
 * Binds the view_deal_menu layout. Its LinearLayoutCompat root holds ImageViews, TextViews, a
 * RelativeLayout, a LinearLayout and two nested bindings: an ElementListviewBinding and an
 * ElementSectionTitleBinding. Both inflate overloads funnel into bind, which looks up the eleven
 * children in a fixed order and builds the binding only once all are found. Each nested binding is
 * created as soon as its root view is found, before the remaining lookups run. The first missing
 * child ends the search with a NullPointerException carrying its resource name.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewDealMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView chefsChoice1ImageView;

  @NonNull
  public final ImageView chefsChoice2ImageView;

  /**
   * Resolved by its own id, separately from chefsChoice2ImageView, so each of the two must be
   * present for bind to succeed.
   */
  @NonNull
  public final RelativeLayout chefsChoice2RelativeLayout;

  @NonNull
  public final TextView chefsChoiceRemainingTextView;

  @NonNull
  public final TextView menuDiscountTextTextView;

  @NonNull
  public final TextView menuDiscountTitleTextView;

  @NonNull
  public final LinearLayout menuImagesLinearLayout;

  /**
   * Despite its name, this field holds a nested ElementListviewBinding, not a view; that binding
   * wraps the child found by the id menuListView.
   */
  @NonNull
  public final ElementListviewBinding menuListView;

  @NonNull
  public final TextView menuOriginalPriceTextView;

  @NonNull
  public final TextView menuPriceTextView;

  @NonNull
  public final ElementSectionTitleBinding titleTextView;

  /**
   * The arguments are stored in this order, and the call in bind must match it. Several parameters
   * share the type TextView or ImageView, so swapping two of them would still compile and silently
   * wire the wrong views.
   */
  private ViewDealMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView chefsChoice1ImageView, @NonNull ImageView chefsChoice2ImageView,
      @NonNull RelativeLayout chefsChoice2RelativeLayout,
      @NonNull TextView chefsChoiceRemainingTextView, @NonNull TextView menuDiscountTextTextView,
      @NonNull TextView menuDiscountTitleTextView, @NonNull LinearLayout menuImagesLinearLayout,
      @NonNull ElementListviewBinding menuListView, @NonNull TextView menuOriginalPriceTextView,
      @NonNull TextView menuPriceTextView, @NonNull ElementSectionTitleBinding titleTextView) {
    this.rootView = rootView;
    this.chefsChoice1ImageView = chefsChoice1ImageView;
    this.chefsChoice2ImageView = chefsChoice2ImageView;
    this.chefsChoice2RelativeLayout = chefsChoice2RelativeLayout;
    this.chefsChoiceRemainingTextView = chefsChoiceRemainingTextView;
    this.menuDiscountTextTextView = menuDiscountTextTextView;
    this.menuDiscountTitleTextView = menuDiscountTitleTextView;
    this.menuImagesLinearLayout = menuImagesLinearLayout;
    this.menuListView = menuListView;
    this.menuOriginalPriceTextView = menuOriginalPriceTextView;
    this.menuPriceTextView = menuPriceTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDealMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_deal_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDealMenuBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null. For example, with menuDiscountTextTextView and
    // menuPriceTextView both absent, id holds menuDiscountTextTextView's id when the block exits,
    // and that is the name reported.
    missingId: {
      id = R.id.chefsChoice1ImageView;
      ImageView chefsChoice1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (chefsChoice1ImageView == null) {
        break missingId;
      }

      id = R.id.chefsChoice2ImageView;
      ImageView chefsChoice2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (chefsChoice2ImageView == null) {
        break missingId;
      }

      id = R.id.chefsChoice2RelativeLayout;
      RelativeLayout chefsChoice2RelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chefsChoice2RelativeLayout == null) {
        break missingId;
      }

      id = R.id.chefsChoiceRemainingTextView;
      TextView chefsChoiceRemainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (chefsChoiceRemainingTextView == null) {
        break missingId;
      }

      id = R.id.menuDiscountTextTextView;
      TextView menuDiscountTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuDiscountTextTextView == null) {
        break missingId;
      }

      id = R.id.menuDiscountTitleTextView;
      TextView menuDiscountTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuDiscountTitleTextView == null) {
        break missingId;
      }

      id = R.id.menuImagesLinearLayout;
      LinearLayout menuImagesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuImagesLinearLayout == null) {
        break missingId;
      }

      id = R.id.menuListView;
      // Typed as a plain View because only the binding that wraps it is kept.
      View menuListView = ViewBindings.findChildViewById(rootView, id);
      if (menuListView == null) {
        break missingId;
      }
      // The nested binding is built here, before the later lookups. If one of those then fails, it
      // is discarded when the exception is thrown.
      ElementListviewBinding binding_menuListView = ElementListviewBinding.bind(menuListView);

      id = R.id.menuOriginalPriceTextView;
      TextView menuOriginalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuOriginalPriceTextView == null) {
        break missingId;
      }

      id = R.id.menuPriceTextView;
      TextView menuPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuPriceTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      View titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      ElementSectionTitleBinding binding_titleTextView = ElementSectionTitleBinding.bind(titleTextView);

      // The root cast requires the layout's top view to be a LinearLayoutCompat. Argument order
      // follows the constructor's parameter list.
      return new ViewDealMenuBinding((LinearLayoutCompat) rootView, chefsChoice1ImageView,
          chefsChoice2ImageView, chefsChoice2RelativeLayout, chefsChoiceRemainingTextView,
          menuDiscountTextTextView, menuDiscountTitleTextView, menuImagesLinearLayout,
          binding_menuListView, menuOriginalPriceTextView, menuPriceTextView, binding_titleTextView);
    }
    // Only reached after a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
