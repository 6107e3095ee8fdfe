/*
 * Inflates the fragment_member_phone_number_edit layout and binds its five named views, including
 * two TextInputs, to final fields. bind finds each one by id beneath the root and throws a
 * NullPointerException naming the first missing id. Both inflate overloads end in bind, and the
 * root must be a ConstraintLayout.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import nl.galralix.inputs.TextInput;

public final class FragmentMemberPhoneNumberEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout addPhoneNumberButton;

  /**
   * Looked up with R.id.addressButtonWrapper, which is a different id from the
   * address_button_wrapper that FragmentMemberAddressEditBinding maps to its field of the same
   * name.
   */
  @NonNull
  public final FrameLayout addressButtonWrapper;

  @NonNull
  public final TextInput inputPhoneNumber;

  @NonNull
  public final TextInput inputTitle;

  @NonNull
  public final TextView savePhoneNumberText;

  /**
   * Private; bind is its only caller and passes views it has already checked for null.
   */
  private FragmentMemberPhoneNumberEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout addPhoneNumberButton, @NonNull FrameLayout addressButtonWrapper,
      @NonNull TextInput inputPhoneNumber, @NonNull TextInput inputTitle,
      @NonNull TextView savePhoneNumberText) {
    this.rootView = rootView;
    this.addPhoneNumberButton = addPhoneNumberButton;
    this.addressButtonWrapper = addressButtonWrapper;
    this.inputPhoneNumber = inputPhoneNumber;
    this.inputTitle = inputTitle;
    this.savePhoneNumberText = savePhoneNumberText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberPhoneNumberEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberPhoneNumberEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which bind expects; parent
    // contributes only layout parameters.
    View root = inflater.inflate(R.layout.fragment_member_phone_number_edit, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberPhoneNumberEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break leaves id at the first failing lookup. For example, if inputTitle is missing, the
    // first three lookups pass and the message names inputTitle, even if savePhoneNumberText is
    // missing as well.
    missingId: {
      id = R.id.addPhoneNumberButton;
      RelativeLayout addPhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhoneNumberButton == null) {
        break missingId;
      }

      id = R.id.addressButtonWrapper;
      FrameLayout addressButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (addressButtonWrapper == null) {
        break missingId;
      }

      id = R.id.inputPhoneNumber;
      TextInput inputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.inputTitle;
      TextInput inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.savePhoneNumberText;
      TextView savePhoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (savePhoneNumberText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new FragmentMemberPhoneNumberEditBinding((ConstraintLayout) rootView,
          addPhoneNumberButton, addressButtonWrapper, inputPhoneNumber, inputTitle,
          savePhoneNumberText);
    }
    // getResourceName returns the id in its package:type/entry form, which becomes the end of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
