/*
 * Gives typed access to the views of the nearby_search_fragment layout. Both inflate overloads
 * parse the layout and pass its root to bind, which finds each required child by id and builds the
 * instance only once all were found. The root ConstraintLayout also serves as contentView, and the
 * included viewLocationSearch view is wrapped in its own ViewLocationSearchBinding.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class NearbySearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSearchAction;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final ComposeView tagCloudCategories;

  @NonNull
  public final ViewLocationSearchBinding viewLocationSearch;

  private NearbySearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSearchAction, @NonNull ConstraintLayout contentView,
      @NonNull NestedScrollView scrollview, @NonNull ComposeView tagCloudCategories,
      @NonNull ViewLocationSearchBinding viewLocationSearch) {
    this.rootView = rootView;
    this.btnSearchAction = btnSearchAction;
    this.contentView = contentView;
    this.scrollview = scrollview;
    this.tagCloudCategories = tagCloudCategories;
    this.viewLocationSearch = viewLocationSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbySearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbySearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only lends layout parameters; attaching is done
    // below, and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.nearby_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbySearchFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_search_action;
      TextView btnSearchAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAction == null) {
        break missingId;
      }

      // No lookup here: the root itself is contentView, so a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tagCloudCategories;
      ComposeView tagCloudCategories = ViewBindings.findChildViewById(rootView, id);
      if (tagCloudCategories == null) {
        break missingId;
      }

      id = R.id.viewLocationSearch;
      View viewLocationSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationSearch == null) {
        break missingId;
      }
      // The included view becomes a nested binding, so its own children are reached through
      // viewLocationSearch rather than through lookups in this class.
      ViewLocationSearchBinding binding_viewLocationSearch = ViewLocationSearchBinding.bind(viewLocationSearch);

      return new NearbySearchFragmentBinding((ConstraintLayout) rootView, btnSearchAction,
          contentView, scrollview, tagCloudCategories, binding_viewLocationSearch);
    }
    // Reached only through a break, so id holds the first id not found. If the button and scroll
    // view exist but tagCloudCategories does not, the message names tagCloudCategories and
    // viewLocationSearch is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
