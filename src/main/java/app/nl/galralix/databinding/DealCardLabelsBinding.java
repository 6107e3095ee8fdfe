/*
 * Binds a row of two label tags on a LinearLayout root, one for new-today and one for sold-out,
 * each wrapped in its own ElementLabelTagBinding. bind looks up newTodayTextView first and
 * soldOutTextView second, binding each nested view as soon as it is found, and throws naming the
 * first id absent.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class DealCardLabelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  // Despite the TextView suffix in the name, the field holds a nested ElementLabelTagBinding, not
  // a TextView.
  @NonNull
  public final ElementLabelTagBinding newTodayTextView;

  @NonNull
  public final ElementLabelTagBinding soldOutTextView;

  private DealCardLabelsBinding(@NonNull LinearLayout rootView,
      @NonNull ElementLabelTagBinding newTodayTextView,
      @NonNull ElementLabelTagBinding soldOutTextView) {
    this.rootView = rootView;
    this.newTodayTextView = newTodayTextView;
    this.soldOutTextView = soldOutTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealCardLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealCardLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deal_card_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealCardLabelsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.newTodayTextView;
      View newTodayTextView = ViewBindings.findChildViewById(rootView, id);
      if (newTodayTextView == null) {
        break missingId;
      }
      // The nested bind runs before the second lookup, so any failure inside it surfaces before
      // soldOutTextView is checked.
      ElementLabelTagBinding binding_newTodayTextView = ElementLabelTagBinding.bind(newTodayTextView);

      id = R.id.soldOutTextView;
      View soldOutTextView = ViewBindings.findChildViewById(rootView, id);
      if (soldOutTextView == null) {
        break missingId;
      }
      ElementLabelTagBinding binding_soldOutTextView = ElementLabelTagBinding.bind(soldOutTextView);

      return new DealCardLabelsBinding((LinearLayout) rootView, binding_newTodayTextView,
          binding_soldOutTextView);
    }
    // If only soldOutTextView is absent, id was set to it at the second step and the message names
    // soldOutTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
