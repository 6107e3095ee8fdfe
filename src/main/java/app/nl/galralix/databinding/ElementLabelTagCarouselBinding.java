/*
 * Binds the element_label_tag_carousel layout, a LinearLayout holding two tag views. Each child is
 * wrapped in its own ElementLabelTagBinding instead of being exposed as a raw view. bind looks up
 * the children one after the other, turns each into a nested binding, and builds the carousel
 * binding only after both exist.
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

public final class ElementLabelTagCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding: its getRoot returns the TextView found under the newTodayTextView id.
   */
  @NonNull
  public final ElementLabelTagBinding newTodayTextView;

  @NonNull
  public final ElementLabelTagBinding soldOutTextView;

  private ElementLabelTagCarouselBinding(@NonNull LinearLayout rootView,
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
  public static ElementLabelTagCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementLabelTagCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. addView below attaches it on request and throws
    // NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.element_label_tag_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementLabelTagCarouselBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the missing child.
    // newTodayTextView is found and bound before soldOutTextView is looked up at all.
    missingId: {
      id = R.id.newTodayTextView;
      View newTodayTextView = ViewBindings.findChildViewById(rootView, id);
      if (newTodayTextView == null) {
        break missingId;
      }
      // The child is handed on as a plain View. The nested bind casts it to TextView, so an
      // included view of another type throws ClassCastException here.
      ElementLabelTagBinding binding_newTodayTextView = ElementLabelTagBinding.bind(newTodayTextView);

      id = R.id.soldOutTextView;
      View soldOutTextView = ViewBindings.findChildViewById(rootView, id);
      if (soldOutTextView == null) {
        break missingId;
      }
      ElementLabelTagBinding binding_soldOutTextView = ElementLabelTagBinding.bind(soldOutTextView);

      return new ElementLabelTagCarouselBinding((LinearLayout) rootView, binding_newTodayTextView,
          binding_soldOutTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
