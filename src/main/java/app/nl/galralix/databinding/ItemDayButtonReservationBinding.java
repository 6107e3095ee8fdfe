/*
 * Binds the reservation day button from item_day_button_reservation, which holds only a time text
 * view inside a RelativeLayout root. inflate loads the layout, attaches it on request and calls
 * bind. bind finds that one child or throws with its resource name.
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

public final class ItemDayButtonReservationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView timeTextView;

  private ItemDayButtonReservationBinding(@NonNull RelativeLayout rootView,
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
  public static ItemDayButtonReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayButtonReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. The explicit addView below is the only attach, so it never
    // happens twice.
    View root = inflater.inflate(R.layout.item_day_button_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayButtonReservationBinding bind(@NonNull View rootView) {
    // id records the lookup in progress so the error after the block can name it.
    int id;
    missingId: {
      // The same timeTextView id is used by ItemDayButtonBinding. Each binding searches only under
      // its own root, so the shared id does not clash.
      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root. Another root type throws ClassCastException here.
      return new ItemDayButtonReservationBinding((RelativeLayout) rootView, timeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
