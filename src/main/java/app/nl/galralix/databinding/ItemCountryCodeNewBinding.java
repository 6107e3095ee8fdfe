/*
 * Gives typed access to the item_country_code_new layout: a LinearLayout with a flag image and a
 * code text view. bind looks them up in the same order as ItemCountryCodeBinding, flag first. The
 * two classes are separate types, so one cannot be passed where the other is expected.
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

public final class ItemCountryCodeNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final TextView txtCountryCode;

  private ItemCountryCodeNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFlag,
      @NonNull TextView txtCountryCode) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.txtCountryCode = txtCountryCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryCodeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryCodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses R.layout.item_country_code_new, so the ids found below are resolved in that layout's
    // tree and not in item_country_code's.
    View root = inflater.inflate(R.layout.item_country_code_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryCodeNewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // The first missing child ends the lookups. For example, a missing code text view leaves id at
    // R.id.txt_country_code, and that name goes into the message.
    missingId: {
      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.txt_country_code;
      TextView txtCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryCode == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; every instance holds both children found in this
      // call.
      return new ItemCountryCodeNewBinding((LinearLayout) rootView, imgFlag, txtCountryCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
