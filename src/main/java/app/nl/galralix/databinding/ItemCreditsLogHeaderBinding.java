/*
 * Holds the views of the credit log header: a balance label and value, plus date and amount column
 * labels inside their own container. The flow matches the row binding. inflate loads
 * item_credits_log_header without letting the inflater attach, optionally adds the root to the
 * parent, and then calls bind. bind finds all five children by id, and the private constructor
 * stores them as final fields. The root is exposed only through getRoot, typed as LinearLayout.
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

public final class ItemCreditsLogHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceLabelTextView;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final TextView creditsListAmountTextView;

  @NonNull
  public final TextView creditsListDateTextView;

  @NonNull
  public final LinearLayout creditsListLabelsContainer;

  private ItemCreditsLogHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceLabelTextView, @NonNull TextView balanceTextView,
      @NonNull TextView creditsListAmountTextView, @NonNull TextView creditsListDateTextView,
      @NonNull LinearLayout creditsListLabelsContainer) {
    this.rootView = rootView;
    this.balanceLabelTextView = balanceLabelTextView;
    this.balanceTextView = balanceTextView;
    this.creditsListAmountTextView = creditsListAmountTextView;
    this.creditsListDateTextView = creditsListDateTextView;
    this.creditsListLabelsContainer = creditsListLabelsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditsLogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditsLogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is left to the explicit
    // addView below. That call is reached only when attachToParent is true, so a null parent is
    // fine in the one-argument overload.
    View root = inflater.inflate(R.layout.item_credits_log_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditsLogHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // The lookups run in field order and stop at the first null. If both date and amount labels
    // are missing, only credits_list_amount_textView is reported because it is checked first.
    missingId: {
      id = R.id.balance_label_text_view;
      TextView balanceLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabelTextView == null) {
        break missingId;
      }

      id = R.id.balance_text_view;
      TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.credits_list_amount_textView;
      TextView creditsListAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (creditsListAmountTextView == null) {
        break missingId;
      }

      id = R.id.credits_list_date_textView;
      TextView creditsListDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (creditsListDateTextView == null) {
        break missingId;
      }

      id = R.id.credits_list_labels_container;
      // The result is cast to the declared LinearLayout type at this assignment. A view of another
      // class under this id throws ClassCastException rather than the missing-view error.
      LinearLayout creditsListLabelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditsListLabelsContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A different root type throws
      // ClassCastException here, after all five lookups have already succeeded.
      return new ItemCreditsLogHeaderBinding((LinearLayout) rootView, balanceLabelTextView,
          balanceTextView, creditsListAmountTextView, creditsListDateTextView,
          creditsListLabelsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
