/*
 * Wraps the calendar panel layout in typed views. Inflate builds the panel from the layout
 * resource, may add it to a parent, and passes it to bind. Bind looks up five child views by id in
 * a fixed order and uses the root LinearLayout itself as calendarMainView. It throws as soon as a
 * lookup comes back empty. An instance can only come from bind, so each public field is assigned
 * once and is never null.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemLmdCalendarViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot; calendarMainView refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendarContainer;

  @NonNull
  public final ImageButton calendarContainerCloseButton;

  @NonNull
  public final TextView calendarContainerTitle;

  /**
   * Same view as the root; bind casts the root rather than looking it up, so this never differs
   * from getRoot.
   */
  @NonNull
  public final LinearLayout calendarMainView;

  @NonNull
  public final RecyclerView calendarRecyclerView;

  @NonNull
  public final ConstraintLayout calendarTitleSection;

  private ItemLmdCalendarViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendarContainer,
      @NonNull ImageButton calendarContainerCloseButton, @NonNull TextView calendarContainerTitle,
      @NonNull LinearLayout calendarMainView, @NonNull RecyclerView calendarRecyclerView,
      @NonNull ConstraintLayout calendarTitleSection) {
    this.rootView = rootView;
    this.calendarContainer = calendarContainer;
    this.calendarContainerCloseButton = calendarContainerCloseButton;
    this.calendarContainerTitle = calendarContainerTitle;
    this.calendarMainView = calendarMainView;
    this.calendarRecyclerView = calendarRecyclerView;
    this.calendarTitleSection = calendarTitleSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLmdCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the panel gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLmdCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the panel root and not the parent; a given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_lmd_calendar_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLmdCalendarViewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.calendar_container;
      // findChildViewById returns null when no view under the root has the id. The order is
      // container, close button, title, recycler view, then title section, so with the recycler
      // view and title section both absent, the error names the recycler view.
      LinearLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.calendar_container_close_button;
      ImageButton calendarContainerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainerCloseButton == null) {
        break missingId;
      }

      id = R.id.calendar_container_title;
      TextView calendarContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainerTitle == null) {
        break missingId;
      }

      // The cast leaves id unchanged. A root that is not a LinearLayout throws ClassCastException
      // here, before the recycler view lookup.
      LinearLayout calendarMainView = (LinearLayout) rootView;

      id = R.id.calendar_recycler_view;
      RecyclerView calendarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecyclerView == null) {
        break missingId;
      }

      id = R.id.calendar_title_section;
      ConstraintLayout calendarTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitleSection == null) {
        break missingId;
      }

      // All lookups have succeeded by this point; rootView and calendarMainView are passed the
      // same object.
      return new ItemLmdCalendarViewBinding((LinearLayout) rootView, calendarContainer,
          calendarContainerCloseButton, calendarContainerTitle, calendarMainView,
          calendarRecyclerView, calendarTitleSection);
    }
    // Resolves the last id tried to its resource name, so the unchecked exception names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
