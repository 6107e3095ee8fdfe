/*
 * Binds the item_address layout to typed fields for a disclosure icon, the address name and two
 * address lines. inflate turns the layout into views and passes the root to bind. bind looks up
 * each required child in field order and stops at the first one missing with a
 * NullPointerException naming its resource. On success every field is non-null and fixed for the
 * life of the binding.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDisclosure;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView txtAddressName;

  @NonNull
  public final TextView txtAddressPart1;

  @NonNull
  public final TextView txtAddressPart2;

  private ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDisclosure,
      @NonNull LinearLayout llAddress, @NonNull TextView txtAddressName,
      @NonNull TextView txtAddressPart1, @NonNull TextView txtAddressPart2) {
    this.rootView = rootView;
    this.imgDisclosure = imgDisclosure;
    this.llAddress = llAddress;
    this.txtAddressName = txtAddressName;
    this.txtAddressPart1 = txtAddressPart1;
    this.txtAddressPart2 = txtAddressPart2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still using parent for layout params.
    // attachToParent alone decides whether addView runs, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.img_disclosure;
      ImageView imgDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (imgDisclosure == null) {
        break missingId;
      }

      // llAddress is the root cast, not a looked-up child, so it and getRoot return the same
      // LinearLayout.
      LinearLayout llAddress = (LinearLayout) rootView;

      // For example, a layout lacking txt_address_part1 gets past the icon and this name lookup,
      // then fails with txt_address_part1 in the message, since id was reassigned just before that
      // search.
      id = R.id.txt_address_name;
      TextView txtAddressName = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressName == null) {
        break missingId;
      }

      id = R.id.txt_address_part1;
      TextView txtAddressPart1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressPart1 == null) {
        break missingId;
      }

      id = R.id.txt_address_part2;
      TextView txtAddressPart2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressPart2 == null) {
        break missingId;
      }

      return new ItemAddressBinding((LinearLayout) rootView, imgDisclosure, llAddress,
          txtAddressName, txtAddressPart1, txtAddressPart2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
