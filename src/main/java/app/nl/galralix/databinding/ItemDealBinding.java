/*
 * Binds one deal card whose LinearLayoutCompat root holds an image container with a preview image,
 * an inner deal item layout and a RecyclerView of pills. inflate loads item_deal, adds it to the
 * parent only on request and calls bind. bind takes cv directly from the root and looks up the
 * other four children by id. The binding only holds references, so filling the image, pills and
 * inner layout is left to its callers.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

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

  private ItemDealBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat cv,
      @NonNull RelativeLayout dealImageContainer, @NonNull ImageView ivDealImagePreview,
      @NonNull LinearLayout llDealItem, @NonNull RecyclerView rvPills) {
    this.rootView = rootView;
    this.cv = cv;
    this.dealImageContainer = dealImageContainer;
    this.ivDealImagePreview = ivDealImagePreview;
    this.llDealItem = llDealItem;
    this.rvPills = rvPills;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. The inflater does not attach, and the next lines do
    // so only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // cv is the root itself, obtained by cast before any lookup, so it needs no null check and
      // always equals rootView. A root of another type throws ClassCastException before id is
      // first assigned, so the error path after the block is never reached without an id.
      LinearLayoutCompat cv = (LinearLayoutCompat) rootView;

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

      // ll_deal_item is found as a descendant of this card's root, and it must be a LinearLayout
      // or this assignment throws ClassCastException.
      id = R.id.ll_deal_item;
      LinearLayout llDealItem = ViewBindings.findChildViewById(rootView, id);
      if (llDealItem == null) {
        break missingId;
      }

      id = R.id.rv_pills;
      // The pills list must be a RecyclerView under rv_pills. A missing one breaks out with id set
      // to R.id.rv_pills.
      RecyclerView rvPills = ViewBindings.findChildViewById(rootView, id);
      if (rvPills == null) {
        break missingId;
      }

      // The root is cast again here and passed as both rootView and cv, so getRoot() and cv refer
      // to the same LinearLayoutCompat.
      return new ItemDealBinding((LinearLayoutCompat) rootView, cv, dealImageContainer,
          ivDealImagePreview, llDealItem, rvPills);
    }
    // The thrown message names the first of deal_image_container, iv_deal_image_preview,
    // ll_deal_item and rv_pills that was not found, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
