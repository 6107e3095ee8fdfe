/*
 * Binds the deal item layout, whose RelativeLayout root holds a card with an image preview and its
 * container, a linear item area and a RecyclerView of pills. Callers inflate through either
 * overload, and both end in bind. bind walks five child ids in a fixed order and either returns
 * the full binding or throws, naming the first id it could not find. The root is exposed both
 * through getRoot and as the field cv.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemDealLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself, exposed again under this name.
   */
  @NonNull
  public final RelativeLayout cv;

  @NonNull
  public final CardView cvDeal;

  @NonNull
  public final ImageView ivDealImagePreview;

  @NonNull
  public final ConstraintLayout ivDealImagePreviewContainer;

  @NonNull
  public final LinearLayout llDealItem;

  @NonNull
  public final RecyclerView rvPills;

  /**
   * Private, so the only way to get an instance is through inflate or bind, which make sure every
   * argument is non-null.
   */
  private ItemDealLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cv,
      @NonNull CardView cvDeal, @NonNull ImageView ivDealImagePreview,
      @NonNull ConstraintLayout ivDealImagePreviewContainer, @NonNull LinearLayout llDealItem,
      @NonNull RecyclerView rvPills) {
    this.rootView = rootView;
    this.cv = cv;
    this.cvDeal = cvDeal;
    this.ivDealImagePreview = ivDealImagePreview;
    this.ivDealImagePreviewContainer = ivDealImagePreviewContainer;
    this.llDealItem = llDealItem;
    this.rvPills = rvPills;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent contribute layout params without
    // adding the view; attaching is then done below only on request.
    View root = inflater.inflate(R.layout.item_deal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken from the root by a cast, not a lookup, so it can never be the missing view; a root
      // that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout cv = (RelativeLayout) rootView;

      // Lookups run in the order cv_deal, iv_deal_image_preview, iv_deal_image_preview_container,
      // ll_deal_item, rv_pills. If two are absent, only the earlier one is reported.
      id = R.id.cv_deal;
      CardView cvDeal = ViewBindings.findChildViewById(rootView, id);
      if (cvDeal == null) {
        break missingId;
      }

      id = R.id.iv_deal_image_preview;
      ImageView ivDealImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivDealImagePreview == null) {
        break missingId;
      }

      id = R.id.iv_deal_image_preview_container;
      ConstraintLayout ivDealImagePreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivDealImagePreviewContainer == null) {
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

      return new ItemDealLayoutBinding((RelativeLayout) rootView, cv, cvDeal, ivDealImagePreview,
          ivDealImagePreviewContainer, llDealItem, rvPills);
    }
    // Turns the numeric id into its resource name for the message, so a failure names the id
    // rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
