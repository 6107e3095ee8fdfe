/*
 * Holds typed references to the views of the requires_pin_bottom_sheet layout, whose root is a
 * ScrollView, so callers reach the PIN input, claim button and card preview without their own
 * lookups. Callers start with inflate, which builds the view tree from the layout, or with bind,
 * which takes a tree inflated elsewhere; both paths end in bind. bind resolves eight child views
 * by ID and hands them to the private constructor. Every field is final and non-null once built,
 * and a layout that lacks any of the IDs fails in bind instead of yielding a partial binding.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import nl.galralix.inputs.TextInput;

public final class RequiresPinBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout cardPreview;

  @NonNull
  public final Button claimButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView exampleCardTextView;

  /**
   * The PIN entry widget is a TextInput from the nl.galralix.inputs package, not a framework
   * widget, so the view found under inputPinCode must be of that type.
   */
  @NonNull
  public final TextInput inputPinCode;

  @NonNull
  public final TextView pincodeDescriptionTextView;

  @NonNull
  public final FrameLayout pincodeField;

  @NonNull
  public final TextView pincodeTextView;

  private RequiresPinBottomSheetBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout cardPreview, @NonNull Button claimButton,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView exampleCardTextView,
      @NonNull TextInput inputPinCode, @NonNull TextView pincodeDescriptionTextView,
      @NonNull FrameLayout pincodeField, @NonNull TextView pincodeTextView) {
    this.rootView = rootView;
    this.cardPreview = cardPreview;
    this.claimButton = claimButton;
    this.constraintLayout = constraintLayout;
    this.exampleCardTextView = exampleCardTextView;
    this.inputPinCode = inputPinCode;
    this.pincodeDescriptionTextView = pincodeDescriptionTextView;
    this.pincodeField = pincodeField;
    this.pincodeTextView = pincodeTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RequiresPinBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form when the sheet will sit inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequiresPinBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so bind
    // always receives the inflated root rather than the parent. The parent is still passed so the
    // root's layout params are built for it.
    View root = inflater.inflate(R.layout.requires_pin_bottom_sheet, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequiresPinBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view in the order listed here, and later views are not searched.
    missingId: {
      id = R.id.cardPreview;
      // findChildViewById searches the views below rootView, so an ID that sits only on the root
      // itself is not found here.
      ConstraintLayout cardPreview = ViewBindings.findChildViewById(rootView, id);
      if (cardPreview == null) {
        break missingId;
      }

      id = R.id.claimButton;
      Button claimButton = ViewBindings.findChildViewById(rootView, id);
      if (claimButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.exampleCardTextView;
      TextView exampleCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (exampleCardTextView == null) {
        break missingId;
      }

      id = R.id.inputPinCode;
      TextInput inputPinCode = ViewBindings.findChildViewById(rootView, id);
      if (inputPinCode == null) {
        break missingId;
      }

      id = R.id.pincodeDescriptionTextView;
      TextView pincodeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (pincodeDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.pincodeField;
      FrameLayout pincodeField = ViewBindings.findChildViewById(rootView, id);
      if (pincodeField == null) {
        break missingId;
      }

      id = R.id.pincodeTextView;
      TextView pincodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (pincodeTextView == null) {
        break missingId;
      }

      // A root of any type other than ScrollView throws ClassCastException here, and only after
      // all eight lookups have succeeded.
      return new RequiresPinBottomSheetBinding((ScrollView) rootView, cardPreview, claimButton,
          constraintLayout, exampleCardTextView, inputPinCode, pincodeDescriptionTextView,
          pincodeField, pincodeTextView);
    }
    // getResourceName gives a full name of the form package:id/entry; for example, if cardPreview
    // is found but claimButton is not, id holds R.id.claimButton and the message ends with
    // id/claimButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
