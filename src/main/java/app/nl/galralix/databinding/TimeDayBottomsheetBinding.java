/*
 * Binds time_day_bottomsheet, a LinearLayout root with two required NumberPicker children,
 * dayPicker and personAmountPicker. bind looks them up in that order and stops at the first one
 * missing, reporting its resource name in a NullPointerException. A binding is built only when
 * both exist, and the root is also exposed as timeDayBottomSheet.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class TimeDayBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker dayPicker;

  @NonNull
  public final NumberPicker personAmountPicker;

  @NonNull
  public final LinearLayout timeDayBottomSheet;

  private TimeDayBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker dayPicker, @NonNull NumberPicker personAmountPicker,
      @NonNull LinearLayout timeDayBottomSheet) {
    this.rootView = rootView;
    this.dayPicker = dayPicker;
    this.personAmountPicker = personAmountPicker;
    this.timeDayBottomSheet = timeDayBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeDayBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeDayBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_day_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeDayBottomsheetBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. If both
    // pickers are absent, the message names dayPicker because the search never reaches the second
    // one.
    missingId: {
      id = R.id.dayPicker;
      NumberPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.personAmountPicker;
      NumberPicker personAmountPicker = ViewBindings.findChildViewById(rootView, id);
      if (personAmountPicker == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because findChildViewById searches only
      // the root's children and would not match the root's own id.
      LinearLayout timeDayBottomSheet = (LinearLayout) rootView;

      return new TimeDayBottomsheetBinding((LinearLayout) rootView, dayPicker, personAmountPicker,
          timeDayBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
