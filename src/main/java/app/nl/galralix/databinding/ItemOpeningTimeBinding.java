/*
 * Maps the item_opening_time layout onto a day label, a time label and their container. inflate
 * builds the tree, and bind resolves the labels by id, throwing with the missing view's resource
 * name if either is absent. The container field and the root are the same ConstraintLayout object.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemOpeningTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final ConstraintLayout openingHourContainer;

  @NonNull
  public final TextView timeTextView;

  private ItemOpeningTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayTextView, @NonNull ConstraintLayout openingHourContainer,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.dayTextView = dayTextView;
    this.openingHourContainer = openingHourContainer;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpeningTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpeningTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens afterwards via addView, so
    // attachToParent true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.item_opening_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpeningTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dayTextView;
      TextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      // openingHourContainer is the root itself, which findChildViewById never returns, so it is
      // obtained by a cast. A root of a different type fails here with ClassCastException.
      ConstraintLayout openingHourContainer = (ConstraintLayout) rootView;

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      return new ItemOpeningTimeBinding((ConstraintLayout) rootView, dayTextView,
          openingHourContainer, timeTextView);
    }
    // Reached only through a break, when id names the first absent label. For example, it holds
    // R.id.timeTextView if dayTextView was found but timeTextView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
