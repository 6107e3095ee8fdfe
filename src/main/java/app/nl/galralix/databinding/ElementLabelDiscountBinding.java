/*
 * Wraps the element_label_discount layout, whose root is a single TextView. bind casts the given
 * view and stores it twice, as the root and as tvLabelDiscount, so both always refer to the same
 * object. Both inflate methods inflate the layout and pass it to bind.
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

public final class ElementLabelDiscountBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabelDiscount;

  private ElementLabelDiscountBinding(@NonNull TextView rootView,
      @NonNull TextView tvLabelDiscount) {
    this.rootView = rootView;
    this.tvLabelDiscount = tvLabelDiscount;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementLabelDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementLabelDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView below does that on request, and it throws
    // NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.element_label_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementLabelDiscountBinding bind(@NonNull View rootView) {
    // Rejects null with the message rootView, even though the parameter is marked @NonNull. A view
    // that is not a TextView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvLabelDiscount = (TextView) rootView;

    return new ElementLabelDiscountBinding((TextView) rootView, tvLabelDiscount);
  }
}
