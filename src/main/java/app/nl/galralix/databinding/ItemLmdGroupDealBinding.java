/*
 * Binds the item_lmd_group_deal layout, whose root is a RelativeLayout, to its card, image
 * preview, item container, pills list and two label tags. bind walks the ids in a fixed order.
 * Each of the two tag views is found as a plain View and wrapped with ElementLabelTagBinding.bind,
 * so its inner views are reached through a nested binding. Any absent id stops the walk and raises
 * a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemLmdGroupDealBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set by casting the root, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout cv;

  @NonNull
  public final CardView cvDeal;

  /**
   * A nested binding built from the view with id day_full_tag; it is not a view itself.
   */
  @NonNull
  public final ElementLabelTagBinding dayFullTag;

  @NonNull
  public final ImageView ivDealImagePreview;

  @NonNull
  public final LinearLayout llDealItem;

  /**
   * Built the same way as dayFullTag, from the view with id new_today_tag.
   */
  @NonNull
  public final ElementLabelTagBinding newTodayTag;

  @NonNull
  public final RecyclerView rvPills;

  private ItemLmdGroupDealBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cv,
      @NonNull CardView cvDeal, @NonNull ElementLabelTagBinding dayFullTag,
      @NonNull ImageView ivDealImagePreview, @NonNull LinearLayout llDealItem,
      @NonNull ElementLabelTagBinding newTodayTag, @NonNull RecyclerView rvPills) {
    this.rootView = rootView;
    this.cv = cv;
    this.cvDeal = cvDeal;
    this.dayFullTag = dayFullTag;
    this.ivDealImagePreview = ivDealImagePreview;
    this.llDealItem = llDealItem;
    this.newTodayTag = newTodayTag;
    this.rvPills = rvPills;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLmdGroupDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLmdGroupDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lmd_group_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLmdGroupDealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing-id check runs.
      RelativeLayout cv = (RelativeLayout) rootView;

      id = R.id.cv_deal;
      CardView cvDeal = ViewBindings.findChildViewById(rootView, id);
      if (cvDeal == null) {
        break missingId;
      }

      id = R.id.day_full_tag;
      // Found as a plain View; its concrete use is settled by the nested bind below.
      View dayFullTag = ViewBindings.findChildViewById(rootView, id);
      if (dayFullTag == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null.
      ElementLabelTagBinding binding_dayFullTag = ElementLabelTagBinding.bind(dayFullTag);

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
      // As in the day_full_tag case, the view is wrapped only once the null check has passed.
      ElementLabelTagBinding binding_newTodayTag = ElementLabelTagBinding.bind(newTodayTag);

      id = R.id.rv_pills;
      RecyclerView rvPills = ViewBindings.findChildViewById(rootView, id);
      if (rvPills == null) {
        break missingId;
      }

      // The two nested bindings are stored, not the raw tag views.
      return new ItemLmdGroupDealBinding((RelativeLayout) rootView, cv, cvDeal, binding_dayFullTag,
          ivDealImagePreview, llDealItem, binding_newTodayTag, rvPills);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
