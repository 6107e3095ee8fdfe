/*
 * Binds view_availability_element, a ConstraintLayout root with add and subtract image buttons, a
 * button row and two text views for an amount label and value. bind resolves the five child ids in
 * order and breaks to one NullPointerException naming the first missing id. It also exposes the
 * root a second time as llAvailabilityContainer.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewAvailabilityElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddButton;

  @NonNull
  public final ImageView ivSubtractButton;

  /**
   * This is the same object as the root, and the binding keeps both references.
   */
  @NonNull
  public final ConstraintLayout llAvailabilityContainer;

  @NonNull
  public final LinearLayoutCompat llButtonsView;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvAmountValue;

  private ViewAvailabilityElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddButton, @NonNull ImageView ivSubtractButton,
      @NonNull ConstraintLayout llAvailabilityContainer,
      @NonNull LinearLayoutCompat llButtonsView, @NonNull TextView tvAmountLabel,
      @NonNull TextView tvAmountValue) {
    this.rootView = rootView;
    this.ivAddButton = ivAddButton;
    this.ivSubtractButton = ivSubtractButton;
    this.llAvailabilityContainer = llAvailabilityContainer;
    this.llButtonsView = llButtonsView;
    this.tvAmountLabel = tvAmountLabel;
    this.tvAmountValue = tvAmountValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvailabilityElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvailabilityElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_availability_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAvailabilityElementBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // If the add button is missing, the method throws before checking any other view, so a
      // layout missing several ids reports only the first one in this order.
      id = R.id.iv_add_button;
      ImageView ivAddButton = ViewBindings.findChildViewById(rootView, id);
      if (ivAddButton == null) {
        break missingId;
      }

      id = R.id.iv_subtract_button;
      ImageView ivSubtractButton = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtractButton == null) {
        break missingId;
      }

      // This is taken from the root by cast rather than by id, because findChildViewById searches
      // only below the root. A lookup of the root's own id would find nothing and report it as
      // missing.
      ConstraintLayout llAvailabilityContainer = (ConstraintLayout) rootView;

      id = R.id.ll_buttons_view;
      // This is declared as LinearLayoutCompat, so a plain LinearLayout with this id fails the
      // implicit generic cast with ClassCastException.
      LinearLayoutCompat llButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (llButtonsView == null) {
        break missingId;
      }

      id = R.id.tv_amount_label;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_amount_value;
      TextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }

      // The arguments follow the constructor's order and are assigned unchanged, so getRoot and
      // llAvailabilityContainer return the same view.
      return new ViewAvailabilityElementBinding((ConstraintLayout) rootView, ivAddButton,
          ivSubtractButton, llAvailabilityContainer, llButtonsView, tvAmountLabel, tvAmountValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
