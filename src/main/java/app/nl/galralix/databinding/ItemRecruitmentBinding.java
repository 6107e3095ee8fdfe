/*
 * Binds the item_recruitment layout, with its LinearLayout root, to nine child views: a divider,
 * three image views and five text views. Both inflate overloads funnel into bind, which looks up
 * the nine ids in the same order as the fields are declared. On success it builds the binding
 * through the private constructor; on the first id not found it stops and throws with that id's
 * resource name. Callers can therefore rely on every field being non-null whenever an instance
 * exists.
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

public final class ItemRecruitmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is declared as a plain View, so any view type that carries the divider id satisfies the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgClaimed;

  @NonNull
  public final ImageView imgFirstPurchase;

  @NonNull
  public final ImageView imgSignedUp;

  @NonNull
  public final TextView txtClaimed;

  @NonNull
  public final TextView txtFirstPurchase;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSignedUp;

  private ItemRecruitmentBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView imgClaimed, @NonNull ImageView imgFirstPurchase,
      @NonNull ImageView imgSignedUp, @NonNull TextView txtClaimed,
      @NonNull TextView txtFirstPurchase, @NonNull TextView txtInfo, @NonNull TextView txtName,
      @NonNull TextView txtSignedUp) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgClaimed = imgClaimed;
    this.imgFirstPurchase = imgFirstPurchase;
    this.imgSignedUp = imgSignedUp;
    this.txtClaimed = txtClaimed;
    this.txtFirstPurchase = txtFirstPurchase;
    this.txtInfo = txtInfo;
    this.txtName = txtName;
    this.txtSignedUp = txtSignedUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecruitmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned unattached and carries no parent-derived layout
    // params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecruitmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the addView below does it instead, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_recruitment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecruitmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Nine lookups run in a fixed order. A null at any step breaks out with id still holding that
    // step's value; for example, a missing txt_info leaves id as R.id.txt_info, and txt_name and
    // txt_signed_up are never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_claimed;
      ImageView imgClaimed = ViewBindings.findChildViewById(rootView, id);
      if (imgClaimed == null) {
        break missingId;
      }

      id = R.id.img_first_purchase;
      ImageView imgFirstPurchase = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstPurchase == null) {
        break missingId;
      }

      id = R.id.img_signed_up;
      ImageView imgSignedUp = ViewBindings.findChildViewById(rootView, id);
      if (imgSignedUp == null) {
        break missingId;
      }

      id = R.id.txt_claimed;
      TextView txtClaimed = ViewBindings.findChildViewById(rootView, id);
      if (txtClaimed == null) {
        break missingId;
      }

      id = R.id.txt_first_purchase;
      TextView txtFirstPurchase = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstPurchase == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_signed_up;
      TextView txtSignedUp = ViewBindings.findChildViewById(rootView, id);
      if (txtSignedUp == null) {
        break missingId;
      }

      // The cast on the root comes only after all nine children are found. A root that is not a
      // LinearLayout therefore fails here with ClassCastException, not with the missing-view
      // message.
      return new ItemRecruitmentBinding((LinearLayout) rootView, divider, imgClaimed,
          imgFirstPurchase, imgSignedUp, txtClaimed, txtFirstPurchase, txtInfo, txtName,
          txtSignedUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the saved numeric id into its resource name, so the message shows a
    // readable identifier rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
