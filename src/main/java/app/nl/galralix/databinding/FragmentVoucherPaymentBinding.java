/*
 * Binds the voucher payment layout, whose LinearLayout root holds a title text and a RecyclerView,
 * both under tentative-prefixed field names. The inflate overloads create the tree. bind then
 * resolves the RecyclerView first and the title second, returning a binding only when both exist.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FragmentVoucherPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor. The binding keeps this reference and never repeats the lookup, so
   * replacing the view in the hierarchy later leaves the field pointing at the old one.
   */
  @NonNull
  public final RecyclerView tentativeRecyclerView;

  @NonNull
  public final TextView tentativeTitleTextView;

  private FragmentVoucherPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView tentativeRecyclerView, @NonNull TextView tentativeTitleTextView) {
    this.rootView = rootView;
    this.tentativeRecyclerView = tentativeRecyclerView;
    this.tentativeTitleTextView = tentativeTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is created without a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_voucher_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tentativeRecyclerView;
      RecyclerView tentativeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tentativeRecyclerView == null) {
        break missingId;
      }

      id = R.id.tentativeTitleTextView;
      TextView tentativeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tentativeTitleTextView == null) {
        break missingId;
      }

      return new FragmentVoucherPaymentBinding((LinearLayout) rootView, tentativeRecyclerView,
          tentativeTitleTextView);
    }
    // Reached only through a break, so id is the first of the two ids whose lookup returned null.
    // If both are absent, the message names the RecyclerView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
