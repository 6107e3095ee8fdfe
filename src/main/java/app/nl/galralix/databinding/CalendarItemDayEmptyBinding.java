/*
 * Wraps the calendar_item_day_empty layout, whose LinearLayout root has no children looked up, so
 * the binding holds only that root.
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

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class CalendarItemDayEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CalendarItemDayEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemDayEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemDayEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, while
    // parent still supplies layout params; attaching is done by hand, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.calendar_item_day_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemDayEmptyBinding bind(@NonNull View rootView) {
    // Throws with the parameter name on null despite the annotation; a root that is not a
    // LinearLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CalendarItemDayEmptyBinding((LinearLayout) rootView);
  }
}
