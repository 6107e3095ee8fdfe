/*
 * Holds typed references to the views of the item_single_deal layout so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view to bind directly. bind looks
 * up every required child by id, wraps the included sub-layouts in their own binding objects, and
 * passes everything to the private constructor. An instance therefore exists only once all
 * thirteen references are in place. If any view is missing, bind throws instead of returning a
 * partial object.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemSingleDealBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot, and it is the
   * same object as cv.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Binding of an included sub-layout rather than a raw view; that sub-layout's own views are
   * reached through this object.
   */
  @NonNull
  public final ItemCompanyInfoBinding companyInfoContainer;

  /**
   * Not looked up by id: bind casts the root itself, so cv and getRoot return the same
   * LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat cv;

  @NonNull
  public final CardView cvDeal;

  /**
   * dayFullTag and newTodayTag share one binding type but wrap two different child views, so
   * changing one does not touch the other.
   */
  @NonNull
  public final ElementLabelTagBinding dayFullTag;

  @NonNull
  public final RelativeLayout dealImageContainer;

  @NonNull
  public final ItemDealPriceBinding dealPriceContainer;

  @NonNull
  public final ElementLabelDiscountBinding discountContainer;

  @NonNull
  public final ImageView ivDealImagePreview;

  @NonNull
  public final LinearLayout llDealItem;

  @NonNull
  public final ElementLabelTagBinding newTodayTag;

  @NonNull
  public final RecyclerView rvPills;

  @NonNull
  public final ElementResizableTitleBinding titleContainer;

  private ItemSingleDealBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemCompanyInfoBinding companyInfoContainer, @NonNull LinearLayoutCompat cv,
      @NonNull CardView cvDeal, @NonNull ElementLabelTagBinding dayFullTag,
      @NonNull RelativeLayout dealImageContainer, @NonNull ItemDealPriceBinding dealPriceContainer,
      @NonNull ElementLabelDiscountBinding discountContainer,
      @NonNull ImageView ivDealImagePreview, @NonNull LinearLayout llDealItem,
      @NonNull ElementLabelTagBinding newTodayTag, @NonNull RecyclerView rvPills,
      @NonNull ElementResizableTitleBinding titleContainer) {
    this.rootView = rootView;
    this.companyInfoContainer = companyInfoContainer;
    this.cv = cv;
    this.cvDeal = cvDeal;
    this.dayFullTag = dayFullTag;
    this.dealImageContainer = dealImageContainer;
    this.dealPriceContainer = dealPriceContainer;
    this.discountContainer = discountContainer;
    this.ivDealImagePreview = ivDealImagePreview;
    this.llDealItem = llDealItem;
    this.newTodayTag = newTodayTag;
    this.rvPills = rvPills;
    this.titleContainer = titleContainer;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayoutCompat so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the parent can still supply layout params, then
    // adds the view by hand. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_single_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every path, so a layout missing a required id fails here as well.
    return bind(root);
  }

  @NonNull
  public static ItemSingleDealBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labelled block: every break jumps past the return to the error code below, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.companyInfoContainer;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id.
      View companyInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyInfoContainer == null) {
        break missingId;
      }
      // The nested bind is reached only after the null check, so it always receives a found view.
      ItemCompanyInfoBinding binding_companyInfoContainer = ItemCompanyInfoBinding.bind(companyInfoContainer);

      // This cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      LinearLayoutCompat cv = (LinearLayoutCompat) rootView;

      id = R.id.cv_deal;
      // The generic lookup is assigned to CardView. A view of another class under this id fails
      // with ClassCastException rather than the missing-view error.
      CardView cvDeal = ViewBindings.findChildViewById(rootView, id);
      if (cvDeal == null) {
        break missingId;
      }

      id = R.id.day_full_tag;
      View dayFullTag = ViewBindings.findChildViewById(rootView, id);
      if (dayFullTag == null) {
        break missingId;
      }
      ElementLabelTagBinding binding_dayFullTag = ElementLabelTagBinding.bind(dayFullTag);

      id = R.id.deal_image_container;
      RelativeLayout dealImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (dealImageContainer == null) {
        break missingId;
      }

      id = R.id.dealPriceContainer;
      View dealPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (dealPriceContainer == null) {
        break missingId;
      }
      ItemDealPriceBinding binding_dealPriceContainer = ItemDealPriceBinding.bind(dealPriceContainer);

      id = R.id.discountContainer;
      View discountContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
        break missingId;
      }
      ElementLabelDiscountBinding binding_discountContainer = ElementLabelDiscountBinding.bind(discountContainer);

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

      id = R.id.new_today_tag;
      View newTodayTag = ViewBindings.findChildViewById(rootView, id);
      if (newTodayTag == null) {
        break missingId;
      }
      ElementLabelTagBinding binding_newTodayTag = ElementLabelTagBinding.bind(newTodayTag);

      id = R.id.rv_pills;
      RecyclerView rvPills = ViewBindings.findChildViewById(rootView, id);
      if (rvPills == null) {
        break missingId;
      }

      id = R.id.title_container;
      View titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }
      ElementResizableTitleBinding binding_titleContainer = ElementResizableTitleBinding.bind(titleContainer);

      // The root is cast again here; the earlier cast for cv has already shown that it succeeds.
      return new ItemSingleDealBinding((LinearLayoutCompat) rootView, binding_companyInfoContainer,
          cv, cvDeal, binding_dayFullTag, dealImageContainer, binding_dealPriceContainer,
          binding_discountContainer, ivDealImagePreview, llDealItem, binding_newTodayTag, rvPills,
          binding_titleContainer);
    }
    // Lookups run in a fixed order and stop at the first miss, so only that one id is reported.
    // For example, if cv_deal is absent, the message ends in its full name, such as
    // <package>:id/cv_deal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
