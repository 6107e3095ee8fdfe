/*
 * Binds item_hotel_mulitdeal_title, a row with a radio button, a title text, a title container and
 * a ConstraintLayout container under a LinearLayoutCompat root. inflate passes the new tree to
 * bind, which resolves the four children by id in the order they are declared and builds the
 * binding only if each is present. The first absent id ends the lookups with a
 * NullPointerException that carries its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemHotelMulitdealTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clHotelItemContainer;

  @NonNull
  public final TextView hotelMultiDealTitle;

  @NonNull
  public final LinearLayoutCompat itemTitleContainer;

  @NonNull
  public final RadioButton rbHotelItem;

  private ItemHotelMulitdealTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clHotelItemContainer, @NonNull TextView hotelMultiDealTitle,
      @NonNull LinearLayoutCompat itemTitleContainer, @NonNull RadioButton rbHotelItem) {
    this.rootView = rootView;
    this.clHotelItemContainer = clHotelItemContainer;
    this.hotelMultiDealTitle = hotelMultiDealTitle;
    this.itemTitleContainer = itemTitleContainer;
    this.rbHotelItem = rbHotelItem;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelMulitdealTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelMulitdealTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout attributes resolve;
    // addView then attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hotel_mulitdeal_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelMulitdealTitleBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the constructor with id set to the failed id; if rb_hotel_item is
    // absent, the first three lookups succeed and the message names rb_hotel_item.
    missingId: {
      id = R.id.cl_hotel_item_container;
      ConstraintLayout clHotelItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHotelItemContainer == null) {
        break missingId;
      }

      id = R.id.hotel_multi_deal_title;
      TextView hotelMultiDealTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotelMultiDealTitle == null) {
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

      // The cast throws ClassCastException if the layout's top view is not a LinearLayoutCompat.
      return new ItemHotelMulitdealTitleBinding((LinearLayoutCompat) rootView, clHotelItemContainer,
          hotelMultiDealTitle, itemTitleContainer, rbHotelItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
