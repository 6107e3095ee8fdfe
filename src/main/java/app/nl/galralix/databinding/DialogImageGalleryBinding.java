/*
 * Binds an image gallery dialog layout whose root is itself an ImageViewPager, with no child
 * lookups. Both rootView and viewpager refer to the same inflated view.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.nl.galralix.R;
import app.nl.galralix.view.ImageViewPager;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class DialogImageGalleryBinding implements ViewBinding {
  @NonNull
  private final ImageViewPager rootView;

  // The same object returned by getRoot; there is no separate child pager.
  @NonNull
  public final ImageViewPager viewpager;

  private DialogImageGalleryBinding(@NonNull ImageViewPager rootView,
      @NonNull ImageViewPager viewpager) {
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ImageViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageGalleryBinding bind(@NonNull View rootView) {
    // With no ids to look up, the only checks are this null test and the cast below, which throws
    // ClassCastException if the root is not an ImageViewPager.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the pager, so the layout's top element must be an ImageViewPager.
    ImageViewPager viewpager = (ImageViewPager) rootView;

    return new DialogImageGalleryBinding((ImageViewPager) rootView, viewpager);
  }
}
