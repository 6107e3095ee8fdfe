/*
 * Gives typed access to the overlay_loading layout, a FrameLayout root holding one ProgressWheel.
 * inflate parses the layout and calls bind, which checks that the wheel exists before building the
 * instance.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import com.pnikosis.materialishprogress.ProgressWheel;

public final class OverlayLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself, kept under a second name; bind casts it before any lookup.
   */
  @NonNull
  public final FrameLayout progressOverlay;

  @NonNull
  public final ProgressWheel progressWheel;

  private OverlayLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout progressOverlay, @NonNull ProgressWheel progressWheel) {
    this.rootView = rootView;
    this.progressOverlay = progressOverlay;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root is returned detached. With true it is added to parent,
    // which then must not be null.
    View root = inflater.inflate(R.layout.overlay_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    FrameLayout progressOverlay = (FrameLayout) rootView;

    int id;
    missingId: {
      // The only lookup, so a missing-view error from this class always names progress_wheel.
      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      return new OverlayLoadingBinding((FrameLayout) rootView, progressOverlay, progressWheel);
    }
    // Reached only by the break above; a wrongly typed root has already thrown ClassCastException
    // before this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
