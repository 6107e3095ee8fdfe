/*
 * Binds item_time_button_reservation, a RelativeLayout whose one required child is the TextView
 * timeTextView. The inflate overloads create the tree and pass it to bind. bind either returns a
 * binding over that root or throws a NullPointerException naming the missing id.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemTimeButtonReservationBinding implements ViewBinding {
  /**
   * Root returned by getRoot, kept private so callers reach children only through the public
   * fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Only bind calls this, after the lookup found timeTextView.
   */
  private ItemTimeButtonReservationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeButtonReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view tree; attaching getRoot is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeButtonReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root rather than the parent. Adding to the
    // parent is a separate step below.
    View root = inflater.inflate(R.layout.item_time_button_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeButtonReservationBinding bind(@NonNull View rootView) {
    // On a missing required child, breaks out and reports the id looked up last.
    int id;
    missingId: {
      // The single lookup means a failure can only ever report timeTextView.
      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a non-RelativeLayout root with the child present
      // throws ClassCastException here.
      return new ItemTimeButtonReservationBinding((RelativeLayout) rootView, timeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
