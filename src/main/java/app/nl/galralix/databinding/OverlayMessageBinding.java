/*
 * Gives typed access to the overlay_message layout: a FrameLayout root, also exposed as
 * messageOverlay, and the tvMessage text view inside it. inflate parses the layout and calls bind,
 * which requires tvMessage to be present.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class OverlayMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout messageOverlay;

  @NonNull
  public final AppCompatTextView tvMessage;

  private OverlayMessageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout messageOverlay, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.messageOverlay = messageOverlay;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout parameters while parsing. The root is attached by the
    // explicit addView, so bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.overlay_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    FrameLayout messageOverlay = (FrameLayout) rootView;

    int id;
    missingId: {
      // Only lookup; when it returns null, the break leaves id at R.id.tvMessage.
      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new OverlayMessageBinding((FrameLayout) rootView, messageOverlay, tvMessage);
    }
    // The message carries the resource name of tvMessage's id, since that is the only id that can
    // reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
