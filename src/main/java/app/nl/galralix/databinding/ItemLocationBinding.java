/*
 * Binds the item_location layout, whose root is a LinearLayout, to four required text views.
 * inflate creates the tree and calls bind, which checks the ids in the order city, establishment,
 * route, street and throws a NullPointerException naming the first one missing. The
 * itemLocationWrapper field is the root itself, so it and getRoot refer to one object.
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

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout itemLocationWrapper;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtEstablishment;

  @NonNull
  public final TextView txtRoute;

  @NonNull
  public final TextView txtStreet;

  private ItemLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLocationWrapper, @NonNull TextView txtCity,
      @NonNull TextView txtEstablishment, @NonNull TextView txtRoute, @NonNull TextView txtStreet) {
    this.rootView = rootView;
    this.itemLocationWrapper = itemLocationWrapper;
    this.txtCity = txtCity;
    this.txtEstablishment = txtEstablishment;
    this.txtRoute = txtRoute;
    this.txtStreet = txtStreet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams to the root; the root is attached below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // ahead of the id checks.
      LinearLayout itemLocationWrapper = (LinearLayout) rootView;

      // If txt_city and txt_route are both absent, only txt_city is reported, because the first
      // break ends the block.
      id = R.id.txt_city;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_establishment;
      TextView txtEstablishment = ViewBindings.findChildViewById(rootView, id);
      if (txtEstablishment == null) {
        break missingId;
      }

      id = R.id.txt_route;
      TextView txtRoute = ViewBindings.findChildViewById(rootView, id);
      if (txtRoute == null) {
        break missingId;
      }

      id = R.id.txt_street;
      TextView txtStreet = ViewBindings.findChildViewById(rootView, id);
      if (txtStreet == null) {
        break missingId;
      }

      // Returned only after all four text views were found.
      return new ItemLocationBinding((LinearLayout) rootView, itemLocationWrapper, txtCity,
          txtEstablishment, txtRoute, txtStreet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
