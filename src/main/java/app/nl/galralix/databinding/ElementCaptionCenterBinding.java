/*
 * Gives typed access to the element_caption_center layout, whose root is one TextView. bind checks
 * the root for null and casts it, and the same view then backs both getRoot and tvDealInfo.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.nl.galralix.R;

public final class ElementCaptionCenterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the root view itself, not a child; bind sets it from the same cast as rootView.
   */
  @NonNull
  public final TextView tvDealInfo;

  private ElementCaptionCenterBinding(@NonNull TextView rootView, @NonNull TextView tvDealInfo) {
    this.rootView = rootView;
    this.tvDealInfo = tvDealInfo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementCaptionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementCaptionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new TextView because attachToRoot is false; addView attaches it
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.element_caption_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementCaptionCenterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The id sits on the root, so this is a cast and not a search; a root of another type ends in
    // ClassCastException.
    TextView tvDealInfo = (TextView) rootView;

    return new ElementCaptionCenterBinding((TextView) rootView, tvDealInfo);
  }
}
