/*
 * Maps the item_phone_number layout onto a divider, a disclosure image and two text views, with
 * the root LinearLayout also exposed as llPhoneNumber. inflate builds the tree and hands it to
 * bind, which looks up each child by id and throws a NullPointerException with the first missing
 * view's resource name. A binding exists only after all lookups succeed.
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

public final class ItemPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgDisclosure;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final TextView txtPhoneName;

  @NonNull
  public final TextView txtPhoneNumber;

  private ItemPhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView imgDisclosure, @NonNull LinearLayout llPhoneNumber,
      @NonNull TextView txtPhoneName, @NonNull TextView txtPhoneNumber) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgDisclosure = imgDisclosure;
    this.llPhoneNumber = llPhoneNumber;
    this.txtPhoneName = txtPhoneName;
    this.txtPhoneNumber = txtPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params but the root is not attached to it; addView does that on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_disclosure;
      ImageView imgDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (imgDisclosure == null) {
        break missingId;
      }

      // llPhoneNumber is the root, which findChildViewById skips, so it is cast. Once divider and
      // img_disclosure pass, a root of another type throws ClassCastException here.
      LinearLayout llPhoneNumber = (LinearLayout) rootView;

      id = R.id.txt_phone_name;
      TextView txtPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneName == null) {
        break missingId;
      }

      id = R.id.txt_phone_number;
      TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      // rootView and llPhoneNumber refer to the same LinearLayout, so changes made through either
      // apply to the whole row.
      return new ItemPhoneNumberBinding((LinearLayout) rootView, divider, imgDisclosure,
          llPhoneNumber, txtPhoneName, txtPhoneNumber);
    }
    // For example, if txt_phone_name is missing, id was set to R.id.txt_phone_name just before the
    // break and the message ends with package:id/txt_phone_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
