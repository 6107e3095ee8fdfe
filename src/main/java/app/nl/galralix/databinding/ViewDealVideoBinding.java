/*
 * Binds the view_deal_video layout, a LinearLayout root holding an SDVideoView and a section title
 * wrapped as an ElementSectionTitleBinding. Both inflate overloads end in bind. bind finds the two
 * children by id, title first, and throws a NullPointerException naming the first one missing.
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
import app.nl.galralix.view.SDVideoView;

public final class ViewDealVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ElementSectionTitleBinding titleTextView;

  @NonNull
  public final SDVideoView videoView;

  private ViewDealVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ElementSectionTitleBinding titleTextView, @NonNull SDVideoView videoView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDealVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached by the inflater, so bind receives the
    // layout's own root. addView then attaches it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_deal_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDealVideoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be named in the exception.
    int id;
    // The title is checked before videoView, so when both are absent the error names
    // titleTextView.
    missingId: {
      id = R.id.titleTextView;
      View titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      // Wrapped at once; if videoView then turns out to be missing, this binding is discarded when
      // the exception is thrown.
      ElementSectionTitleBinding binding_titleTextView = ElementSectionTitleBinding.bind(titleTextView);

      id = R.id.videoView;
      SDVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ViewDealVideoBinding((LinearLayout) rootView, binding_titleTextView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
