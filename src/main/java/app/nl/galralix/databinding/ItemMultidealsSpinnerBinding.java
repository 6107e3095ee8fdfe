/*
 * Binds the item_multideals_spinner layout, whose LinearLayout root must contain a
 * txt_multi_deal_name text view, and throws from bind a NullPointerException naming that ID when
 * it is absent.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemMultidealsSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtMultiDealName;

  private ItemMultidealsSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtMultiDealName) {
    this.rootView = rootView;
    this.txtMultiDealName = txtMultiDealName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultidealsSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached and added to parent only when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static ItemMultidealsSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multideals_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultidealsSpinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before the lookup, so the failure message after this block can name it.
    missingId: {
      id = R.id.txt_multi_deal_name;
      TextView txtMultiDealName = ViewBindings.findChildViewById(rootView, id);
      if (txtMultiDealName == null) {
        break missingId;
      }

      // The root is cast, not checked; a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new ItemMultidealsSpinnerBinding((LinearLayout) rootView, txtMultiDealName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
