/*
 * Binds the item_bottom_sheet_header layout: back and OK buttons and a title text view under a
 * LinearLayout root, which is also exposed as timePersonBottomsheet. inflate builds the view tree
 * and passes it to bind. bind checks the three children in order and throws a NullPointerException
 * naming the first missing one. Listeners and text are left to the code holding the binding.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemBottomSheetHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bottomsheetBackButton;

  @NonNull
  public final Button bottomsheetOkButton;

  @NonNull
  public final TextView bottomsheetTitleTextView;

  @NonNull
  public final LinearLayout timePersonBottomsheet;

  private ItemBottomSheetHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button bottomsheetBackButton, @NonNull Button bottomsheetOkButton,
      @NonNull TextView bottomsheetTitleTextView, @NonNull LinearLayout timePersonBottomsheet) {
    this.rootView = rootView;
    this.bottomsheetBackButton = bottomsheetBackButton;
    this.bottomsheetOkButton = bottomsheetOkButton;
    this.bottomsheetTitleTextView = bottomsheetTitleTextView;
    this.timePersonBottomsheet = timePersonBottomsheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params during inflation. The addView below runs only on request
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bottom_sheet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run back button, OK button, then title. With both buttons missing, the error names
      // bottomsheet_back_button.
      id = R.id.bottomsheet_back_button;
      Button bottomsheetBackButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetBackButton == null) {
        break missingId;
      }

      id = R.id.bottomsheet_ok_button;
      Button bottomsheetOkButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetOkButton == null) {
        break missingId;
      }

      id = R.id.bottomsheetTitleTextView;
      TextView bottomsheetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetTitleTextView == null) {
        break missingId;
      }

      // timePersonBottomsheet is the root cast, taken after all lookups, so it and getRoot are the
      // same view. A root that is not a LinearLayout fails here.
      LinearLayout timePersonBottomsheet = (LinearLayout) rootView;

      return new ItemBottomSheetHeaderBinding((LinearLayout) rootView, bottomsheetBackButton,
          bottomsheetOkButton, bottomsheetTitleTextView, timePersonBottomsheet);
    }
    // The message is built only after a failed lookup, from the id then held.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
