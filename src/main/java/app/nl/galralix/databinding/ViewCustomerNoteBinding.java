/*
 * Binds the customer-note layout: a LinearLayout root with three text views. The inflate methods
 * create the view and call bind. bind checks initial_textView, txtCustomerNote and
 * txtCustomerNoteTitle in that order and reports the first missing id. The root is also kept as
 * wrapperCustomerNote, so both fields point to the same view.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewCustomerNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView initialTextView;

  @NonNull
  public final TextView txtCustomerNote;

  @NonNull
  public final TextView txtCustomerNoteTitle;

  @NonNull
  public final LinearLayout wrapperCustomerNote;

  private ViewCustomerNoteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView initialTextView, @NonNull TextView txtCustomerNote,
      @NonNull TextView txtCustomerNoteTitle, @NonNull LinearLayout wrapperCustomerNote) {
    this.rootView = rootView;
    this.initialTextView = initialTextView;
    this.txtCustomerNote = txtCustomerNote;
    this.txtCustomerNoteTitle = txtCustomerNoteTitle;
    this.wrapperCustomerNote = wrapperCustomerNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomerNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomerNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation. A null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_customer_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomerNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The resource name is initial_textView, while the field drops the underscore and becomes
      // initialTextView.
      id = R.id.initial_textView;
      TextView initialTextView = ViewBindings.findChildViewById(rootView, id);
      if (initialTextView == null) {
        break missingId;
      }

      id = R.id.txtCustomerNote;
      // Each assignment casts to TextView, so a view of a different type under this id throws
      // ClassCastException.
      TextView txtCustomerNote = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerNote == null) {
        break missingId;
      }

      id = R.id.txtCustomerNoteTitle;
      TextView txtCustomerNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerNoteTitle == null) {
        break missingId;
      }

      // This is the root cast rather than a child lookup. It throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout wrapperCustomerNote = (LinearLayout) rootView;

      return new ViewCustomerNoteBinding((LinearLayout) rootView, initialTextView,
          txtCustomerNote, txtCustomerNoteTitle, wrapperCustomerNote);
    }
    // Reached only from a failed lookup, so id names the first of the three text views that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
