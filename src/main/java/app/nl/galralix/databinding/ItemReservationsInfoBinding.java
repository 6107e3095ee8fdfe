/*
 * Binds the item_reservations_info layout, whose root is a LinearLayout, to a divider, a
 * disclosure image and four text views. Both inflate overloads produce a root and pass it to bind,
 * which can also be called on its own with a root that is already inflated. bind checks six ids in
 * declaration order and only reaches the private constructor if every one is found, so no field of
 * a returned binding is ever null.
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

public final class ItemReservationsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is declared as a plain View, so the lookup accepts whatever view type carries the divider
   * id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgDisclosure;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDeal;

  @NonNull
  public final TextView txtPersonsAndTime;

  private ItemReservationsInfoBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView imgDisclosure, @NonNull TextView txtCompany, @NonNull TextView txtDate,
      @NonNull TextView txtDeal, @NonNull TextView txtPersonsAndTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgDisclosure = imgDisclosure;
    this.txtCompany = txtCompany;
    this.txtDate = txtDate;
    this.txtDeal = txtDeal;
    this.txtPersonsAndTime = txtPersonsAndTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReservationsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and no attach; the caller decides later where
    // the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReservationsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done by the addView below, which needs a non-null
    // parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_reservations_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReservationsInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Trace: with divider, img_disclosure and txt_company present but txt_date absent, id is set
    // to R.id.txt_date, its lookup returns null, and the break skips txt_deal and
    // txt_persons_and_time before the throw.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_disclosure;
      ImageView imgDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (imgDisclosure == null) {
        break missingId;
      }

      id = R.id.txt_company;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_deal;
      TextView txtDeal = ViewBindings.findChildViewById(rootView, id);
      if (txtDeal == null) {
        break missingId;
      }

      id = R.id.txt_persons_and_time;
      TextView txtPersonsAndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonsAndTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children resolve, so a root of another
      // type fails here with ClassCastException.
      return new ItemReservationsInfoBinding((LinearLayout) rootView, divider, imgDisclosure,
          txtCompany, txtDate, txtDeal, txtPersonsAndTime);
    }
    // The name comes from the id saved in the last executed step, which is why each step assigns
    // id before it looks the view up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
