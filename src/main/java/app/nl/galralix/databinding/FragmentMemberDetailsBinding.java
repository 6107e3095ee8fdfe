/*
 * Inflates the fragment_member_details layout and holds final references to its twelve named
 * views. Whichever inflate overload is used, bind finds each view by id under the root in a fixed
 * order and throws on the first one that is absent, naming its resource. The root must be a
 * LinearLayout, and getRoot returns it with that narrower type. Several resource ids here are
 * snake_case and map to camelCase fields; for example, ll_main_view maps to llMainView.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import nl.galralix.inputs.TextInput;

public final class FragmentMemberDetailsBinding implements ViewBinding {
  /**
   * The root is not looked up by id in bind, because it is the view that bind receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextInput dateOfBirthTextInput;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextInput inputEmail;

  @NonNull
  public final TextInput inputFirstname;

  @NonNull
  public final TextInput inputLastname;

  @NonNull
  public final LinearLayout llMainView;

  @NonNull
  public final TextInput salutationTextInput;

  @NonNull
  public final FrameLayout saveAccountDetailsButton;

  @NonNull
  public final TextView saveAccountDetailsButtonText;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtName;

  /**
   * Private; its only caller is bind, which passes views it has already null-checked, so every
   * public field is non-null for the object's whole lifetime.
   */
  private FragmentMemberDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull TextInput dateOfBirthTextInput,
      @NonNull ImageView imgAvatar, @NonNull TextInput inputEmail,
      @NonNull TextInput inputFirstname, @NonNull TextInput inputLastname,
      @NonNull LinearLayout llMainView, @NonNull TextInput salutationTextInput,
      @NonNull FrameLayout saveAccountDetailsButton,
      @NonNull TextView saveAccountDetailsButtonText, @NonNull TextView txtEmail,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dateOfBirthTextInput = dateOfBirthTextInput;
    this.imgAvatar = imgAvatar;
    this.inputEmail = inputEmail;
    this.inputFirstname = inputFirstname;
    this.inputLastname = inputLastname;
    this.llMainView = llMainView;
    this.salutationTextInput = salutationTextInput;
    this.saveAccountDetailsButton = saveAccountDetailsButton;
    this.saveAccountDetailsButtonText = saveAccountDetailsButtonText;
    this.txtEmail = txtEmail;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no layout parameters from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root, which bind needs;
    // attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_member_details, parent, false);
    // Needs a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The checks run in field order, and break leaves id at the lookup that failed. For example,
    // if txt_name is missing, all eleven earlier lookups succeed and the exception names txt_name;
    // the views already found are then dropped.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dateOfBirthTextInput;
      TextInput dateOfBirthTextInput = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthTextInput == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.input_email;
      // input_email is bound as a TextInput in this layout, while FragmentMemberEmailBinding binds
      // the same id as an EditText; each type is enforced only within its own layout, by the cast
      // at this assignment.
      TextInput inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_firstname;
      TextInput inputFirstname = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstname == null) {
        break missingId;
      }

      id = R.id.input_lastname;
      TextInput inputLastname = ViewBindings.findChildViewById(rootView, id);
      if (inputLastname == null) {
        break missingId;
      }

      id = R.id.ll_main_view;
      LinearLayout llMainView = ViewBindings.findChildViewById(rootView, id);
      if (llMainView == null) {
        break missingId;
      }

      id = R.id.salutationTextInput;
      TextInput salutationTextInput = ViewBindings.findChildViewById(rootView, id);
      if (salutationTextInput == null) {
        break missingId;
      }

      id = R.id.saveAccountDetailsButton;
      FrameLayout saveAccountDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAccountDetailsButton == null) {
        break missingId;
      }

      id = R.id.saveAccountDetailsButtonText;
      TextView saveAccountDetailsButtonText = ViewBindings.findChildViewById(rootView, id);
      if (saveAccountDetailsButtonText == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root passes every lookup and then throws
      // ClassCastException here.
      return new FragmentMemberDetailsBinding((LinearLayout) rootView, contentView,
          dateOfBirthTextInput, imgAvatar, inputEmail, inputFirstname, inputLastname, llMainView,
          salutationTextInput, saveAccountDetailsButton, saveAccountDetailsButtonText, txtEmail,
          txtName);
    }
    // getResourceName gives the id as package:type/entry, and that text is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
