/*
 * Binds the item_stamp_delivery_status layout, a LinearLayout root with a divider, two images and
 * four text views. The inflate overloads produce the view tree and defer to bind. bind looks up
 * all seven children by id in a fixed order and hands them to the private constructor. No field
 * aliases the root, so every public view must exist under its own id or bind throws.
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

public final class ItemStampDeliveryStatusBinding implements ViewBinding {
  /**
   * The root stays private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgDisclosure;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCounter;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private ItemStampDeliveryStatusBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView imgDisclosure, @NonNull ImageView imgStatus, @NonNull TextView txtAddress,
      @NonNull TextView txtCounter, @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgDisclosure = imgDisclosure;
    this.imgStatus = imgStatus;
    this.txtAddress = txtAddress;
    this.txtCounter = txtCounter;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStampDeliveryStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStampDeliveryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent can still provide layout params, then attaches by hand. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_stamp_delivery_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStampDeliveryStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labelled block: a break skips the return and lands on the error path with id still set.
    missingId: {
      id = R.id.divider;
      // findChildViewById returns null when no descendant has the id, which sends control to the
      // error below.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_disclosure;
      ImageView imgDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (imgDisclosure == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_counter;
      TextView txtCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtCounter == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemStampDeliveryStatusBinding((LinearLayout) rootView, divider, imgDisclosure,
          imgStatus, txtAddress, txtCounter, txtSubtitle, txtTitle);
    }
    // For a missing txt_counter, id holds R.id.txt_counter here, and the text reads Missing
    // required view with ID: followed by a full name such as <package>:id/txt_counter. The two
    // text views after it are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
