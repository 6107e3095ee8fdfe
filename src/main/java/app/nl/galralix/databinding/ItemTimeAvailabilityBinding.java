/*
 * Binds item_time_availability, a RelativeLayout root holding a LinearLayout container, a filter
 * icon and a time text. inflate creates the tree and passes it to bind. bind finds the three
 * children in order and builds the binding only when all exist. The container is matched by an id
 * from the nl.galralix.inputs R class while the other two use the app's R, so the layout has to
 * mix both id sets.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemTimeAvailabilityBinding implements ViewBinding {
  /**
   * Returned by getRoot. The three public fields are views found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved through the inputs module's id, not an app id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgFilterIcon;

  @NonNull
  public final TextView timeTextView;

  private ItemTimeAvailabilityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView imgFilterIcon,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.container = container;
    this.imgFilterIcon = imgFilterIcon;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller has to add getRoot to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. The parent, when given, still
    // supplies LayoutParams before the manual addView.
    View root = inflater.inflate(R.layout.item_time_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeAvailabilityBinding bind(@NonNull View rootView) {
    // On a missing required child, breaks out and reports the id looked up last.
    int id;
    missingId: {
      // The container id comes from the nl.galralix.inputs R class, not the app's own, so the
      // layout must use that module's id for this view.
      id = nl.galralix.inputs.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only when container was found, so a missing container is reported before the icon
      // is checked.
      id = R.id.img_filter_icon;
      ImageView imgFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterIcon == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups, so a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new ItemTimeAvailabilityBinding((RelativeLayout) rootView, container, imgFilterIcon,
          timeTextView);
    }
    // Example: if container is missing, id holds nl.galralix.inputs.R.id.container, and the
    // message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
