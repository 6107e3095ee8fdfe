/*
 * Wraps the collaboration-form layout and exposes its root ConstraintLayout and twelve child views
 * as final fields, so callers reach each view without doing their own lookups. Both inflate
 * overloads end in bind. bind resolves every child id in turn and either builds the instance or
 * throws, naming the first id it could not find. Once built, the fields never change, and all of
 * them point into the one view tree that getRoot returns.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentCollaborationFormBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reachable only through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonRequestInformation;

  @NonNull
  public final FrameLayout buttonWrapper;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView formDescriptionTextView;

  @NonNull
  public final TextView formTitleTextView;

  /**
   * TextInput comes from nl.galralix.inputs, not from android.widget. All six company and contact
   * inputs share this type.
   */
  @NonNull
  public final TextInput inputCompanyEmail;

  @NonNull
  public final TextInput inputCompanyLocation;

  @NonNull
  public final TextInput inputCompanyName;

  @NonNull
  public final TextInput inputCompanyPhoneNumber;

  @NonNull
  public final TextInput inputCompanyWebsite;

  @NonNull
  public final TextInput inputContactPerson;

  @NonNull
  public final TextView textViewRequestInformation;

  private FragmentCollaborationFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonRequestInformation, @NonNull FrameLayout buttonWrapper,
      @NonNull LinearLayout contentView, @NonNull TextView formDescriptionTextView,
      @NonNull TextView formTitleTextView, @NonNull TextInput inputCompanyEmail,
      @NonNull TextInput inputCompanyLocation, @NonNull TextInput inputCompanyName,
      @NonNull TextInput inputCompanyPhoneNumber, @NonNull TextInput inputCompanyWebsite,
      @NonNull TextInput inputContactPerson, @NonNull TextView textViewRequestInformation) {
    this.rootView = rootView;
    this.buttonRequestInformation = buttonRequestInformation;
    this.buttonWrapper = buttonWrapper;
    this.contentView = contentView;
    this.formDescriptionTextView = formDescriptionTextView;
    this.formTitleTextView = formTitleTextView;
    this.inputCompanyEmail = inputCompanyEmail;
    this.inputCompanyLocation = inputCompanyLocation;
    this.inputCompanyName = inputCompanyName;
    this.inputCompanyPhoneNumber = inputCompanyPhoneNumber;
    this.inputCompanyWebsite = inputCompanyWebsite;
    this.inputContactPerson = inputContactPerson;
    this.textViewRequestInformation = textViewRequestInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollaborationFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The view gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollaborationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout's
    // own root rather than the parent. When a parent is given, it still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.fragment_collaboration_form, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view that is already inflated and checks that it holds every required child before
   * wrapping it.
   */
  @NonNull
  public static FragmentCollaborationFormBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was
    // missing, and the error message below reads it.
    int id;
    // Labeled block: each failed lookup breaks out of it, which skips the constructor and falls
    // through to the throw. The later local String with the same name does not clash, because Java
    // keeps labels in a separate namespace.
    missingId: {
      id = R.id.button_request_information;
      // Lookups run in this fixed order and stop at the first null. If both
      // button_request_information and input_company_email are absent, only
      // button_request_information is reported.
      RelativeLayout buttonRequestInformation = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestInformation == null) {
        break missingId;
      }

      id = R.id.button_wrapper;
      FrameLayout buttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.form_description_text_view;
      TextView formDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (formDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.form_title_text_view;
      TextView formTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (formTitleTextView == null) {
        break missingId;
      }

      id = R.id.input_company_email;
      TextInput inputCompanyEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanyEmail == null) {
        break missingId;
      }

      id = R.id.input_company_location;
      TextInput inputCompanyLocation = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanyLocation == null) {
        break missingId;
      }

      id = R.id.input_company_name;
      TextInput inputCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanyName == null) {
        break missingId;
      }

      id = R.id.input_company_phone_number;
      TextInput inputCompanyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanyPhoneNumber == null) {
        break missingId;
      }

      id = R.id.input_company_website;
      TextInput inputCompanyWebsite = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanyWebsite == null) {
        break missingId;
      }

      id = R.id.input_contact_person;
      TextInput inputContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (inputContactPerson == null) {
        break missingId;
      }

      id = R.id.text_view_request_information;
      TextView textViewRequestInformation = ViewBindings.findChildViewById(rootView, id);
      if (textViewRequestInformation == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast still throws ClassCastException
      // if rootView is not a ConstraintLayout, whatever children were found.
      return new FragmentCollaborationFormBinding((ConstraintLayout) rootView,
          buttonRequestInformation, buttonWrapper, contentView, formDescriptionTextView,
          formTitleTextView, inputCompanyEmail, inputCompanyLocation, inputCompanyName,
          inputCompanyPhoneNumber, inputCompanyWebsite, inputContactPerson,
          textViewRequestInformation);
    }
    // Turns the numeric id into its full resource name, so the message says which view is absent
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
