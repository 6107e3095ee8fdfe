/*
 * Binds the map deal layout. Its CardView root holds a company info block, labels, a discount
 * label, a favorite icon, an image preview, an item area, a small price block, a pill RecyclerView
 * and a title. Five of these children are included layouts; bind finds each by id and wraps it
 * with that layout's own binding class, so callers reach nested views through fields like price or
 * title. All children are resolved in one pass in a fixed order, and the first absent id stops the
 * pass and is reported in the exception.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemDealMapBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds a nested binding rather than a plain view; its fields give access to the views inside
   * the company info block.
   */
  @NonNull
  public final ItemCompanyInfoBinding companyInfo;

  /**
   * Same object as the root card, exposed under a second name.
   */
  @NonNull
  public final CardView cvDeal;

  @NonNull
  public final DealCardLabelsBinding dealCardLabels;

  @NonNull
  public final ElementLabelDiscountBinding discount;

  @NonNull
  public final ElementIconFavoriteBinding favoriteView;

  @NonNull
  public final ImageView ivDealImagePreview;

  @NonNull
  public final LinearLayout llDealItem;

  @NonNull
  public final ItemDealPriceSmallBinding price;

  @NonNull
  public final RecyclerView rvPills;

  @NonNull
  public final ElementTitleSmallBinding title;

  private ItemDealMapBinding(@NonNull CardView rootView,
      @NonNull ItemCompanyInfoBinding companyInfo, @NonNull CardView cvDeal,
      @NonNull DealCardLabelsBinding dealCardLabels,
      @NonNull ElementLabelDiscountBinding discount,
      @NonNull ElementIconFavoriteBinding favoriteView,
      @NonNull ImageView ivDealImagePreview, @NonNull LinearLayout llDealItem,
      @NonNull ItemDealPriceSmallBinding price, @NonNull RecyclerView rvPills,
      @NonNull ElementTitleSmallBinding title) {
    this.rootView = rootView;
    this.companyInfo = companyInfo;
    this.cvDeal = cvDeal;
    this.dealCardLabels = dealCardLabels;
    this.discount = discount;
    this.favoriteView = favoriteView;
    this.ivDealImagePreview = ivDealImagePreview;
    this.llDealItem = llDealItem;
    this.price = price;
    this.rvPills = rvPills;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params since attach is false. The explicit
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_deal_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.companyInfo;
      // Found as a plain View because it is handed straight to the nested binding below rather
      // than stored.
      View companyInfo = ViewBindings.findChildViewById(rootView, id);
      if (companyInfo == null) {
        break missingId;
      }
      // The nested bind is called only after the null check, so it never receives null here.
      ItemCompanyInfoBinding binding_companyInfo = ItemCompanyInfoBinding.bind(companyInfo);

      // The card root serves as cvDeal, so no lookup is needed and this step cannot trigger the
      // missing-view path; a root that is not a CardView throws ClassCastException instead.
      CardView cvDeal = (CardView) rootView;

      id = R.id.dealCardLabels;
      View dealCardLabels = ViewBindings.findChildViewById(rootView, id);
      if (dealCardLabels == null) {
        break missingId;
      }
      DealCardLabelsBinding binding_dealCardLabels = DealCardLabelsBinding.bind(dealCardLabels);

      id = R.id.discount;
      View discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }
      ElementLabelDiscountBinding binding_discount = ElementLabelDiscountBinding.bind(discount);

      id = R.id.favoriteView;
      View favoriteView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteView == null) {
        break missingId;
      }
      ElementIconFavoriteBinding binding_favoriteView = ElementIconFavoriteBinding.bind(favoriteView);

      // Plain views such as the image preview, item area and pill list are stored directly, unlike
      // the included layouts, which are wrapped.
      id = R.id.iv_deal_image_preview;
      ImageView ivDealImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivDealImagePreview == null) {
        break missingId;
      }

      id = R.id.ll_deal_item;
      LinearLayout llDealItem = ViewBindings.findChildViewById(rootView, id);
      if (llDealItem == null) {
        break missingId;
      }

      id = R.id.price;
      View price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      ItemDealPriceSmallBinding binding_price = ItemDealPriceSmallBinding.bind(price);

      id = R.id.rv_pills;
      RecyclerView rvPills = ViewBindings.findChildViewById(rootView, id);
      if (rvPills == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ElementTitleSmallBinding binding_title = ElementTitleSmallBinding.bind(title);

      // Reached only when all nine lookups succeeded, so every field of the new binding is
      // non-null.
      return new ItemDealMapBinding((CardView) rootView, binding_companyInfo, cvDeal,
          binding_dealCardLabels, binding_discount, binding_favoriteView, ivDealImagePreview,
          llDealItem, binding_price, rvPills, binding_title);
    }
    // For example, if the layout lacks price but has every child checked before it, id is
    // R.id.price here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
