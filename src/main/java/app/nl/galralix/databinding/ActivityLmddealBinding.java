/*
 * Binds the activity_lmddeal layout to typed fields. inflate builds the view tree and hands it to
 * bind, which finds both bottom sheets by ID and wraps them together with the root. The root view
 * itself also serves as rootLayout, so the layout's top element must be a ConstraintLayout. A
 * missing child view makes bind throw NullPointerException naming the absent ID, so it never
 * returns a partly filled binding.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import com.flipboard.bottomsheet.BottomSheetLayout;

public final class ActivityLmddealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetLayout bottomsheet;

  @NonNull
  public final BottomSheetLayout bottomsheetTimes;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ActivityLmddealBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetLayout bottomsheet, @NonNull BottomSheetLayout bottomsheetTimes,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.bottomsheet = bottomsheet;
    this.bottomsheetTimes = bottomsheetTimes;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLmddealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLmddealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand below, so passing attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_lmddeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLmddealBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this block leaves the
    // first missing view's ID for the error message.
    missingId: {
      id = R.id.bottomsheet;
      BottomSheetLayout bottomsheet = ViewBindings.findChildViewById(rootView, R.id.bottomsheet);
      if (bottomsheet == null) {
        break missingId;
      }

      id = R.id.bottomsheetTimes;
      BottomSheetLayout bottomsheetTimes = ViewBindings.findChildViewById(rootView, R.id.bottomsheetTimes);
      if (bottomsheetTimes == null) {
        break missingId;
      }

      // No lookup is done here: the root is cast directly, so a root of any other type throws
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivityLmddealBinding((ConstraintLayout) rootView, bottomsheet, bottomsheetTimes,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
