/*
 * Binds the item_stamp layout, a RelativeLayout root holding a stamp image and a number text. bind
 * checks both children by id, reuses the root itself as rlStamp, and then builds the holder.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemStampBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgStamp;

  /**
   * Same object as the root returned by getRoot; bind casts the root rather than looking this up.
   */
  @NonNull
  public final RelativeLayout rlStamp;

  @NonNull
  public final TextView txtStampNumber;

  private ItemStampBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgStamp,
      @NonNull RelativeLayout rlStamp, @NonNull TextView txtStampNumber) {
    this.rootView = rootView;
    this.imgStamp = imgStamp;
    this.rlStamp = rlStamp;
    this.txtStampNumber = txtStampNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStampBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and reaches the error, with id left at the
    // failed lookup.
    missingId: {
      id = R.id.img_stamp;
      ImageView imgStamp = ViewBindings.findChildViewById(rootView, id);
      if (imgStamp == null) {
        break missingId;
      }

      // No id check here: a root that is not a RelativeLayout fails this cast with
      // ClassCastException.
      RelativeLayout rlStamp = (RelativeLayout) rootView;

      id = R.id.txt_stamp_number;
      TextView txtStampNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtStampNumber == null) {
        break missingId;
      }

      return new ItemStampBinding((RelativeLayout) rootView, imgStamp, rlStamp, txtStampNumber);
    }
    // If img_stamp is missing, id still holds R.id.img_stamp, so the message names it, and
    // txt_stamp_number is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
