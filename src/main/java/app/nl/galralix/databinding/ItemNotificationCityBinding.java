/*
 * Maps the item_notification_city layout onto typed view fields. inflate builds the view tree and
 * passes it to bind, which resolves each required child by id and throws before constructing
 * anything if one is absent. The root LinearLayout also serves as llCity, so a returned binding
 * always holds four non-null views.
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

public final class ItemNotificationCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final TextView txtChangeNotification;

  @NonNull
  public final TextView txtCityName;

  private ItemNotificationCityBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout llCity, @NonNull TextView txtChangeNotification,
      @NonNull TextView txtCityName) {
    this.rootView = rootView;
    this.divider = divider;
    this.llCity = llCity;
    this.txtChangeNotification = txtChangeNotification;
    this.txtCityName = txtCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater apply the parent's layout
    // params. Attaching is then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // findChildViewById skips rootView itself, so llCity, which is the root, comes from a cast.
      // A root that is not a LinearLayout throws ClassCastException here, even if later views are
      // missing.
      LinearLayout llCity = (LinearLayout) rootView;

      id = R.id.txt_change_notification;
      TextView txtChangeNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeNotification == null) {
        break missingId;
      }

      id = R.id.txt_city_name;
      TextView txtCityName = ViewBindings.findChildViewById(rootView, id);
      if (txtCityName == null) {
        break missingId;
      }

      return new ItemNotificationCityBinding((LinearLayout) rootView, divider, llCity,
          txtChangeNotification, txtCityName);
    }
    // If txt_city_name were absent, id would still hold R.id.txt_city_name, so the message ends
    // with a name of the form package:id/txt_city_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
