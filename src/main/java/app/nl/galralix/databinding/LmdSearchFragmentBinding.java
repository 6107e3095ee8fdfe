/*
 * Binds the lmd_search_fragment layout, a ConstraintLayout that holds a search action, a
 * no-preference button, an app-defined AmountOptionSelectView, a scroll view and a shortcuts
 * RecyclerView. inflate creates the tree from the layout and forwards it to bind, which checks
 * each required child in turn and passes them all to the private constructor. The root appears
 * both as the getRoot result and as contentView. Any absent child stops binding with a
 * NullPointerException that names its id.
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
import app.nl.galralix.view.AmountOptionSelectView;

public final class LmdSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a TextView, so the view with this id must be a TextView or a subclass of it, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnSearchAction;

  /**
   * The root view itself, assigned in bind by a cast.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final Button noPreferenceButton;

  /**
   * An app view class from app.nl.galralix.view; the layout must declare this id with that class,
   * or the assignment in bind fails.
   */
  @NonNull
  public final AmountOptionSelectView peopleAmountOptionSelect;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final RecyclerView shortcutsRecyclerview;

  private LmdSearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSearchAction, @NonNull ConstraintLayout contentView,
      @NonNull Button noPreferenceButton, @NonNull AmountOptionSelectView peopleAmountOptionSelect,
      @NonNull NestedScrollView scrollview, @NonNull RecyclerView shortcutsRecyclerview) {
    this.rootView = rootView;
    this.btnSearchAction = btnSearchAction;
    this.contentView = contentView;
    this.noPreferenceButton = noPreferenceButton;
    this.peopleAmountOptionSelect = peopleAmountOptionSelect;
    this.scrollview = scrollview;
    this.shortcutsRecyclerview = shortcutsRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmdSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmdSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false to the inflater, and the view is attached by addView only
    // when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.lmd_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmdSearchFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_search_action;
      TextView btnSearchAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAction == null) {
        break missingId;
      }

      // The cast comes right after the first lookup, so a root that is not a ConstraintLayout
      // fails with ClassCastException as soon as btn_search_action is found.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.no_preference_button;
      Button noPreferenceButton = ViewBindings.findChildViewById(rootView, id);
      if (noPreferenceButton == null) {
        break missingId;
      }

      id = R.id.peopleAmountOptionSelect;
      AmountOptionSelectView peopleAmountOptionSelect = ViewBindings.findChildViewById(rootView, id);
      if (peopleAmountOptionSelect == null) {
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

      return new LmdSearchFragmentBinding((ConstraintLayout) rootView, btnSearchAction, contentView,
          noPreferenceButton, peopleAmountOptionSelect, scrollview, shortcutsRecyclerview);
    }
    // Five ids are checked in the order search action, no-preference button, people amount
    // selector, scroll view, shortcuts list; the message names only the first that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
