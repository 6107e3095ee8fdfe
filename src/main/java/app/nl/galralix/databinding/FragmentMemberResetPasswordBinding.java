/*
 * Binds the fragment_member_reset_password layout: a LinearLayout root holding a RelativeLayout, a
 * project TextInput and a TextView. Callers either inflate through one of the two overloads or
 * pass an existing root straight to bind. Every path ends in bind, which fills all three fields or
 * throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import nl.galralix.inputs.TextInput;

public final class FragmentMemberResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnResetPassword;

  @NonNull
  public final TextInput editTextNewPassword;

  @NonNull
  public final TextView txtResetPassword;

  private FragmentMemberResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnResetPassword, @NonNull TextInput editTextNewPassword,
      @NonNull TextView txtResetPassword) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.editTextNewPassword = editTextNewPassword;
    this.txtResetPassword = txtResetPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout's own root. Passing parent
    // still lets it build layout parameters suited to that parent.
    View root = inflater.inflate(R.layout.fragment_member_reset_password, parent, false);
    // A null parent combined with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberResetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup the break skips the constructor and lands on the throw below.
    // There, id still holds the failing id, which is turned into its resource name for the
    // message.
    missingId: {
      id = R.id.btn_reset_password;
      RelativeLayout btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.edit_text_new_password;
      TextInput editTextNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewPassword == null) {
        break missingId;
      }

      id = R.id.txt_reset_password;
      TextView txtResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtResetPassword == null) {
        break missingId;
      }

      return new FragmentMemberResetPasswordBinding((LinearLayout) rootView, btnResetPassword,
          editTextNewPassword, txtResetPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
