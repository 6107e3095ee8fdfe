/*
 * Wraps the fragment_service_contact layout, rooted at a ConstraintLayout, exposing a
 * RelativeLayout, a RecyclerView, two LinearLayouts, four TextInput views and two TextViews as
 * final references. The one-argument inflate delegates to the three-argument one, which inflates,
 * optionally attaches, then hands the root to bind. bind resolves the ten children by ID in
 * alphabetical order of ID name and stops at the first one absent. Only when all ten resolve is
 * the private constructor called, so callers can use every field without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import nl.galralix.inputs.TextInput;

public final class FragmentServiceContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonSendForm;

  @NonNull
  public final RecyclerView contactRecyclerView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextInput dropdownContactCategories;

  @NonNull
  public final TextInput inputContactEmail;

  @NonNull
  public final TextInput inputContactPhoneNumber;

  @NonNull
  public final TextInput inputContactQuestion;

  @NonNull
  public final LinearLayout llMainView;

  @NonNull
  public final TextView textViewContactTitle;

  @NonNull
  public final TextView textViewSendForm;

  /**
   * Parameters follow the lookup order in bind; adding a view needs a field, a parameter, an
   * assignment here, a lookup block and an argument at the construction call, and a final field
   * left unassigned will not compile.
   */
  private FragmentServiceContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonSendForm, @NonNull RecyclerView contactRecyclerView,
      @NonNull LinearLayout contentView, @NonNull TextInput dropdownContactCategories,
      @NonNull TextInput inputContactEmail, @NonNull TextInput inputContactPhoneNumber,
      @NonNull TextInput inputContactQuestion, @NonNull LinearLayout llMainView,
      @NonNull TextView textViewContactTitle, @NonNull TextView textViewSendForm) {
    this.rootView = rootView;
    this.buttonSendForm = buttonSendForm;
    this.contactRecyclerView = contactRecyclerView;
    this.contentView = contentView;
    this.dropdownContactCategories = dropdownContactCategories;
    this.inputContactEmail = inputContactEmail;
    this.inputContactPhoneNumber = inputContactPhoneNumber;
    this.inputContactQuestion = inputContactQuestion;
    this.llMainView = llMainView;
    this.textViewContactTitle = textViewContactTitle;
    this.textViewSendForm = textViewSendForm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root's layout_ attributes are not applied until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is inflated detached and added by
    // hand below, so bind sees the same tree either way, and attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_service_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceContactBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // All ten lookups share one failure path, and each break leaves id at the absent view. If the
    // email input is missing, the four views before it were found, the exception names
    // R.id.input_contact_email, and the later views are never checked, so a second missing view
    // only shows up after the first is present.
    missingId: {
      id = R.id.button_send_form;
      RelativeLayout buttonSendForm = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendForm == null) {
        break missingId;
      }

      id = R.id.contact_recycler_view;
      RecyclerView contactRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contactRecyclerView == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dropdown_contact_categories;
      // The TextInput type comes from the assignment target; if the layout holds another view type
      // under this ID, the cast fails here with ClassCastException instead of yielding null.
      TextInput dropdownContactCategories = ViewBindings.findChildViewById(rootView, id);
      if (dropdownContactCategories == null) {
        break missingId;
      }

      id = R.id.input_contact_email;
      TextInput inputContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputContactEmail == null) {
        break missingId;
      }

      id = R.id.input_contact_phone_number;
      TextInput inputContactPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputContactPhoneNumber == null) {
        break missingId;
      }

      id = R.id.input_contact_question;
      TextInput inputContactQuestion = ViewBindings.findChildViewById(rootView, id);
      if (inputContactQuestion == null) {
        break missingId;
      }

      id = R.id.ll_main_view;
      LinearLayout llMainView = ViewBindings.findChildViewById(rootView, id);
      if (llMainView == null) {
        break missingId;
      }

      id = R.id.text_view_contact_title;
      TextView textViewContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactTitle == null) {
        break missingId;
      }

      id = R.id.text_view_send_form;
      TextView textViewSendForm = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendForm == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, for example when bind is
      // given a view inflated from another layout.
      return new FragmentServiceContactBinding((ConstraintLayout) rootView, buttonSendForm,
          contactRecyclerView, contentView, dropdownContactCategories, inputContactEmail,
          inputContactPhoneNumber, inputContactQuestion, llMainView, textViewContactTitle,
          textViewSendForm);
    }
    // getResourceName turns the int ID into package:type/name text and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
