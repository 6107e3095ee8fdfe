/*
 * Inflates dialog_rps_result and binds seven required children of its RelativeLayout root: two
 * LinearLayout containers, a negative and a positive button, a header image, and title and message
 * text views. Both inflate overloads pass the inflated root to bind, which checks the views in a
 * fixed order. It either returns a binding holding all seven or throws a NullPointerException
 * naming the first id it could not find. Instances can only come from bind, since the constructor
 * is private.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class DialogRpsResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Button dialogButtonNegative;

  @NonNull
  public final Button dialogButtonPositive;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stores views that are already resolved. bind has checked each one for null before calling, so
   * the non-null annotations hold for every field.
   */
  private DialogRpsResultBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull Button dialogButtonNegative, @NonNull Button dialogButtonPositive,
      @NonNull LinearLayout footer, @NonNull ImageView headerImageView,
      @NonNull TextView messageTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.content = content;
    this.dialogButtonNegative = dialogButtonNegative;
    this.dialogButtonPositive = dialogButtonPositive;
    this.footer = footer;
    this.headerImageView = headerImageView;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRpsResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent; the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRpsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rps_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRpsResultBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The check order decides the error: content is tried first and title_textView last. So a
    // layout missing both footer and header_image_view reports footer.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialog_button_negative;
      Button dialogButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonNegative == null) {
        break missingId;
      }

      id = R.id.dialog_button_positive;
      Button dialogButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonPositive == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.message_textView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DialogRpsResultBinding((RelativeLayout) rootView, content, dialogButtonNegative,
          dialogButtonPositive, footer, headerImageView, messageTextView, titleTextView);
    }
    // Reached only through a break, with id set to the failing lookup. getResourceName turns that
    // int into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
