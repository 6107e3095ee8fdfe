/*
 * Gives typed access to the views of the no_restaurant_found_view layout. Both inflate overloads
 * parse the layout and pass its root to bind, which looks up five children in a fixed order and
 * builds the instance only if all exist. Two LinearLayout fields are kept apart:
 * noResourceFoundMainFrame is a child found by id, while noResourceFoundView is the root itself,
 * the same object getRoot returns.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class NoRestaurantFoundViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button noResourceFoundButton;

  @NonNull
  public final TextView noResourceFoundDescription;

  @NonNull
  public final ImageView noResourceFoundIcon;

  /**
   * A child of the root, unlike noResourceFoundView, so bind can fail on it with a missing-view
   * error.
   */
  @NonNull
  public final LinearLayout noResourceFoundMainFrame;

  @NonNull
  public final TextView noResourceFoundTitle;

  /**
   * Always the same object as rootView; bind makes no lookup for it.
   */
  @NonNull
  public final LinearLayout noResourceFoundView;

  private NoRestaurantFoundViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button noResourceFoundButton, @NonNull TextView noResourceFoundDescription,
      @NonNull ImageView noResourceFoundIcon, @NonNull LinearLayout noResourceFoundMainFrame,
      @NonNull TextView noResourceFoundTitle, @NonNull LinearLayout noResourceFoundView) {
    this.rootView = rootView;
    this.noResourceFoundButton = noResourceFoundButton;
    this.noResourceFoundDescription = noResourceFoundDescription;
    this.noResourceFoundIcon = noResourceFoundIcon;
    this.noResourceFoundMainFrame = noResourceFoundMainFrame;
    this.noResourceFoundTitle = noResourceFoundTitle;
    this.noResourceFoundView = noResourceFoundView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoRestaurantFoundViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoRestaurantFoundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so adding it to the parent happens
    // only once, in the next step.
    View root = inflater.inflate(R.layout.no_restaurant_found_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoRestaurantFoundViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.noResourceFoundButton;
      Button noResourceFoundButton = ViewBindings.findChildViewById(rootView, id);
      if (noResourceFoundButton == null) {
        break missingId;
      }

      id = R.id.noResourceFoundDescription;
      TextView noResourceFoundDescription = ViewBindings.findChildViewById(rootView, id);
      if (noResourceFoundDescription == null) {
        break missingId;
      }

      id = R.id.noResourceFoundIcon;
      ImageView noResourceFoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (noResourceFoundIcon == null) {
        break missingId;
      }

      // Fourth lookup; its absence is reported only if the button, description and icon were all
      // found.
      id = R.id.no_resource_found_main_frame;
      LinearLayout noResourceFoundMainFrame = ViewBindings.findChildViewById(rootView, id);
      if (noResourceFoundMainFrame == null) {
        break missingId;
      }

      id = R.id.noResourceFoundTitle;
      TextView noResourceFoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (noResourceFoundTitle == null) {
        break missingId;
      }

      // Taken after every lookup succeeded, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout noResourceFoundView = (LinearLayout) rootView;

      return new NoRestaurantFoundViewBinding((LinearLayout) rootView, noResourceFoundButton,
          noResourceFoundDescription, noResourceFoundIcon, noResourceFoundMainFrame,
          noResourceFoundTitle, noResourceFoundView);
    }
    // The break leaves id at the first id whose lookup returned null, and that id's resource name
    // is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
