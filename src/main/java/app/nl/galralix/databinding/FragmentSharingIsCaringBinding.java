/*
 * Binds the fragment_sharing_is_caring layout, a LinearLayout root holding btn_claim,
 * rl_btn_claim, a RecyclerView, two TextViews and a divider, to final fields. Both inflate
 * overloads produce the root and pass it to bind. bind makes six ID lookups in the order the
 * fields are declared and returns a binding only when every one of them is found, otherwise it
 * throws naming the first missing ID.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FragmentSharingIsCaringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnClaim;

  /**
   * Declared as plain View, so whatever view type the layout uses under R.id.divider satisfies the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout rlBtnClaim;

  @NonNull
  public final RecyclerView sicRecyclerView;

  @NonNull
  public final TextView txtClaim;

  @NonNull
  public final TextView txtTimeRemaining;

  private FragmentSharingIsCaringBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnClaim, @NonNull View divider, @NonNull RelativeLayout rlBtnClaim,
      @NonNull RecyclerView sicRecyclerView, @NonNull TextView txtClaim,
      @NonNull TextView txtTimeRemaining) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.divider = divider;
    this.rlBtnClaim = rlBtnClaim;
    this.sicRecyclerView = sicRecyclerView;
    this.txtClaim = txtClaim;
    this.txtTimeRemaining = txtTimeRemaining;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharingIsCaringBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root's layout_ attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharingIsCaringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters, and attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_sharing_is_caring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharingIsCaringBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // If btn_claim, divider and rl_btn_claim resolve but sic_recycler_view does not, id holds
    // R.id.sic_recycler_view at the break and that ID's resource name ends the message; txt_claim
    // and txt_time_remaining are not looked up.
    missingId: {
      id = R.id.btn_claim;
      FrameLayout btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rl_btn_claim;
      RelativeLayout rlBtnClaim = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnClaim == null) {
        break missingId;
      }

      id = R.id.sic_recycler_view;
      RecyclerView sicRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sicRecyclerView == null) {
        break missingId;
      }

      id = R.id.txt_claim;
      TextView txtClaim = ViewBindings.findChildViewById(rootView, id);
      if (txtClaim == null) {
        break missingId;
      }

      id = R.id.txt_time_remaining;
      TextView txtTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeRemaining == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout; argument order must match the
      // constructor's parameters.
      return new FragmentSharingIsCaringBinding((LinearLayout) rootView, btnClaim, divider,
          rlBtnClaim, sicRecyclerView, txtClaim, txtTimeRemaining);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended directly after the prefix's colon and space, giving text such
    // as package:id/txt_claim.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
