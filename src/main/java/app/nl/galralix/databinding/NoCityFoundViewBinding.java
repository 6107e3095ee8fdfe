/*
 * Gives typed access to the views of the no_city_found_view layout, whose LinearLayout root is
 * also exposed as noCityFoundMainView. Both inflate overloads parse the layout and hand the root
 * to bind. bind looks up the button, description, icon and title in that order and builds the
 * instance through the private constructor only when none is missing.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class NoCityFoundViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button noCityFoundButton;

  @NonNull
  public final TextView noCityFoundDescription;

  @NonNull
  public final ImageView noCityFoundIcon;

  /**
   * Same object as the private root returned by getRoot, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout noCityFoundMainView;

  @NonNull
  public final TextView noCityFoundTitle;

  private NoCityFoundViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button noCityFoundButton, @NonNull TextView noCityFoundDescription,
      @NonNull ImageView noCityFoundIcon, @NonNull LinearLayout noCityFoundMainView,
      @NonNull TextView noCityFoundTitle) {
    this.rootView = rootView;
    this.noCityFoundButton = noCityFoundButton;
    this.noCityFoundDescription = noCityFoundDescription;
    this.noCityFoundIcon = noCityFoundIcon;
    this.noCityFoundMainView = noCityFoundMainView;
    this.noCityFoundTitle = noCityFoundTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoCityFoundViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoCityFoundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. The root is added to it
    // afterwards if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.no_city_found_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoCityFoundViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.noCityFoundButton;
      Button noCityFoundButton = ViewBindings.findChildViewById(rootView, id);
      if (noCityFoundButton == null) {
        break missingId;
      }

      id = R.id.noCityFoundDescription;
      TextView noCityFoundDescription = ViewBindings.findChildViewById(rootView, id);
      if (noCityFoundDescription == null) {
        break missingId;
      }

      id = R.id.noCityFoundIcon;
      ImageView noCityFoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (noCityFoundIcon == null) {
        break missingId;
      }

      // The cast runs before the title lookup, so a root of another type throws ClassCastException
      // even when the title is also missing.
      LinearLayout noCityFoundMainView = (LinearLayout) rootView;

      id = R.id.no_city_found_title;
      TextView noCityFoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (noCityFoundTitle == null) {
        break missingId;
      }

      return new NoCityFoundViewBinding((LinearLayout) rootView, noCityFoundButton,
          noCityFoundDescription, noCityFoundIcon, noCityFoundMainView, noCityFoundTitle);
    }
    // getResourceName turns the failing id into its package:type/entry form, so the exception
    // names the view. For example, it names the icon when the button and description were found
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
