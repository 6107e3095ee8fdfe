/*
 * Binds a calendar day cell whose FrameLayout root holds a background view, left and right views,
 * a triangle image and two text views for a title and a price. inflate builds the view tree and
 * hands it to bind, which looks up each child by id in a fixed order and stops at the first one
 * absent. The binding keeps the root and each found view in final fields, so callers reach the
 * children without their own lookups.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class CalendarItemDayPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView dayPriceTextView;

  @NonNull
  public final TextView dayTitleTextView;

  // Same object as the root: bind assigns the root itself here rather than looking up a child.
  @NonNull
  public final FrameLayout dayView;

  @NonNull
  public final View leftView;

  @NonNull
  public final AppCompatImageView rightTriangleView;

  @NonNull
  public final View rightView;

  private CalendarItemDayPriceBinding(@NonNull FrameLayout rootView,
      @NonNull View backgroundView, @NonNull TextView dayPriceTextView,
      @NonNull TextView dayTitleTextView, @NonNull FrameLayout dayView, @NonNull View leftView,
      @NonNull AppCompatImageView rightTriangleView, @NonNull View rightView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.dayPriceTextView = dayPriceTextView;
    this.dayTitleTextView = dayTitleTextView;
    this.dayView = dayView;
    this.leftView = leftView;
    this.rightTriangleView = rightTriangleView;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemDayPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemDayPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_item_day_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemDayPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the first missing view; for example,
    // if background_view exists but day_price_text_view does not, id is day_price_text_view when
    // the block is left.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.day_price_text_view;
      TextView dayPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayPriceTextView == null) {
        break missingId;
      }

      id = R.id.day_title_text_view;
      TextView dayTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTitleTextView == null) {
        break missingId;
      }

      // Needs no lookup and so no check; a root that is not a FrameLayout throws
      // ClassCastException here, before the remaining lookups run.
      FrameLayout dayView = (FrameLayout) rootView;

      id = R.id.left_view;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.right_triangle_view;
      AppCompatImageView rightTriangleView = ViewBindings.findChildViewById(rootView, id);
      if (rightTriangleView == null) {
        break missingId;
      }

      id = R.id.right_view;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      return new CalendarItemDayPriceBinding((FrameLayout) rootView, backgroundView,
          dayPriceTextView, dayTitleTextView, dayView, leftView, rightTriangleView, rightView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
