/*
 * Binds the region-alert button layout, whose single required child is the title text view; the
 * inflate overloads create the tree and bind validates it, returning a binding or throwing.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemSelectRegionAlertButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonTitleTextview;

  private ItemSelectRegionAlertButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonTitleTextview) {
    this.rootView = rootView;
    this.buttonTitleTextview = buttonTitleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectRegionAlertButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectRegionAlertButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching is done manually below and the return value is
    // always the inflated root, never the parent.
    View root = inflater.inflate(R.layout.item_select_region_alert_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectRegionAlertButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the message after a break always names button_title_textview.
      id = R.id.button_title_textview;
      TextView buttonTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitleTextview == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a non-LinearLayout root fails here only once the
      // text view is found.
      return new ItemSelectRegionAlertButtonBinding((LinearLayout) rootView, buttonTitleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
