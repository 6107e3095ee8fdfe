/*
 * Holds typed references to the views of the restaurant deal map item layout so callers can reach
 * them without repeated lookups. Callers use inflate to create the layout, or bind to wrap a view
 * hierarchy they already have. bind looks up each required child by id in a fixed order, stopping
 * at the first one that is absent. Five of the children are wrapped in their own nested binding
 * types, while the other four are stored as plain views. The finished object is immutable, and
 * getRoot returns the outer FrameLayout.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

/**
 * Each public field is fixed at construction and is never null, because bind either finds every
 * child or throws.
 */
public final class ItemRestaurantDealMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Wraps the companyInfo child view, which bind passes to ItemCompanyInfoBinding.bind, so its
   * inner views are reached through this object.
   */
  @NonNull
  public final ItemCompanyInfoBinding companyInfo;

  @NonNull
  public final CardView dealCardView;

  /**
   * Nested binding built from the dealDiscountLabel child view, in the same way as companyInfo.
   */
  @NonNull
  public final ElementLabelDiscountBinding dealDiscountLabel;

  @NonNull
  public final ImageView dealImageView;

  /**
   * Nested binding built from the dealLabelTag child view.
   */
  @NonNull
  public final ElementLabelTagBinding dealLabelTag;

  @NonNull
  public final LinearLayout dealLinearLayout;

  /**
   * Nested binding built from the dealPriceInfo child view.
   */
  @NonNull
  public final ItemDealPriceBinding dealPriceInfo;

  /**
   * The RecyclerView is only referenced here; no adapter or layout manager is set up in this type.
   */
  @NonNull
  public final RecyclerView pillsRecyclerview;

  /**
   * Nested binding built from the titleTextView child, which is wrapped by
   * ElementTitleSmallBinding and not used as a plain view.
   */
  @NonNull
  public final ElementTitleSmallBinding titleTextView;

  /**
   * Private so that only bind creates instances, after all children have been checked.
   */
  private ItemRestaurantDealMapBinding(@NonNull FrameLayout rootView,
      @NonNull ItemCompanyInfoBinding companyInfo, @NonNull CardView dealCardView,
      @NonNull ElementLabelDiscountBinding dealDiscountLabel, @NonNull ImageView dealImageView,
      @NonNull ElementLabelTagBinding dealLabelTag, @NonNull LinearLayout dealLinearLayout,
      @NonNull ItemDealPriceBinding dealPriceInfo, @NonNull RecyclerView pillsRecyclerview,
      @NonNull ElementTitleSmallBinding titleTextView) {
    this.rootView = rootView;
    this.companyInfo = companyInfo;
    this.dealCardView = dealCardView;
    this.dealDiscountLabel = dealDiscountLabel;
    this.dealImageView = dealImageView;
    this.dealLabelTag = dealLabelTag;
    this.dealLinearLayout = dealLinearLayout;
    this.dealPriceInfo = dealPriceInfo;
    this.pillsRecyclerview = pillsRecyclerview;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantDealMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantDealMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without adding the view. Adding happens only on the next line, when requested.
    View root = inflater.inflate(R.layout.item_restaurant_deal_map, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantDealMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The ids are checked in declaration order, so only the first missing one is reported. For
    // example, if dealImageView is absent, id still holds R.id.dealImageView at the break, and any
    // nested bindings already built are thrown away.
    missingId: {
      id = R.id.companyInfo;
      View companyInfo = ViewBindings.findChildViewById(rootView, id);
      if (companyInfo == null) {
        break missingId;
      }
      ItemCompanyInfoBinding binding_companyInfo = ItemCompanyInfoBinding.bind(companyInfo);

      id = R.id.dealCardView;
      CardView dealCardView = ViewBindings.findChildViewById(rootView, id);
      if (dealCardView == null) {
        break missingId;
      }

      id = R.id.dealDiscountLabel;
      View dealDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (dealDiscountLabel == null) {
        break missingId;
      }
      ElementLabelDiscountBinding binding_dealDiscountLabel = ElementLabelDiscountBinding.bind(dealDiscountLabel);

      id = R.id.dealImageView;
      ImageView dealImageView = ViewBindings.findChildViewById(rootView, id);
      if (dealImageView == null) {
        break missingId;
      }

      id = R.id.dealLabelTag;
      View dealLabelTag = ViewBindings.findChildViewById(rootView, id);
      if (dealLabelTag == null) {
        break missingId;
      }
      ElementLabelTagBinding binding_dealLabelTag = ElementLabelTagBinding.bind(dealLabelTag);

      id = R.id.dealLinearLayout;
      LinearLayout dealLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealLinearLayout == null) {
        break missingId;
      }

      id = R.id.dealPriceInfo;
      View dealPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (dealPriceInfo == null) {
        break missingId;
      }
      ItemDealPriceBinding binding_dealPriceInfo = ItemDealPriceBinding.bind(dealPriceInfo);

      id = R.id.pillsRecyclerview;
      RecyclerView pillsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (pillsRecyclerview == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      View titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      ElementTitleSmallBinding binding_titleTextView = ElementTitleSmallBinding.bind(titleTextView);

      // The root must itself be a FrameLayout, or this cast throws a ClassCastException even when
      // every child was found.
      return new ItemRestaurantDealMapBinding((FrameLayout) rootView, binding_companyInfo,
          dealCardView, binding_dealDiscountLabel, dealImageView, binding_dealLabelTag,
          dealLinearLayout, binding_dealPriceInfo, pillsRecyclerview, binding_titleTextView);
    }
    // Turns the numeric id into its resource name, such as package:id/dealCardView, so the
    // exception shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
