/*
 * Connects the view_extra_option layout to typed fields for its checkbox image and its label.
 * inflate loads the layout and hands the root to bind. bind requires both children by id and
 * throws a NullPointerException naming the first missing id. The LinearLayout root is both getRoot
 * and wrapperExtraOption.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewExtraOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView extraOptionCheckbox;

  @NonNull
  public final TextView txtExtraOption;

  /**
   * This is the same object as the root, not a separate child.
   */
  @NonNull
  public final LinearLayout wrapperExtraOption;

  private ViewExtraOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView extraOptionCheckbox, @NonNull TextView txtExtraOption,
      @NonNull LinearLayout wrapperExtraOption) {
    this.rootView = rootView;
    this.extraOptionCheckbox = extraOptionCheckbox;
    this.txtExtraOption = txtExtraOption;
    this.wrapperExtraOption = wrapperExtraOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExtraOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExtraOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so bind receives the layout root
    // itself. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.view_extra_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExtraOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The checkbox is looked up before the text. If both are missing, the checkbox id is the one
      // reported.
      id = R.id.extra_option_checkbox;
      ImageView extraOptionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (extraOptionCheckbox == null) {
        break missingId;
      }

      id = R.id.txt_extra_option;
      TextView txtExtraOption = ViewBindings.findChildViewById(rootView, id);
      if (txtExtraOption == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only once both children are found.
      LinearLayout wrapperExtraOption = (LinearLayout) rootView;

      return new ViewExtraOptionBinding((LinearLayout) rootView, extraOptionCheckbox,
          txtExtraOption, wrapperExtraOption);
    }
    // id still holds the lookup that returned null, and its resource name is added to the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
