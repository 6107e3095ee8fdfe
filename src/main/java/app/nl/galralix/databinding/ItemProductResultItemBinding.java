/*
 * Binds the item_product_result_item layout, whose root is a ConstraintLayout, to five child views
 * that are looked up by id and a sixth field that is the root itself. inflate builds the view tree
 * and hands its root to bind. bind resolves each id in turn and stops at the first one that is
 * absent, naming it in the exception; otherwise it builds the immutable binding. Because the
 * constructor is private and only bind calls it, every public field is non-null once an instance
 * is returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemProductResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat cv;

  @NonNull
  public final RelativeLayout dealImageContainer;

  @NonNull
  public final ImageView ivDealImagePreview;

  @NonNull
  public final LinearLayout llDealItem;

  @NonNull
  public final RecyclerView rvPills;

  /**
   * This is the same object as rootView; it is taken from the root by cast, not found among the
   * children.
   */
  @NonNull
  public final ConstraintLayout searchResultContainer;

  private ItemProductResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat cv, @NonNull RelativeLayout dealImageContainer,
      @NonNull ImageView ivDealImagePreview, @NonNull LinearLayout llDealItem,
      @NonNull RecyclerView rvPills, @NonNull ConstraintLayout searchResultContainer) {
    this.rootView = rootView;
    this.cv = cv;
    this.dealImageContainer = dealImageContainer;
    this.ivDealImagePreview = ivDealImagePreview;
    this.llDealItem = llDealItem;
    this.rvPills = rvPills;
    this.searchResultContainer = searchResultContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to derive layout params from, and the
    // returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always handled by the addView below rather than by the inflater, so the
    // same code path yields the root in both cases.
    View root = inflater.inflate(R.layout.item_product_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductResultItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each step stores the id before the lookup, so a break leaves id on the view that failed. For
    // example, if cv and deal_image_container resolve but iv_deal_image_preview does not, id holds
    // R.id.iv_deal_image_preview, rv_pills is never searched, and the message names
    // iv_deal_image_preview.
    missingId: {
      id = R.id.cv;
      LinearLayoutCompat cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.deal_image_container;
      RelativeLayout dealImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (dealImageContainer == null) {
        break missingId;
      }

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

      id = R.id.rv_pills;
      RecyclerView rvPills = ViewBindings.findChildViewById(rootView, id);
      if (rvPills == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so this field comes from the root by cast.
      // It has no id to check, cannot be missing, and throws ClassCastException if the root is not
      // a ConstraintLayout.
      ConstraintLayout searchResultContainer = (ConstraintLayout) rootView;

      return new ItemProductResultItemBinding((ConstraintLayout) rootView, cv, dealImageContainer,
          ivDealImagePreview, llDealItem, rvPills, searchResultContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
