/*
 * Binds the view_inspiration_search_bar layout to typed fields for its two city text views, the
 * option bar overlay and the root container. The inflate overloads build the tree and delegate to
 * bind. bind checks the children in a fixed order and stops at the first missing one with a
 * NullPointerException naming that id. The root is exposed twice, as getRoot and as
 * llCitySelectContainer.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewInspirationSearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView citySelectSubtitle;

  @NonNull
  public final TextView citySelectTitle;

  /**
   * Same object as rootView. bind assigns it by casting the root, not by looking it up by id.
   */
  @NonNull
  public final LinearLayoutCompat llCitySelectContainer;

  @NonNull
  public final FrameLayout optionBarOverlay;

  private ViewInspirationSearchBarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView citySelectSubtitle, @NonNull TextView citySelectTitle,
      @NonNull LinearLayoutCompat llCitySelectContainer, @NonNull FrameLayout optionBarOverlay) {
    this.rootView = rootView;
    this.citySelectSubtitle = citySelectSubtitle;
    this.citySelectTitle = citySelectTitle;
    this.llCitySelectContainer = llCitySelectContainer;
    this.optionBarOverlay = optionBarOverlay;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInspirationSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInspirationSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params while still
    // returning the layout root. Attaching then happens here, so a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.view_inspiration_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInspirationSearchBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.citySelectSubtitle;
      TextView citySelectSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (citySelectSubtitle == null) {
        break missingId;
      }

      id = R.id.citySelectTitle;
      TextView citySelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (citySelectTitle == null) {
        break missingId;
      }

      // The root itself fills this field, so id is not updated and this step cannot reach the
      // missing-id path. A root of another type fails the cast with ClassCastException instead.
      LinearLayoutCompat llCitySelectContainer = (LinearLayoutCompat) rootView;

      id = R.id.option_bar_overlay;
      FrameLayout optionBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (optionBarOverlay == null) {
        break missingId;
      }

      return new ViewInspirationSearchBarBinding((LinearLayoutCompat) rootView, citySelectSubtitle,
          citySelectTitle, llCitySelectContainer, optionBarOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
