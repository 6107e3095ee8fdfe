/*
 * Binds the item_balance layout. bind finds a divider, an amount, a name and a negative-sign text
 * view under a LinearLayout root, in that order, and stores them in final fields. inflate creates
 * the views from the layout and hands the root to bind, so every path to a binding runs the same
 * checks. The first missing child stops the lookup with a NullPointerException naming its
 * resource.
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

public final class ItemBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNegativeSign;

  private ItemBalanceBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView txtAmount, @NonNull TextView txtName, @NonNull TextView txtNegativeSign) {
    this.rootView = rootView;
    this.divider = divider;
    this.txtAmount = txtAmount;
    this.txtName = txtName;
    this.txtNegativeSign = txtNegativeSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attaching is done below, and only if requested.
    View root = inflater.inflate(R.layout.item_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.divider;

      // divider is typed as a plain View, so any view type carrying this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // If the sign view is missing while the other three exist, the error names
      // txt_negative_sign, since id was set to it just before.
      id = R.id.txt_negative_sign;
      TextView txtNegativeSign = ViewBindings.findChildViewById(rootView, id);
      if (txtNegativeSign == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw.
      return new ItemBalanceBinding((LinearLayout) rootView, divider, txtAmount, txtName,
          txtNegativeSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
