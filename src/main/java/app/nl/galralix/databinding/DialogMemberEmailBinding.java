/*
 * Inflates dialog_member_email and binds its RelativeLayout root to the email input and the
 * Material TextInputLayout around it. Both inflate overloads lead to bind, which resolves
 * input_email first and til_email second. It then builds the binding or throws, naming the id that
 * was not found.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import com.google.android.material.textfield.TextInputLayout;

import nl.galralix.inputs.TextInput;

public final class DialogMemberEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInput inputEmail;

  @NonNull
  public final TextInputLayout tilEmail;

  private DialogMemberEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInput inputEmail, @NonNull TextInputLayout tilEmail) {
    this.rootView = rootView;
    this.inputEmail = inputEmail;
    this.tilEmail = tilEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, so bind
    // always gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_member_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberEmailBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups run in order, so if both views are absent the message names input_email, the first
    // one checked.
    missingId: {
      id = R.id.input_email;
      TextInput inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // fails here with a ClassCastException.
      return new DialogMemberEmailBinding((RelativeLayout) rootView, inputEmail, tilEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
