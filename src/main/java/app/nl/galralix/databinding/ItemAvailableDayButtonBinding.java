/*
 * Binds the item_available_day_button layout. inflate creates the view tree and can add it to a
 * parent. bind then finds an AppCompatTextView for the time and a TextView badge under a
 * RelativeLayout root and keeps them in final fields. A layout lacking either child makes bind
 * throw a NullPointerException carrying that child's resource name.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemAvailableDayButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView timeTextView;

  @NonNull
  public final TextView tvTabBadge;

  private ItemAvailableDayButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView timeTextView, @NonNull TextView tvTabBadge) {
    this.rootView = rootView;
    this.timeTextView = timeTextView;
    this.tvTabBadge = tvTabBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailableDayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailableDayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here leaves attaching to the addView below, which only runs when asked and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_available_day_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailableDayButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The time view is checked first, so when both views are missing the error names
      // timeTextView.
      id = R.id.timeTextView;
      AppCompatTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.tv_tab_badge;
      TextView tvTabBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvTabBadge == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemAvailableDayButtonBinding((RelativeLayout) rootView, timeTextView, tvTabBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
