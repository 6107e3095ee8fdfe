/*
 * Gives typed, non-null handles to the two buttons and two text views of the opening-soon layout,
 * whose root is a ConstraintLayout. Either inflate overload creates the layout and passes its root
 * to bind. bind looks up each view by id in a fixed sequence and builds the binding only when all
 * four are found; otherwise it throws, naming the first id it could not find.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

/** Binding for R.layout.activity_opening_soon; the root is the activity's container. */
public final class ActivityOpeningSoonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOpenNearestCity;

  @NonNull
  public final Button followCityButton;

  @NonNull
  public final TextView openingSoonMessageTextview;

  @NonNull
  public final TextView openingSoonTitleTextview;

  private ActivityOpeningSoonBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOpenNearestCity,
      @NonNull Button followCityButton, @NonNull TextView openingSoonMessageTextview,
      @NonNull TextView openingSoonTitleTextview) {
    this.rootView = rootView;
    this.btnOpenNearestCity = btnOpenNearestCity;
    this.followCityButton = followCityButton;
    this.openingSoonMessageTextview = openingSoonMessageTextview;
    this.openingSoonTitleTextview = openingSoonTitleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpeningSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpeningSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent without
    // being added yet; it is added below only when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_opening_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpeningSoonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found, and
    // the labelled block exits straight to the error below.
    missingId: {
      id = R.id.btn_open_nearest_city;
      Button btnOpenNearestCity = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenNearestCity == null) {
        break missingId;
      }

      id = R.id.follow_city_button;
      Button followCityButton = ViewBindings.findChildViewById(rootView, id);
      if (followCityButton == null) {
        break missingId;
      }

      id = R.id.opening_soon_message_textview;
      TextView openingSoonMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (openingSoonMessageTextview == null) {
        break missingId;
      }

      id = R.id.opening_soon_title_textview;
      TextView openingSoonTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (openingSoonTitleTextview == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other view type fails here
      // with ClassCastException.
      return new ActivityOpeningSoonBinding((ConstraintLayout) rootView, btnOpenNearestCity,
          followCityButton, openingSoonMessageTextview, openingSoonTitleTextview);
    }
    // Turns the missing id into its full resource name in package:type/entry form for the message;
    // for example, a failed first lookup reports the name of btn_open_nearest_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
