/*
 * Exposes the views of item_hotel_multideal: a radio button, title and subtitle texts with their
 * containers, a detail container, the tvMultiDealSold text and the rvPills RecyclerView, all under
 * a LinearLayoutCompat root. Both inflate methods end in bind, which checks nine ids in a fixed
 * order and constructs the binding only when every one resolves, throwing a NullPointerException
 * with the resource name of the first missing one otherwise. The ids cl_hotel_item_container,
 * hotel_multi_deal_title, item_title_container and rb_hotel_item are the same ones
 * ItemHotelMulitdealTitleBinding looks up, so code that fills a row can address those views by the
 * same ids.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemHotelMultidealBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clHotelItemContainer;

  @NonNull
  public final TextView hotelMultiDealSubtitle;

  @NonNull
  public final TextView hotelMultiDealTitle;

  @NonNull
  public final LinearLayoutCompat itemDetailContainer;

  @NonNull
  public final LinearLayoutCompat itemSubtitleContainer;

  @NonNull
  public final LinearLayoutCompat itemTitleContainer;

  @NonNull
  public final RadioButton rbHotelItem;

  /**
   * Only found and exposed here; no adapter or layout manager is set in this class, so the caller
   * must supply both before the list can show items.
   */
  @NonNull
  public final RecyclerView rvPills;

  @NonNull
  public final TextView tvMultiDealSold;

  private ItemHotelMultidealBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clHotelItemContainer, @NonNull TextView hotelMultiDealSubtitle,
      @NonNull TextView hotelMultiDealTitle, @NonNull LinearLayoutCompat itemDetailContainer,
      @NonNull LinearLayoutCompat itemSubtitleContainer,
      @NonNull LinearLayoutCompat itemTitleContainer, @NonNull RadioButton rbHotelItem,
      @NonNull RecyclerView rvPills, @NonNull TextView tvMultiDealSold) {
    this.rootView = rootView;
    this.clHotelItemContainer = clHotelItemContainer;
    this.hotelMultiDealSubtitle = hotelMultiDealSubtitle;
    this.hotelMultiDealTitle = hotelMultiDealTitle;
    this.itemDetailContainer = itemDetailContainer;
    this.itemSubtitleContainer = itemSubtitleContainer;
    this.itemTitleContainer = itemTitleContainer;
    this.rbHotelItem = rbHotelItem;
    this.rvPills = rvPills;
    this.tvMultiDealSold = tvMultiDealSold;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelMultidealBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelMultidealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to resolve layout params; attaching happens in addView
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hotel_multideal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelMultidealBinding bind(@NonNull View rootView) {
    int id;
    // The block is left at the first lookup that returns null, with id still set to that lookup's
    // id; if only tv_multi_deal_sold is missing, eight lookups succeed and the error names
    // tv_multi_deal_sold.
    missingId: {
      id = R.id.cl_hotel_item_container;
      ConstraintLayout clHotelItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHotelItemContainer == null) {
        break missingId;
      }

      id = R.id.hotel_multi_deal_subtitle;
      TextView hotelMultiDealSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (hotelMultiDealSubtitle == null) {
        break missingId;
      }

      id = R.id.hotel_multi_deal_title;
      TextView hotelMultiDealTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotelMultiDealTitle == null) {
        break missingId;
      }

      id = R.id.item_detail_container;
      LinearLayoutCompat itemDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailContainer == null) {
        break missingId;
      }

      id = R.id.item_subtitle_container;
      LinearLayoutCompat itemSubtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitleContainer == null) {
        break missingId;
      }

      id = R.id.item_title_container;
      LinearLayoutCompat itemTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleContainer == null) {
        break missingId;
      }

      id = R.id.rb_hotel_item;
      RadioButton rbHotelItem = ViewBindings.findChildViewById(rootView, id);
      if (rbHotelItem == null) {
        break missingId;
      }

      id = R.id.rv_pills;
      RecyclerView rvPills = ViewBindings.findChildViewById(rootView, id);
      if (rvPills == null) {
        break missingId;
      }

      id = R.id.tv_multi_deal_sold;
      TextView tvMultiDealSold = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiDealSold == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a
      // LinearLayoutCompat.
      return new ItemHotelMultidealBinding((LinearLayoutCompat) rootView, clHotelItemContainer,
          hotelMultiDealSubtitle, hotelMultiDealTitle, itemDetailContainer, itemSubtitleContainer,
          itemTitleContainer, rbHotelItem, rvPills, tvMultiDealSold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
