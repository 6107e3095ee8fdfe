/*
 * Holds typed references to the four required children of the view_deal_image_viewpager layout:
 * two TextView labels, a ViewPager2 and a ScrollingPagerIndicator, all under a ConstraintLayout
 * root. Callers either use one of the inflate overloads, both of which end in bind, or call bind
 * on a view they already have. bind looks up each child by id and builds the object only when
 * every child is present. Otherwise it throws, naming the first id it could not find. The fields
 * are final and set once in the private constructor, so each binding stays tied to the tree it was
 * built from.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.nl.galralix.R;
import app.nl.galralix.view.scrollingPageIndicator.ScrollingPagerIndicator;

public final class ViewDealImageViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountLabelTextView;

  @NonNull
  public final ScrollingPagerIndicator scrollingPagerIndicator;

  @NonNull
  public final TextView tagLabelTextView;

  @NonNull
  public final ViewPager2 viewPager;

  private ViewDealImageViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountLabelTextView, @NonNull ScrollingPagerIndicator scrollingPagerIndicator,
      @NonNull TextView tagLabelTextView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.discountLabelTextView = discountLabelTextView;
    this.scrollingPagerIndicator = scrollingPagerIndicator;
    this.tagLabelTextView = tagLabelTextView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealImageViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDealImageViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use the parent for layout
    // parameters without adding the view, which is done separately just below.
    View root = inflater.inflate(R.layout.view_deal_image_viewpager, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDealImageViewpagerBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if tagLabelTextView and
    // viewPager are both absent, the error names tagLabelTextView because it is checked first.
    missingId: {
      id = R.id.discountLabelTextView;
      TextView discountLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountLabelTextView == null) {
        break missingId;
      }

      id = R.id.scrollingPagerIndicator;
      ScrollingPagerIndicator scrollingPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scrollingPagerIndicator == null) {
        break missingId;
      }

      id = R.id.tagLabelTextView;
      TextView tagLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagLabelTextView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewDealImageViewpagerBinding((ConstraintLayout) rootView, discountLabelTextView,
          scrollingPagerIndicator, tagLabelTextView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
