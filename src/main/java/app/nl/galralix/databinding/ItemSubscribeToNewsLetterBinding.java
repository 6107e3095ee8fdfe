/*
 * Binds the item_subscribe_to_news_letter layout, a ConstraintLayout root with an icon, an email
 * input of the project's TextInput type, a button and two text views. bind looks up five children
 * by id, reuses the root as subscribeContainer, and builds the holder once all of them are found.
 * A missing id ends in an exception naming it.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import nl.galralix.inputs.TextInput;

public final class ItemSubscribeToNewsLetterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * TextInput is a class from nl.galralix.inputs, so the layout must declare it, or a subclass,
   * under inputEmail.
   */
  @NonNull
  public final TextInput inputEmail;

  @NonNull
  public final Button subscribeButton;

  /**
   * Same object as the root returned by getRoot; bind casts the root instead of looking this up.
   */
  @NonNull
  public final ConstraintLayout subscribeContainer;

  @NonNull
  public final TextView subscribeSubtitle;

  @NonNull
  public final TextView subscribeTitle;

  private ItemSubscribeToNewsLetterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextInput inputEmail, @NonNull Button subscribeButton,
      @NonNull ConstraintLayout subscribeContainer, @NonNull TextView subscribeSubtitle,
      @NonNull TextView subscribeTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.inputEmail = inputEmail;
    this.subscribeButton = subscribeButton;
    this.subscribeContainer = subscribeContainer;
    this.subscribeSubtitle = subscribeSubtitle;
    this.subscribeTitle = subscribeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeToNewsLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root keeps no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeToNewsLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_subscribe_to_news_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeToNewsLetterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labelled block: any break skips the return and reaches the error code with id set to the
    // failed lookup.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      // Assigned as TextInput; a different view class under this id fails the implicit cast with
      // ClassCastException.
      TextInput inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      // The cast does not touch id, so a root that is not a ConstraintLayout fails with
      // ClassCastException.
      ConstraintLayout subscribeContainer = (ConstraintLayout) rootView;

      id = R.id.subscribeSubtitle;
      TextView subscribeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSubtitle == null) {
        break missingId;
      }

      id = R.id.subscribeTitle;
      TextView subscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null views.
      return new ItemSubscribeToNewsLetterBinding((ConstraintLayout) rootView, icon, inputEmail,
          subscribeButton, subscribeContainer, subscribeSubtitle, subscribeTitle);
    }
    // For a missing subscribeButton, id holds R.id.subscribeButton, and the message ends in a full
    // name such as <package>:id/subscribeButton. The title and subtitle lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
