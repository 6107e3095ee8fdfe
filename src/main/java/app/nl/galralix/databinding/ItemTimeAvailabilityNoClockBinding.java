/*
 * Binds item_time_availability_no_clock, a RelativeLayout with a LinearLayout container and a time
 * text. Unlike ItemTimeAvailabilityBinding, it has no filter icon. bind looks up container, then
 * timeTextView, and builds the binding only when both exist. Otherwise it throws with the id of
 * the first one missing, and both inflate overloads go through bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemTimeAvailabilityNoClockBinding implements ViewBinding {
  /**
   * Returned by getRoot; container and timeTextView are found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView timeTextView;

  /**
   * Only bind calls this, once both children are known to be non-null.
   */
  private ItemTimeAvailabilityNoClockBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.container = container;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeAvailabilityNoClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeAvailabilityNoClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent. It is then added to
    // the parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_time_availability_no_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeAvailabilityNoClockBinding bind(@NonNull View rootView) {
    // On a missing required child, breaks out and reports the id looked up last.
    int id;
    missingId: {
      // The container id is taken from the nl.galralix.inputs R class, so the layout's container
      // must carry that module's id.
      id = nl.galralix.inputs.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Checked only after container succeeds, so with both children absent the error names
      // container.
      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type surfaces as ClassCastException only when
      // both children exist.
      return new ItemTimeAvailabilityNoClockBinding((RelativeLayout) rootView, container,
          timeTextView);
    }
    // Example: if timeTextView is missing, id equals R.id.timeTextView and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
