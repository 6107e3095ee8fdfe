/*
 * Gives typed access to the element_caption_bullet layout, whose root is a single TextView. Both
 * getRoot and htmlTermsItems return that same view, because the id belongs to the root and there
 * are no children to look up.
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

public final class ElementCaptionBulletBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, since bind assigns the root to both; text set through either
   * reference changes one view.
   */
  @NonNull
  public final TextView htmlTermsItems;

  private ElementCaptionBulletBinding(@NonNull TextView rootView,
      @NonNull TextView htmlTermsItems) {
    this.rootView = rootView;
    this.htmlTermsItems = htmlTermsItems;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementCaptionBulletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementCaptionBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the TextView itself; the parent, if given, only
    // supplies layout params until addView attaches the view.
    View root = inflater.inflate(R.layout.element_caption_bullet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementCaptionBulletBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findChildViewById here: the view carrying this id is the root, so a cast is enough and no
    // missing-view error can arise.
    TextView htmlTermsItems = (TextView) rootView;

    return new ElementCaptionBulletBinding((TextView) rootView, htmlTermsItems);
  }
}
