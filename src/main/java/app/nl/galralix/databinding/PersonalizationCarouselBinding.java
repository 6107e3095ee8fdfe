/*
 * Gives typed access to the personalization_carousel layout, a ConstraintLayout root also exposed
 * as carouselContainer. Both inflate overloads parse the layout and hand it to bind. bind casts
 * the root first, then requires the recycler view, page indicator, shimmer container and title to
 * exist, in that order, before calling the private constructor.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.scrollingPageIndicator.ScrollingPagerIndicator;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class PersonalizationCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root, so callers can use either this field or getRoot.
   */
  @NonNull
  public final ConstraintLayout carouselContainer;

  @NonNull
  public final RecyclerView carouselRecyclerView;

  @NonNull
  public final ScrollingPagerIndicator pageIndicator;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView titleTextView;

  private PersonalizationCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout carouselContainer, @NonNull RecyclerView carouselRecyclerView,
      @NonNull ScrollingPagerIndicator pageIndicator,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.carouselContainer = carouselContainer;
    this.carouselRecyclerView = carouselRecyclerView;
    this.pageIndicator = pageIndicator;
    this.shimmerViewContainer = shimmerViewContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalizationCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalizationCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent by hand only when asked, so the view
    // passed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.personalization_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalizationCarouselBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    ConstraintLayout carouselContainer = (ConstraintLayout) rootView;

    // The root cast comes before this block, so a root that is not a ConstraintLayout throws
    // ClassCastException without any id lookup.
    int id;
    missingId: {
      id = R.id.carouselRecyclerView;
      RecyclerView carouselRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (carouselRecyclerView == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      ScrollingPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // Checked after the indicator, so a layout lacking both reports pageIndicator, not the
      // shimmer container.
      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new PersonalizationCarouselBinding((ConstraintLayout) rootView, carouselContainer,
          carouselRecyclerView, pageIndicator, shimmerViewContainer, titleTextView);
    }
    // getResourceName gives the failing id in package:type/entry form for the message; for
    // instance, a missing title ends in id/titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
