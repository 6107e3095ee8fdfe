/*
 * Inflates the fragment_member_email layout and binds four named views, among them an email
 * EditText and its TextInputLayout, to final fields. bind looks up each one by id beneath the root
 * and throws a NullPointerException naming the first id it cannot find. The root must be a
 * RelativeLayout, which getRoot returns with that type.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentMemberEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextView txtEmailDescription;

  /**
   * Reached only through bind, after each view has been found.
   */
  private FragmentMemberEmailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnUpdate,
      @NonNull EditText inputEmail, @NonNull TextInputLayout tilEmail,
      @NonNull TextView txtEmailDescription) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.inputEmail = inputEmail;
    this.tilEmail = tilEmail;
    this.txtEmailDescription = txtEmailDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false; parent only supplies layout
    // parameters. Attaching is done by addView when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_member_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break exits with id still set to the failed lookup. For example, if til_email is absent,
    // btn_update and input_email are found first and the error names til_email.
    missingId: {
      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.input_email;
      // Bound as a plain EditText; a view of another type under input_email in this layout fails
      // with ClassCastException at this assignment.
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.txt_email_description;
      TextView txtEmailDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailDescription == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a RelativeLayout.
      return new FragmentMemberEmailBinding((RelativeLayout) rootView, btnUpdate, inputEmail,
          tilEmail, txtEmailDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
