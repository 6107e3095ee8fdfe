/*
 * Wraps the reservation edit layout, a LinearLayout with two text views, and exposes both as typed
 * fields. The inflate overloads lead to bind, which requires both children by id and otherwise
 * throws a NullPointerException naming the missing one. The root also serves as
 * wrapperReservationEdit.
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

public final class ViewReservationEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtReservationCaption;

  @NonNull
  public final TextView txtReservationEdit;

  @NonNull
  public final LinearLayout wrapperReservationEdit;

  private ViewReservationEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtReservationCaption, @NonNull TextView txtReservationEdit,
      @NonNull LinearLayout wrapperReservationEdit) {
    this.rootView = rootView;
    this.txtReservationCaption = txtReservationCaption;
    this.txtReservationEdit = txtReservationEdit;
    this.wrapperReservationEdit = wrapperReservationEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReservationEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReservationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent afterwards when asked, so the view handed to bind is
    // the layout's root rather than parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_reservation_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReservationEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If txt_reservation_caption is missing, id still holds its value at the break, so the caption
    // is the one reported even when txt_reservation_edit is missing too.
    missingId: {
      id = R.id.txt_reservation_caption;
      TextView txtReservationCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationCaption == null) {
        break missingId;
      }

      id = R.id.txt_reservation_edit;
      TextView txtReservationEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationEdit == null) {
        break missingId;
      }

      // Same object as the root; the cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      LinearLayout wrapperReservationEdit = (LinearLayout) rootView;

      return new ViewReservationEditBinding((LinearLayout) rootView, txtReservationCaption,
          txtReservationEdit, wrapperReservationEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
