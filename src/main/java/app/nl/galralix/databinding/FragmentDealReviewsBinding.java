/*
 * Binds the deal-reviews layout: a more-reviews Button, an included rating block, an
 * SDRecyclerView and an empty-state TextView. The included block is wrapped in its own binding
 * object and is not kept as a plain View. bind checks the four ids in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.SDRecyclerView;

public final class FragmentDealReviewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMoreReviews;

  /**
   * Holds a binding for the included layout rather than the View itself. The View found under
   * R.id.dealRating is passed to IncludeDealRatingDetailBinding.bind inside bind.
   */
  @NonNull
  public final IncludeDealRatingDetailBinding dealRating;

  /**
   * Custom recycler type from app.nl.galralix.view, bound under the id rv.
   */
  @NonNull
  public final SDRecyclerView rv;

  @NonNull
  public final TextView txtEmptyView;

  /**
   * Private; only bind calls it, after every lookup succeeded and the included view was wrapped.
   */
  private FragmentDealReviewsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMoreReviews, @NonNull IncludeDealRatingDetailBinding dealRating,
      @NonNull SDRecyclerView rv, @NonNull TextView txtEmptyView) {
    this.rootView = rootView;
    this.btnMoreReviews = btnMoreReviews;
    this.dealRating = dealRating;
    this.rv = rv;
    this.txtEmptyView = txtEmptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the root passed to bind is this layout's
    // RelativeLayout. addView on a non-null parent happens only when requested.
    View root = inflater.inflate(R.layout.fragment_deal_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealReviewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_more_reviews;
      Button btnMoreReviews = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreReviews == null) {
        break missingId;
      }

      id = R.id.dealRating;
      // Looked up as a plain View, because only the nested binding needs its concrete type.
      View dealRating = ViewBindings.findChildViewById(rootView, id);
      if (dealRating == null) {
        break missingId;
      }
      // Runs before rv and txt_empty_view are looked up, so anything this call throws surfaces
      // ahead of the checks for those two views.
      IncludeDealRatingDetailBinding binding_dealRating = IncludeDealRatingDetailBinding.bind(dealRating);

      id = R.id.rv;
      SDRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.txt_empty_view;
      TextView txtEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyView == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the root is of another type, even
      // though all children were found.
      return new FragmentDealReviewsBinding((RelativeLayout) rootView, btnMoreReviews,
          binding_dealRating, rv, txtEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
