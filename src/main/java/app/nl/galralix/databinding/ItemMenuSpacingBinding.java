/*
 * Wraps the item_menu_spacing layout, whose root LinearLayout is the only bound view, so bind does
 * no child lookup and only checks for null and casts.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.nl.galralix.R;

public final class ItemMenuSpacingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  private ItemMenuSpacingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuSpacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuSpacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_spacing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuSpacingBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass through both casts and produce a binding with null fields;
    // this throws with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llContainer and rootView are the same LinearLayout object, so getRoot() and llContainer
    // refer to one view.
    LinearLayout llContainer = (LinearLayout) rootView;

    return new ItemMenuSpacingBinding((LinearLayout) rootView, llContainer);
  }
}
