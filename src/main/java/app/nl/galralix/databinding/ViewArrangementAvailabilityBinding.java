/*
 * Binds view_arrangement_availability, a LinearLayout root whose children include two amount
 * option selectors and their container, a calendar RecyclerView, a date range input, a progress
 * wheel and an included section title. bind looks up seven ids in a fixed order and breaks to a
 * single NullPointerException naming the first missing one. The title view, found last, is wrapped
 * in its own ElementSectionTitleBinding, so callers reach it through a nested binding rather than
 * a raw View.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.AmountOptionSelectView;
import app.nl.galralix.view.daterangeinput.DateRangeInputView;

import com.pnikosis.materialishprogress.ProgressWheel;

public final class ViewArrangementAvailabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmountOptionSelectView additionalAmountOptionSelectView;

  @NonNull
  public final LinearLayoutCompat amountOptionSelectContainer;

  @NonNull
  public final AmountOptionSelectView amountOptionSelectView;

  @NonNull
  public final RecyclerView calendarRecyclerView;

  @NonNull
  public final DateRangeInputView dateRangeInputView;

  @NonNull
  public final ProgressWheel progressWheel;

  /**
   * This field holds a nested binding built from the included title view, not the view itself.
   */
  @NonNull
  public final ElementSectionTitleBinding titleTextView;

  private ViewArrangementAvailabilityBinding(@NonNull LinearLayout rootView,
      @NonNull AmountOptionSelectView additionalAmountOptionSelectView,
      @NonNull LinearLayoutCompat amountOptionSelectContainer,
      @NonNull AmountOptionSelectView amountOptionSelectView,
      @NonNull RecyclerView calendarRecyclerView, @NonNull DateRangeInputView dateRangeInputView,
      @NonNull ProgressWheel progressWheel, @NonNull ElementSectionTitleBinding titleTextView) {
    this.rootView = rootView;
    this.additionalAmountOptionSelectView = additionalAmountOptionSelectView;
    this.amountOptionSelectContainer = amountOptionSelectContainer;
    this.amountOptionSelectView = amountOptionSelectView;
    this.calendarRecyclerView = calendarRecyclerView;
    this.dateRangeInputView = dateRangeInputView;
    this.progressWheel = progressWheel;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArrangementAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArrangementAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_arrangement_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArrangementAvailabilityBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Lookups run in field order. If, say, calendarRecyclerView and progressWheel were both
    // missing, the break at calendarRecyclerView fires first and the error names only that id.
    missingId: {
      id = R.id.additionalAmountOptionSelectView;
      AmountOptionSelectView additionalAmountOptionSelectView = ViewBindings.findChildViewById(rootView, id);
      if (additionalAmountOptionSelectView == null) {
        break missingId;
      }

      // The container and the two selectors are each found by their own id. findChildViewById
      // calls findViewById on every child of the root, so views nested inside the container are
      // still found directly.
      id = R.id.amountOptionSelectContainer;
      LinearLayoutCompat amountOptionSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountOptionSelectContainer == null) {
        break missingId;
      }

      id = R.id.amountOptionSelectView;
      AmountOptionSelectView amountOptionSelectView = ViewBindings.findChildViewById(rootView, id);
      if (amountOptionSelectView == null) {
        break missingId;
      }

      id = R.id.calendarRecyclerView;
      RecyclerView calendarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecyclerView == null) {
        break missingId;
      }

      id = R.id.dateRangeInputView;
      DateRangeInputView dateRangeInputView = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeInputView == null) {
        break missingId;
      }

      id = R.id.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      // This is fetched as a plain View because the included layout is bound separately just
      // below, so only its presence is checked here.
      View titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      // Any exception raised by this nested bind is not caught here, so it surfaces directly
      // instead of as the missing-ID message below.
      ElementSectionTitleBinding binding_titleTextView = ElementSectionTitleBinding.bind(titleTextView);

      return new ViewArrangementAvailabilityBinding((LinearLayout) rootView,
          additionalAmountOptionSelectView, amountOptionSelectContainer, amountOptionSelectView,
          calendarRecyclerView, dateRangeInputView, progressWheel, binding_titleTextView);
    }
    // When control reaches here, id holds whichever of the seven lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
