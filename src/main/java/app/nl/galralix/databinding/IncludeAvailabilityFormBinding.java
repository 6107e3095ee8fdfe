/*
 * Binds the include_availability_form layout, a LinearLayout root holding three required TextInput
 * views. bind looks them up in order and throws with the first missing id. It stores the root
 * twice, as the private rootView and the public llAvailability, so both name one object. inflate
 * creates the tree and then defers to bind.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import nl.galralix.inputs.TextInput;

public final class IncludeAvailabilityFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInput dropdownAdditionalPeople;

  @NonNull
  public final TextInput dropdownArrangement;

  @NonNull
  public final TextInput dropdownNumOfEntity;

  /**
   * Refers to the root itself, the same object getRoot() returns, not a separate child.
   */
  @NonNull
  public final LinearLayout llAvailability;

  private IncludeAvailabilityFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextInput dropdownAdditionalPeople, @NonNull TextInput dropdownArrangement,
      @NonNull TextInput dropdownNumOfEntity, @NonNull LinearLayout llAvailability) {
    this.rootView = rootView;
    this.dropdownAdditionalPeople = dropdownAdditionalPeople;
    this.dropdownArrangement = dropdownArrangement;
    this.dropdownNumOfEntity = dropdownNumOfEntity;
    this.llAvailability = llAvailability;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAvailabilityFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAvailabilityFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only provides layout params. The root is attached by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_availability_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAvailabilityFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dropdown_additional_people;
      TextInput dropdownAdditionalPeople = ViewBindings.findChildViewById(rootView, id);
      if (dropdownAdditionalPeople == null) {
        break missingId;
      }

      id = R.id.dropdown_arrangement;
      TextInput dropdownArrangement = ViewBindings.findChildViewById(rootView, id);
      if (dropdownArrangement == null) {
        break missingId;
      }

      id = R.id.dropdown_num_of_entity;
      TextInput dropdownNumOfEntity = ViewBindings.findChildViewById(rootView, id);
      if (dropdownNumOfEntity == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only below rootView. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout llAvailability = (LinearLayout) rootView;

      return new IncludeAvailabilityFormBinding((LinearLayout) rootView, dropdownAdditionalPeople,
          dropdownArrangement, dropdownNumOfEntity, llAvailability);
    }
    // Reached after a break. For example, id is R.id.dropdown_arrangement when the first TextInput
    // was found and the second was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
