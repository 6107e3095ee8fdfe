/*
 * Wraps one inflated credit log row so callers reach its divider and three text views through
 * fields instead of repeated lookups. Either inflate overload loads the item_credit_log layout and
 * passes the new root to bind, which finds each child by id and builds the holder. bind can also
 * be called directly on a row inflated elsewhere. Every field is final and is set once in the
 * private constructor, so a binding always points at the same views.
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

public final class ItemCreditLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDescription;

  private ItemCreditLogBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView txtAmount, @NonNull TextView txtDate, @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.divider = divider;
    this.txtAmount = txtAmount;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be resolved against it, while false stops the
    // inflater from attaching. Attaching happens on the next line only when asked, and a null
    // parent with attachToParent true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.item_credit_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditLogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      return new ItemCreditLogBinding((LinearLayout) rootView, divider, txtAmount, txtDate,
          txtDescription);
    }
    // id still holds the lookup that failed. If txt_date is absent, the message ends in
    // id/txt_date even though divider and txt_amount were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
