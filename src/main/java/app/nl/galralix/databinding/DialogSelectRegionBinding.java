/*
 * Inflates dialog_select_region and binds its LinearLayout root to a RecyclerView for the buttons,
 * a cancel text view and a title text view. Both inflate overloads lead to bind. bind finds the
 * three views in order and returns the binding, or throws for the first missing one.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class DialogSelectRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView buttonsRecyclerview;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView titleTextview;

  private DialogSelectRegionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView buttonsRecyclerview, @NonNull TextView cancelButton,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.buttonsRecyclerview = buttonsRecyclerview;
    this.cancelButton = cancelButton;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so the returned view is always the inflated root. When
    // attachToParent is true the root is added to parent afterwards, which fails if parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_select_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRegionBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // If the RecyclerView is missing, the message names buttons_recyclerview even when the text
    // views are missing too, since it is checked first.
    missingId: {
      id = R.id.buttons_recyclerview;
      RecyclerView buttonsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRecyclerview == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout.
      return new DialogSelectRegionBinding((LinearLayout) rootView, buttonsRecyclerview,
          cancelButton, titleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
