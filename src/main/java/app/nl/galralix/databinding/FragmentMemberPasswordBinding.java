/*
 * Inflates the fragment_member_password layout and keeps final references to its seven named
 * views, among them three password TextInputs. bind finds each view by id under the root, stops at
 * the first one absent, and throws a NullPointerException with its resource name. Both inflate
 * overloads end in bind, and getRoot returns the root as a LinearLayout.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import nl.galralix.inputs.TextInput;

public final class FragmentMemberPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final RelativeLayout btnRlChange;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextInput currentPasswordInput;

  @NonNull
  public final TextInput newPasswordInput;

  @NonNull
  public final TextInput repeatNewPasswordInput;

  @NonNull
  public final TextView txtChange;

  /**
   * Private, so instances exist only after bind has checked all seven views for null.
   */
  private FragmentMemberPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnChange,
      @NonNull RelativeLayout btnRlChange, @NonNull LinearLayout contentView,
      @NonNull TextInput currentPasswordInput, @NonNull TextInput newPasswordInput,
      @NonNull TextInput repeatNewPasswordInput, @NonNull TextView txtChange) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnRlChange = btnRlChange;
    this.contentView = contentView;
    this.currentPasswordInput = currentPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.repeatNewPasswordInput = repeatNewPasswordInput;
    this.txtChange = txtChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root carries no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root for bind; the parent, if given,
    // only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_member_password, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes before bind, so if a view is missing, the root has already been added to
    // parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentMemberPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow field order. For example, if new_password_input and txt_change are both
    // missing, the first four succeed and only new_password_input is reported.
    missingId: {
      id = R.id.btn_change;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_rl_change;
      RelativeLayout btnRlChange = ViewBindings.findChildViewById(rootView, id);
      if (btnRlChange == null) {
        break missingId;
      }

      // content_view is also looked up by FragmentMemberDetailsBinding; ids are searched only
      // under the root given to bind, so the shared name does not clash.
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.current_password_input;
      TextInput currentPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordInput == null) {
        break missingId;
      }

      id = R.id.new_password_input;
      TextInput newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.repeat_new_password_input;
      TextInput repeatNewPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (repeatNewPasswordInput == null) {
        break missingId;
      }

      id = R.id.txt_change;
      TextView txtChange = ViewBindings.findChildViewById(rootView, id);
      if (txtChange == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root type throws ClassCastException here after every
      // lookup has passed.
      return new FragmentMemberPasswordBinding((LinearLayout) rootView, btnChange, btnRlChange,
          contentView, currentPasswordInput, newPasswordInput, repeatNewPasswordInput, txtChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
