/*
 * Inflates the dialog_lmd_view layout and holds typed references to its two number pickers, two
 * buttons and title text view. Both inflate overloads end in bind. bind looks up each required
 * child and either builds the binding with all five views or throws, naming the first one it could
 * not find. The root must be a LinearLayout, because bind casts it to one.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

/**
 * All fields are set once in the private constructor, so bind is the only way to get an instance
 * and every field is non-null.
 */
public final class DialogLmdViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker datePicker;

  @NonNull
  public final Button lmdDialogBackButton;

  @NonNull
  public final Button lmdDialogOkButton;

  @NonNull
  public final TextView lmdDialogTitleTextView;

  @NonNull
  public final NumberPicker personAmountPicker;

  private DialogLmdViewBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker datePicker,
      @NonNull Button lmdDialogBackButton, @NonNull Button lmdDialogOkButton,
      @NonNull TextView lmdDialogTitleTextView, @NonNull NumberPicker personAmountPicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.lmdDialogBackButton = lmdDialogBackButton;
    this.lmdDialogOkButton = lmdDialogOkButton;
    this.lmdDialogTitleTextView = lmdDialogTitleTextView;
    this.personAmountPicker = personAmountPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLmdViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLmdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give root the parent's layout
    // params without attaching it. The attach is done by hand below, and when attachToParent is
    // true a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_lmd_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLmdViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each failed lookup breaks out of this block to the throw below and skips the constructor.
    // For example, if date_picker is found but lmd_dialog_back_button is not, the message names
    // the back button.
    missingId: {
      id = R.id.date_picker;
      NumberPicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.lmd_dialog_back_button;
      Button lmdDialogBackButton = ViewBindings.findChildViewById(rootView, id);
      if (lmdDialogBackButton == null) {
        break missingId;
      }

      id = R.id.lmd_dialog_ok_button;
      Button lmdDialogOkButton = ViewBindings.findChildViewById(rootView, id);
      if (lmdDialogOkButton == null) {
        break missingId;
      }

      id = R.id.lmd_dialog_title_textView;
      TextView lmdDialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (lmdDialogTitleTextView == null) {
        break missingId;
      }

      id = R.id.person_amount_picker;
      NumberPicker personAmountPicker = ViewBindings.findChildViewById(rootView, id);
      if (personAmountPicker == null) {
        break missingId;
      }

      return new DialogLmdViewBinding((LinearLayout) rootView, datePicker, lmdDialogBackButton,
          lmdDialogOkButton, lmdDialogTitleTextView, personAmountPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
