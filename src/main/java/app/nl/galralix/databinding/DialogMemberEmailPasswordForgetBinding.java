/*
 * Inflates dialog_member_email_password_forget and exposes its single required child, the email
 * TextInput, alongside the RelativeLayout root. Either inflate overload ends in bind, which finds
 * input_email or throws.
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

import nl.galralix.inputs.TextInput;

public final class DialogMemberEmailPasswordForgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInput inputEmail;

  private DialogMemberEmailPasswordForgetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInput inputEmail) {
    this.rootView = rootView;
    this.inputEmail = inputEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberEmailPasswordForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberEmailPasswordForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the same input_email id as the member email dialog. Lookups are scoped to this root, so
    // the two layouts do not interfere.
    View root = inflater.inflate(R.layout.dialog_member_email_password_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberEmailPasswordForgetBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // With a single lookup, any failure of this block reports input_email. getResourceName gives
    // the full package:type/name form used in the message.
    missingId: {
      id = R.id.input_email;
      TextInput inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      return new DialogMemberEmailPasswordForgetBinding((RelativeLayout) rootView, inputEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
