/*
 * Binds the hotels_search_fragment layout: inflate builds the tree, and bind checks five required
 * children below the ConstraintLayout root, throwing on the first missing one. The root is
 * referenced twice, as the private rootView behind getRoot() and as the public contentView, so
 * both fields point at one object. The remaining fields give callers the search action view, the
 * date range input, the no-preference button, the scroll container and the shortcuts list.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.daterangeinput.DateRangeInputView;

public final class HotelsSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSearchAction;

  /**
   * The same instance as the root, not a separate child, so changes made through it affect the
   * whole tree that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final DateRangeInputView dateRangeInputView;

  @NonNull
  public final Button noPreferenceButton;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final RecyclerView shortcutsRecyclerview;

  private HotelsSearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSearchAction, @NonNull ConstraintLayout contentView,
      @NonNull DateRangeInputView dateRangeInputView, @NonNull Button noPreferenceButton,
      @NonNull NestedScrollView scrollview, @NonNull RecyclerView shortcutsRecyclerview) {
    this.rootView = rootView;
    this.btnSearchAction = btnSearchAction;
    this.contentView = contentView;
    this.dateRangeInputView = dateRangeInputView;
    this.noPreferenceButton = noPreferenceButton;
    this.scrollview = scrollview;
    this.shortcutsRecyclerview = shortcutsRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; when attachToParent is true, the addView below
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.hotels_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelsSearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_search_action;
      TextView btnSearchAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAction == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only below rootView. The root is cast
      // directly, and id keeps its previous value; that is harmless because this step cannot
      // break.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.date_range_input_view;
      DateRangeInputView dateRangeInputView = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeInputView == null) {
        break missingId;
      }

      id = R.id.no_preference_button;
      Button noPreferenceButton = ViewBindings.findChildViewById(rootView, id);
      if (noPreferenceButton == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.shortcuts_recyclerview;
      RecyclerView shortcutsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (shortcutsRecyclerview == null) {
        break missingId;
      }

      // The cast of rootView already ran for contentView, so a root that is not a ConstraintLayout
      // would have failed earlier, at that step.
      return new HotelsSearchFragmentBinding((ConstraintLayout) rootView, btnSearchAction,
          contentView, dateRangeInputView, noPreferenceButton, scrollview, shortcutsRecyclerview);
    }
    // id names the first view not found. For example, it is R.id.scrollview when the first three
    // lookups succeed and the fourth fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
