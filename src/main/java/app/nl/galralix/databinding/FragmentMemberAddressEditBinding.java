/*
 * Inflates the fragment_member_address_edit layout and keeps typed references to its eleven named
 * views, so callers do not have to look them up again. Both inflate overloads lead to bind. bind
 * finds every view by id under the given root, stops at the first one it cannot find, and throws
 * with that id's resource name. When all are found, the private constructor stores the root and
 * each view in a final field, so the object does not change after it is built. The root must be a
 * ConstraintLayout, and getRoot returns it with that type.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import nl.galralix.inputs.TextInput;

public final class FragmentMemberAddressEditBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which overrides ViewBinding's View return type
   * with the narrower ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addressButtonWrapper;

  @NonNull
  public final LinearLayout addressForm;

  @NonNull
  public final TextInput inputCity;

  @NonNull
  public final TextInput inputCountry;

  @NonNull
  public final TextInput inputName;

  @NonNull
  public final TextInput inputNumber;

  @NonNull
  public final TextInput inputPostalcode;

  @NonNull
  public final TextInput inputStreet;

  @NonNull
  public final RelativeLayout saveAddressButton;

  @NonNull
  public final TextView saveAddressText;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * that is what backs the NonNull annotations on the public fields.
   */
  private FragmentMemberAddressEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addressButtonWrapper, @NonNull LinearLayout addressForm,
      @NonNull TextInput inputCity, @NonNull TextInput inputCountry, @NonNull TextInput inputName,
      @NonNull TextInput inputNumber, @NonNull TextInput inputPostalcode,
      @NonNull TextInput inputStreet, @NonNull RelativeLayout saveAddressButton,
      @NonNull TextView saveAddressText, @NonNull ScrollView scrollview) {
    this.rootView = rootView;
    this.addressButtonWrapper = addressButtonWrapper;
    this.addressForm = addressForm;
    this.inputCity = inputCity;
    this.inputCountry = inputCountry;
    this.inputName = inputName;
    this.inputNumber = inputNumber;
    this.inputPostalcode = inputPostalcode;
    this.inputStreet = inputStreet;
    this.saveAddressButton = saveAddressButton;
    this.saveAddressText = saveAddressText;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without a parent's layout
    // parameters and is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root itself and
    // not the parent; parent is passed only so its layout parameters are applied.
    View root = inflater.inflate(R.layout.fragment_member_address_edit, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root is already added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentMemberAddressEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break on any missing view jumps past the return to the error path, with id still holding
    // the failed lookup. Views are checked in this order, so only the first missing one is
    // reported; for example, if both inputCity and inputStreet were absent, the message names
    // inputCity's id.
    missingId: {
      id = R.id.address_button_wrapper;
      FrameLayout addressButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (addressButtonWrapper == null) {
        break missingId;
      }

      id = R.id.addressForm;
      LinearLayout addressForm = ViewBindings.findChildViewById(rootView, id);
      if (addressForm == null) {
        break missingId;
      }

      id = R.id.inputCity;
      TextInput inputCity = ViewBindings.findChildViewById(rootView, id);
      if (inputCity == null) {
        break missingId;
      }

      id = R.id.inputCountry;
      TextInput inputCountry = ViewBindings.findChildViewById(rootView, id);
      if (inputCountry == null) {
        break missingId;
      }

      id = R.id.inputName;
      TextInput inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputNumber;
      TextInput inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.inputPostalcode;
      TextInput inputPostalcode = ViewBindings.findChildViewById(rootView, id);
      if (inputPostalcode == null) {
        break missingId;
      }

      id = R.id.inputStreet;
      TextInput inputStreet = ViewBindings.findChildViewById(rootView, id);
      if (inputStreet == null) {
        break missingId;
      }

      id = R.id.saveAddressButton;
      RelativeLayout saveAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAddressButton == null) {
        break missingId;
      }

      id = R.id.saveAddressText;
      TextView saveAddressText = ViewBindings.findChildViewById(rootView, id);
      if (saveAddressText == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding any other root type fails
      // here with ClassCastException after all the lookups have passed.
      return new FragmentMemberAddressEditBinding((ConstraintLayout) rootView,
          addressButtonWrapper, addressForm, inputCity, inputCountry, inputName, inputNumber,
          inputPostalcode, inputStreet, saveAddressButton, saveAddressText, scrollview);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller catching a different
    // exception type will not catch this layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
