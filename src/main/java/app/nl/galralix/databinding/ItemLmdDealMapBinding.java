/*
 * Gives typed access to the four required child views of the item_lmd_deal_map layout, whose root
 * must be a FrameLayout. inflate builds the layout and hands the root to bind. bind looks up the
 * card, the image preview, the item container and the pills list in that order, and throws a
 * NullPointerException naming the first id it cannot find.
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
 * Only the static bind and inflate methods create instances, since the constructor is private.
 */
public final class ItemLmdDealMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvDeal;

  @NonNull
  public final ImageView ivDealImagePreview;

  @NonNull
  public final LinearLayout llDealItem;

  @NonNull
  public final RecyclerView rvPills;

  private ItemLmdDealMapBinding(@NonNull FrameLayout rootView, @NonNull CardView cvDeal,
      @NonNull ImageView ivDealImagePreview, @NonNull LinearLayout llDealItem,
      @NonNull RecyclerView rvPills) {
    this.rootView = rootView;
    this.cvDeal = cvDeal;
    this.ivDealImagePreview = ivDealImagePreview;
    this.llDealItem = llDealItem;
    this.rvPills = rvPills;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLmdDealMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLmdDealMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for LayoutParams; attaching happens in the next step when
    // requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lmd_deal_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLmdDealMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break carries it out of the block. If
    // rv_pills alone is missing, the three earlier views are found and the message reports
    // rv_pills.
    missingId: {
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

      // The cast to FrameLayout throws ClassCastException when the root is some other view type,
      // even though every child was found.
      return new ItemLmdDealMapBinding((FrameLayout) rootView, cvDeal, ivDealImagePreview,
          llDealItem, rvPills);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
