/*
 * Wraps the fragment_vouchers_name_new layout so callers reach its sixteen required child views
 * through typed fields. inflate builds the view tree and hands it to bind. bind looks up every
 * child by id and only then calls the private constructor. Each public field of a returned
 * instance therefore refers to a view that was found. The binding only holds references and reads
 * or changes no view state itself.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import nl.galralix.inputs.TextInput;

/**
 * All fields are final and set once in the constructor, so an instance never changes after bind
 * returns it.
 */
public final class FragmentVouchersNameNewBinding implements ViewBinding {
  /**
   * Exposed through getRoot(); bind casts it to ConstraintLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInput addressCityTextInput;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final TextInput addressCountryDropdown;

  @NonNull
  public final TextInput addressNumberTextInput;

  @NonNull
  public final TextInput addressStreetTextInput;

  @NonNull
  public final TextInput addressZipCodeTextInput;

  @NonNull
  public final LinearLayout birthDayContainer;

  @NonNull
  public final TextInput birthDayTextInput;

  @NonNull
  public final RelativeLayout buyButtonContainer;

  @NonNull
  public final TextView buyButtonTextView;

  @NonNull
  public final TextInput firstNameTextInput;

  @NonNull
  public final TextInput lastNameTextInput;

  @NonNull
  public final LinearLayout memberSelectContainer;

  @NonNull
  public final LinearLayout phoneNumberContainer;

  @NonNull
  public final TextInput phoneNumberTextInput;

  @NonNull
  public final TextInput salutionDropDownTextInput;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. Many
   * parameters share the TextInput and LinearLayout types, so a swapped argument in bind's return
   * statement would still compile; keep both orders in step.
   */
  private FragmentVouchersNameNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInput addressCityTextInput, @NonNull LinearLayout addressContainer,
      @NonNull TextInput addressCountryDropdown, @NonNull TextInput addressNumberTextInput,
      @NonNull TextInput addressStreetTextInput, @NonNull TextInput addressZipCodeTextInput,
      @NonNull LinearLayout birthDayContainer, @NonNull TextInput birthDayTextInput,
      @NonNull RelativeLayout buyButtonContainer, @NonNull TextView buyButtonTextView,
      @NonNull TextInput firstNameTextInput, @NonNull TextInput lastNameTextInput,
      @NonNull LinearLayout memberSelectContainer, @NonNull LinearLayout phoneNumberContainer,
      @NonNull TextInput phoneNumberTextInput, @NonNull TextInput salutionDropDownTextInput) {
    this.rootView = rootView;
    this.addressCityTextInput = addressCityTextInput;
    this.addressContainer = addressContainer;
    this.addressCountryDropdown = addressCountryDropdown;
    this.addressNumberTextInput = addressNumberTextInput;
    this.addressStreetTextInput = addressStreetTextInput;
    this.addressZipCodeTextInput = addressZipCodeTextInput;
    this.birthDayContainer = birthDayContainer;
    this.birthDayTextInput = birthDayTextInput;
    this.buyButtonContainer = buyButtonContainer;
    this.buyButtonTextView = buyButtonTextView;
    this.firstNameTextInput = firstNameTextInput;
    this.lastNameTextInput = lastNameTextInput;
    this.memberSelectContainer = memberSelectContainer;
    this.phoneNumberContainer = phoneNumberContainer;
    this.phoneNumberTextInput = phoneNumberTextInput;
    this.salutionDropDownTextInput = salutionDropDownTextInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout params from the layout are dropped and
   * nothing is attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentVouchersNameNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentVouchersNameNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root. Passing false keeps it from
    // attaching, so bind always receives the layout's own root rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_vouchers_name_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree that is already inflated. It checks the children in a fixed order and
   * stops at the first missing one, so the error names only that id even when several are absent.
   */
  @NonNull
  public static FragmentVouchersNameNewBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it still names the view that was not found.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below; only a run where
    // every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.addressCityTextInput;
      // findChildViewById searches beneath rootView, not rootView itself. The result is cast to
      // the variable's type, so a view of another class under this id throws ClassCastException
      // rather than returning null.
      TextInput addressCityTextInput = ViewBindings.findChildViewById(rootView, id);
      if (addressCityTextInput == null) {
        break missingId;
      }

      id = R.id.addressContainer;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.addressCountryDropdown;
      TextInput addressCountryDropdown = ViewBindings.findChildViewById(rootView, id);
      if (addressCountryDropdown == null) {
        break missingId;
      }

      id = R.id.addressNumberTextInput;
      TextInput addressNumberTextInput = ViewBindings.findChildViewById(rootView, id);
      if (addressNumberTextInput == null) {
        break missingId;
      }

      id = R.id.addressStreetTextInput;
      TextInput addressStreetTextInput = ViewBindings.findChildViewById(rootView, id);
      if (addressStreetTextInput == null) {
        break missingId;
      }

      id = R.id.addressZipCodeTextInput;
      TextInput addressZipCodeTextInput = ViewBindings.findChildViewById(rootView, id);
      if (addressZipCodeTextInput == null) {
        break missingId;
      }

      id = R.id.birthDayContainer;
      LinearLayout birthDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (birthDayContainer == null) {
        break missingId;
      }

      id = R.id.birthDayTextInput;
      TextInput birthDayTextInput = ViewBindings.findChildViewById(rootView, id);
      if (birthDayTextInput == null) {
        break missingId;
      }

      id = R.id.buyButtonContainer;
      RelativeLayout buyButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyButtonContainer == null) {
        break missingId;
      }

      id = R.id.buyButtonTextView;
      TextView buyButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (buyButtonTextView == null) {
        break missingId;
      }

      id = R.id.firstNameTextInput;
      TextInput firstNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextInput == null) {
        break missingId;
      }

      id = R.id.lastNameTextInput;
      TextInput lastNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextInput == null) {
        break missingId;
      }

      id = R.id.memberSelectContainer;
      LinearLayout memberSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberSelectContainer == null) {
        break missingId;
      }

      id = R.id.phoneNumberContainer;
      LinearLayout phoneNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextInput;
      TextInput phoneNumberTextInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextInput == null) {
        break missingId;
      }

      id = R.id.salutionDropDownTextInput;
      TextInput salutionDropDownTextInput = ViewBindings.findChildViewById(rootView, id);
      if (salutionDropDownTextInput == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even after every
      // lookup has passed.
      return new FragmentVouchersNameNewBinding((ConstraintLayout) rootView, addressCityTextInput,
          addressContainer, addressCountryDropdown, addressNumberTextInput, addressStreetTextInput,
          addressZipCodeTextInput, birthDayContainer, birthDayTextInput, buyButtonContainer,
          buyButtonTextView, firstNameTextInput, lastNameTextInput, memberSelectContainer,
          phoneNumberContainer, phoneNumberTextInput, salutionDropDownTextInput);
    }
    // Reached only through a break. For example, a missing addressCountryDropdown leaves id at
    // R.id.addressCountryDropdown, and getResourceName gives a name ending in
    // id/addressCountryDropdown for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partial binding: a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
