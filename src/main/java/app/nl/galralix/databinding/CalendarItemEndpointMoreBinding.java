/*
 * Binds a layout whose LinearLayout root contains a load-more button that is itself bound through
 * ElementButtonBinding, nesting one binding inside another. bind finds the button's view by id,
 * wraps it, and returns the outer binding, or throws naming the id when the button is absent.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class CalendarItemEndpointMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  // Holds the nested binding built from the load_more_button view, not the view itself.
  @NonNull
  public final ElementButtonBinding loadMoreButton;

  private CalendarItemEndpointMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ElementButtonBinding loadMoreButton) {
    this.rootView = rootView;
    this.loadMoreButton = loadMoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemEndpointMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemEndpointMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_item_endpoint_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemEndpointMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.load_more_button;
      View loadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreButton == null) {
        break missingId;
      }
      // The found view becomes the root passed to the nested bind; only the null check above runs
      // here, so any further checks happen inside ElementButtonBinding.bind.
      ElementButtonBinding binding_loadMoreButton = ElementButtonBinding.bind(loadMoreButton);

      return new CalendarItemEndpointMoreBinding((LinearLayout) rootView,
          binding_loadMoreButton);
    }
    // Only one lookup can lead here, so id is always load_more_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
