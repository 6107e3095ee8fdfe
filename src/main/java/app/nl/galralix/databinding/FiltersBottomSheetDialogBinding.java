/*
 * Binds the filters_bottom_sheet_dialog layout: a ConstraintLayout root with a LinearLayout
 * bottomSheetDrawer and a ComposeView composeContainer. inflate inflates detached and passes the
 * root to bind. bind finds the two children in order and throws a NullPointerException naming the
 * first missing id.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FiltersBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetDrawer;

  /**
   * A ComposeView hosts Jetpack Compose UI inside this view hierarchy; its content is set with
   * setContent.
   */
  @NonNull
  public final ComposeView composeContainer;

  private FiltersBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSheetDrawer, @NonNull ComposeView composeContainer) {
    this.rootView = rootView;
    this.bottomSheetDrawer = bottomSheetDrawer;
    this.composeContainer = composeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filters_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // A break leaves the block with id set to the failed lookup, for example compose_container
    // when only the drawer is found. The lines after the block turn that id into a resource name
    // for the message.
    missingId: {
      id = R.id.bottom_sheet_drawer;
      LinearLayout bottomSheetDrawer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDrawer == null) {
        break missingId;
      }

      id = R.id.compose_container;
      ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer == null) {
        break missingId;
      }

      return new FiltersBottomSheetDialogBinding((ConstraintLayout) rootView, bottomSheetDrawer,
          composeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
