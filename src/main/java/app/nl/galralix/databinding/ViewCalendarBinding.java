/*
 * Gives typed access to the calendar layout: a LinearLayout root that holds a nested calendar
 * binding, a DateRangeInputView, a button and a RecyclerView. Both inflate methods funnel into
 * bind, which resolves the children in a fixed order and reports the first absent id through a
 * NullPointerException. The calendarContainer field and the root are the same object. Because of
 * that, the container needs no lookup and can never be the cause of a failure.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.daterangeinput.DateRangeInputView;

public final class ViewCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendarContainer;

  @NonNull
  public final ViewSearchCalendarBinding calendarRecyclerView;

  @NonNull
  public final DateRangeInputView dateRangeInputView;

  @NonNull
  public final Button noPreferenceButton;

  @NonNull
  public final RecyclerView shortcutsRecyclerview;

  private ViewCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendarContainer,
      @NonNull ViewSearchCalendarBinding calendarRecyclerView,
      @NonNull DateRangeInputView dateRangeInputView, @NonNull Button noPreferenceButton,
      @NonNull RecyclerView shortcutsRecyclerview) {
    this.rootView = rootView;
    this.calendarContainer = calendarContainer;
    this.calendarRecyclerView = calendarRecyclerView;
    this.dateRangeInputView = dateRangeInputView;
    this.noPreferenceButton = noPreferenceButton;
    this.shortcutsRecyclerview = shortcutsRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. The inflater call itself never
    // attaches the view.
    View root = inflater.inflate(R.layout.view_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The container is the root view itself, so it is cast rather than searched for. This cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout calendarContainer = (LinearLayout) rootView;

      id = R.id.calendarRecyclerView;
      View calendarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecyclerView == null) {
        break missingId;
      }
      // The child with this id is the root of another layout, so it is wrapped by that layout's
      // own bind, which checks the nested ids.
      ViewSearchCalendarBinding binding_calendarRecyclerView = ViewSearchCalendarBinding.bind(calendarRecyclerView);

      id = R.id.dateRangeInputView;
      // findChildViewById is generic, so assigning its result here casts it to DateRangeInputView.
      // A view of another type under this id throws ClassCastException instead of reaching the
      // missing-id path.
      DateRangeInputView dateRangeInputView = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeInputView == null) {
        break missingId;
      }

      id = R.id.noPreferenceButton;
      Button noPreferenceButton = ViewBindings.findChildViewById(rootView, id);
      if (noPreferenceButton == null) {
        break missingId;
      }

      // The resource id is shortcuts_recyclerview, while the field uses the camel-case form
      // shortcutsRecyclerview.
      id = R.id.shortcuts_recyclerview;
      RecyclerView shortcutsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (shortcutsRecyclerview == null) {
        break missingId;
      }

      return new ViewCalendarBinding((LinearLayout) rootView, calendarContainer,
          binding_calendarRecyclerView, dateRangeInputView, noPreferenceButton,
          shortcutsRecyclerview);
    }
    // getResourceName turns the last id tried into its full resource name for the message. Only
    // the first missing view is ever reported, because each check breaks out at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
