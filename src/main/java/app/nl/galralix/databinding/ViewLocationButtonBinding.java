/*
 * Binds the view_location_button layout, whose root container doubles as myLocation, together with
 * its location label text. Inflation funnels into bind. bind needs only one child lookup, so it
 * throws directly instead of breaking out of a labelled block.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewLocationButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat myLocation;

  @NonNull
  public final TextView tvLocationLabel;

  private ViewLocationButtonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat myLocation, @NonNull TextView tvLocationLabel) {
    this.rootView = rootView;
    this.myLocation = myLocation;
    this.tvLocationLabel = tvLocationLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_location_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationButtonBinding bind(@NonNull View rootView) {
    // myLocation and rootView point to one view. A root that is not a LinearLayoutCompat throws
    // ClassCastException here, before any lookup runs.
    LinearLayoutCompat myLocation = (LinearLayoutCompat) rootView;

    int id = R.id.tv_location_label;
    TextView tvLocationLabel = ViewBindings.findChildViewById(rootView, id);
    if (tvLocationLabel == null) {
      // getResourceName turns the int id into its full resource name, so the message ends with
      // id/tv_location_label rather than a bare number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewLocationButtonBinding((LinearLayoutCompat) rootView, myLocation, tvLocationLabel);
  }
}
