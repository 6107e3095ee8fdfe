/*
 * Connects the view_header_bar_rock_paper_scissor layout to typed fields: a RelativeLayout root
 * with a close image and a title text. inflate loads the layout and passes the root to bind. bind
 * casts the root first, then requires both children by id, and throws a NullPointerException
 * naming the first missing one. The root is stored as both getRoot and categoryHeader.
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

public final class ViewHeaderBarRockPaperScissorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root RelativeLayout, set by cast in bind, not found by id.
   */
  @NonNull
  public final RelativeLayout categoryHeader;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView tagCloudSelectionTitleTextView;

  private ViewHeaderBarRockPaperScissorBinding(@NonNull RelativeLayout rootView,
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
  public static ViewHeaderBarRockPaperScissorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderBarRockPaperScissorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added afterwards, so bind gets the layout root.
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.view_header_bar_rock_paper_scissor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderBarRockPaperScissorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even if both children exist.
      RelativeLayout categoryHeader = (RelativeLayout) rootView;

      // The close image is checked before the title. If both are missing, close_image_view is the
      // id reported.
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

      return new ViewHeaderBarRockPaperScissorBinding((RelativeLayout) rootView, categoryHeader,
          closeImageView, tagCloudSelectionTitleTextView);
    }
    // This is reached only through a break, and id holds the lookup that returned null. Its
    // resource name is added to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
