/*
 * Binds the blank dropview salutation layout, whose root is a LinearLayout with no children looked
 * up. Both getRoot and the txtSalutation field point to that same root LinearLayout, despite the
 * field's name.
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

public final class ItemSalutationDropviewBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout and set to the root view itself, so it is not a text view even though it
   * is named like one.
   */
  @NonNull
  public final LinearLayout txtSalutation;

  private ItemSalutationDropviewBlankBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout txtSalutation) {
    this.rootView = rootView;
    this.txtSalutation = txtSalutation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalutationDropviewBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalutationDropviewBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_salutation_dropview_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalutationDropviewBlankBinding bind(@NonNull View rootView) {
    // Rejects a null root early with a NullPointerException whose message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast once for this field and again for the constructor. A root that is not a
    // LinearLayout throws a ClassCastException here.
    LinearLayout txtSalutation = (LinearLayout) rootView;

    return new ItemSalutationDropviewBlankBinding((LinearLayout) rootView, txtSalutation);
  }
}
