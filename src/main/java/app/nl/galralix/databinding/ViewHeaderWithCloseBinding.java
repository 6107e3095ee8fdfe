/*
 * Wraps the view_header_with_close layout and exposes its header container, close icon and title
 * text as typed, final fields. Both inflate overloads build the view tree and hand it to bind.
 * bind finds each required child by id and either builds the binding or throws, naming the first
 * id it could not find.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewHeaderWithCloseBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as categoryHeader, because bind uses the root
   * itself for that field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout categoryHeader;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView tagCloudSelectionTitleTextView;

  private ViewHeaderWithCloseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout categoryHeader, @NonNull ImageView closeImageView,
      @NonNull TextView tagCloudSelectionTitleTextView) {
    this.rootView = rootView;
    this.categoryHeader = categoryHeader;
    this.closeImageView = closeImageView;
    this.tagCloudSelectionTitleTextView = tagCloudSelectionTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderWithCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderWithCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching. With true, the inflater
    // would return the parent instead of the layout root. Attaching is done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_header_with_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderWithCloseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      RelativeLayout categoryHeader = (RelativeLayout) rootView;

      id = R.id.close_image_view;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.tag_cloud_selection_title_text_view;
      TextView tagCloudSelectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagCloudSelectionTitleTextView == null) {
        break missingId;
      }

      return new ViewHeaderWithCloseBinding((RelativeLayout) rootView, categoryHeader, closeImageView,
          tagCloudSelectionTitleTextView);
    }
    // Reached only through a break, while id still holds the lookup that failed. For example, if
    // the close icon is found but the title is not, the message ends with the resource name of
    // tag_cloud_selection_title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
