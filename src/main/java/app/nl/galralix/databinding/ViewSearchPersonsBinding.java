/*
 * Wraps the search persons layout: add and subtract image buttons, a container for them, a label
 * and a total text view, under a ConstraintLayout root. bind looks up five children by id and
 * stops at the first absent one with a NullPointerException that names it. It casts the root in
 * between, after the button container and before the two text views. The root is exposed both by
 * getRoot and as llTotalPersonsContainer.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewSearchPersonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddButton;

  @NonNull
  public final ImageView ivSubtractButton;

  @NonNull
  public final LinearLayoutCompat llButtonsView;

  /**
   * Not a child view: bind assigns the root here, so this and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout llTotalPersonsContainer;

  @NonNull
  public final TextView tvPersonsLabel;

  @NonNull
  public final TextView tvTotalPersons;

  private ViewSearchPersonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddButton, @NonNull ImageView ivSubtractButton,
      @NonNull LinearLayoutCompat llButtonsView, @NonNull ConstraintLayout llTotalPersonsContainer,
      @NonNull TextView tvPersonsLabel, @NonNull TextView tvTotalPersons) {
    this.rootView = rootView;
    this.ivAddButton = ivAddButton;
    this.ivSubtractButton = ivSubtractButton;
    this.llButtonsView = llButtonsView;
    this.llTotalPersonsContainer = llTotalPersonsContainer;
    this.tvPersonsLabel = tvPersonsLabel;
    this.tvTotalPersons = tvTotalPersons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchPersonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchPersonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is the layout's own; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.view_search_persons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchPersonsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: if iv_subtract_button and tv_total_persons are both absent, the break happens with
    // id set to R.id.iv_subtract_button, so only that id appears in the message.
    missingId: {
      id = R.id.iv_add_button;
      ImageView ivAddButton = ViewBindings.findChildViewById(rootView, id);
      if (ivAddButton == null) {
        break missingId;
      }

      id = R.id.iv_subtract_button;
      ImageView ivSubtractButton = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtractButton == null) {
        break missingId;
      }

      id = R.id.ll_buttons_view;
      LinearLayoutCompat llButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (llButtonsView == null) {
        break missingId;
      }

      // The cast sits between lookups. With the three earlier children present, a root of another
      // type throws ClassCastException here before the text views are checked, so a missing text
      // view is reported only for a ConstraintLayout root.
      ConstraintLayout llTotalPersonsContainer = (ConstraintLayout) rootView;

      id = R.id.tv_persons_label;
      TextView tvPersonsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonsLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_persons;
      TextView tvTotalPersons = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPersons == null) {
        break missingId;
      }

      return new ViewSearchPersonsBinding((ConstraintLayout) rootView, ivAddButton,
          ivSubtractButton, llButtonsView, llTotalPersonsContainer, tvPersonsLabel, tvTotalPersons);
    }
    // Converts the id recorded at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
