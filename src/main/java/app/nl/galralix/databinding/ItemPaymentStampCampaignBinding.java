/*
 * Maps the item_payment_stamp_campaign layout onto two TextViews under a LinearLayout root.
 * inflate builds the tree, and bind finds both labels by id and only then constructs the binding;
 * otherwise it throws with the resource name of the first missing one.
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

public final class ItemPaymentStampCampaignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAmountStamps;

  @NonNull
  public final TextView txtStampsDetails;

  private ItemPaymentStampCampaignBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtAmountStamps, @NonNull TextView txtStampsDetails) {
    this.rootView = rootView;
    this.txtAmountStamps = txtAmountStamps;
    this.txtStampsDetails = txtStampsDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentStampCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentStampCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the layout's own root comes back for bind. parent, if given, supplies
    // layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.item_payment_stamp_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentStampCampaignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.txt_amount_stamps;
      // txt_amount_stamps is checked first, so if both labels are absent only its id appears in
      // the error.
      TextView txtAmountStamps = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountStamps == null) {
        break missingId;
      }

      id = R.id.txt_stamps_details;
      TextView txtStampsDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtStampsDetails == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemPaymentStampCampaignBinding((LinearLayout) rootView, txtAmountStamps,
          txtStampsDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
