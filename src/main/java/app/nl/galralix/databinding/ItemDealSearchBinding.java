/*
 * Binds the item_deal_search layout, whose root is a LinearLayoutCompat, to typed fields for the
 * deal image container, the preview image, the item row and a RecyclerView of pills. inflate
 * builds the tree and delegates to bind. bind checks each required child in order and throws with
 * the first missing id instead of returning a partial binding.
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

public final class ItemDealSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the same object as rootView, because bind assigns it from the root itself.
   */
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

  private ItemDealSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat cv, @NonNull RelativeLayout dealImageContainer,
      @NonNull ImageView ivDealImagePreview, @NonNull LinearLayout llDealItem,
      @NonNull RecyclerView rvPills) {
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
  public static ItemDealSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to the parent by hand only when asked, so
    // bind receives the layout root. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_deal_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // cv is the root view itself, so it is cast rather than looked up; findChildViewById
      // searches only below the root and would not find it. The cast throws ClassCastException if
      // the root is not a LinearLayoutCompat.
      LinearLayoutCompat cv = (LinearLayoutCompat) rootView;

      // id is set before each search. A missing rv_pills, for example, leaves id equal to
      // R.id.rv_pills when the block is left.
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

      return new ItemDealSearchBinding((LinearLayoutCompat) rootView, cv, dealImageContainer,
          ivDealImagePreview, llDealItem, rvPills);
    }
    // Reached only by a break; turns the stored id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
