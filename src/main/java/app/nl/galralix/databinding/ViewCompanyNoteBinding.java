/*
 * Binds the company-note layout: a LinearLayout root with an image and two text views. Inflating
 * or passing an existing view both lead to bind. bind checks the image, the note text and the
 * title in that order and stops at the first one missing. The root is also exposed as
 * wrapperCompanyNote, so the two fields share one object.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewCompanyNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtCompanyNote;

  @NonNull
  public final TextView txtCompanyNoteTitle;

  @NonNull
  public final LinearLayout wrapperCompanyNote;

  private ViewCompanyNoteBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView txtCompanyNote, @NonNull TextView txtCompanyNoteTitle,
      @NonNull LinearLayout wrapperCompanyNote) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.txtCompanyNote = txtCompanyNote;
    this.txtCompanyNoteTitle = txtCompanyNoteTitle;
    this.wrapperCompanyNote = wrapperCompanyNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompanyNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompanyNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is attached only by the
    // addView call below.
    View root = inflater.inflate(R.layout.view_company_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompanyNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If both the image and the title
      // are absent, only R.id.imageView appears in the exception.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txtCompanyNote;
      // findChildViewById casts to TextView here, so a view of another type under this id throws
      // ClassCastException.
      TextView txtCompanyNote = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyNote == null) {
        break missingId;
      }

      id = R.id.txtCompanyNoteTitle;
      TextView txtCompanyNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyNoteTitle == null) {
        break missingId;
      }

      // wrapperCompanyNote is not looked up. It is the root cast to LinearLayout, so it cannot
      // trigger the missing-id path.
      LinearLayout wrapperCompanyNote = (LinearLayout) rootView;

      return new ViewCompanyNoteBinding((LinearLayout) rootView, imageView, txtCompanyNote,
          txtCompanyNoteTitle, wrapperCompanyNote);
    }
    // id holds the failed lookup when control arrives here through a break. The normal path
    // returns before this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
