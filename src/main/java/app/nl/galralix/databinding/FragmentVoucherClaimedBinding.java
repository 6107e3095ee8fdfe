/*
 * Binds the layout shown once a voucher has been claimed, exposing its status image, status text
 * and message text as fields. The inflate overloads build the tree from the layout resource and
 * pass its root to bind. bind resolves the three children in declaration order and stops with a
 * NullPointerException at the first absent one.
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

public final class FragmentVoucherClaimedBinding implements ViewBinding {
  /**
   * bind casts the supplied root to RelativeLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView txtVoucherClaimStatus;

  @NonNull
  public final TextView txtVoucherClaimedMessage;

  private FragmentVoucherClaimedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgStatus, @NonNull TextView txtVoucherClaimStatus,
      @NonNull TextView txtVoucherClaimedMessage) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.txtVoucherClaimStatus = txtVoucherClaimStatus;
    this.txtVoucherClaimedMessage = txtVoucherClaimedMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherClaimedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherClaimedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this point. It is attached below, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_voucher_claimed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherClaimedBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, on a break, it names the view that was not
    // found. For example, a missing status text leaves id at txt_voucher_claim_status.
    missingId: {
      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.txt_voucher_claim_status;
      TextView txtVoucherClaimStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucherClaimStatus == null) {
        break missingId;
      }

      id = R.id.txt_voucher_claimed_message;
      TextView txtVoucherClaimedMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucherClaimedMessage == null) {
        break missingId;
      }

      return new FragmentVoucherClaimedBinding((RelativeLayout) rootView, imgStatus,
          txtVoucherClaimStatus, txtVoucherClaimedMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
