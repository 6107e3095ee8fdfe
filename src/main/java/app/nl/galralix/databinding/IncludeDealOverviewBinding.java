/*
 * Binds the include_deal_overview layout, a LinearLayout root holding three images, a wrapper
 * layout, a RatingBar and three text views. inflate builds the tree and hands it to bind. bind
 * checks eight children in order, throws naming the first absent one, and only then builds the
 * binding. The root is kept both as rootView and as the public llReviews. Lookups are scoped to
 * the given root, so this binding only sees its own children, even where
 * IncludeDealRatingDetailBinding uses the same ids.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class IncludeDealOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDisclosure;

  @NonNull
  public final ImageView imgRatingAmount;

  @NonNull
  public final ImageView imgReviewsIcon;

  /**
   * The same object as rootView, not a child; hiding it, for example, hides the whole tree.
   */
  @NonNull
  public final LinearLayout llReviews;

  @NonNull
  public final LinearLayout ratingAmountWrapper;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final TextView txtAverageRating;

  @NonNull
  public final TextView txtRatingAmount;

  @NonNull
  public final TextView txtReviewsLabel;

  private IncludeDealOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDisclosure, @NonNull ImageView imgRatingAmount,
      @NonNull ImageView imgReviewsIcon, @NonNull LinearLayout llReviews,
      @NonNull LinearLayout ratingAmountWrapper, @NonNull RatingBar ratingbar,
      @NonNull TextView txtAverageRating, @NonNull TextView txtRatingAmount,
      @NonNull TextView txtReviewsLabel) {
    this.rootView = rootView;
    this.imgDisclosure = imgDisclosure;
    this.imgRatingAmount = imgRatingAmount;
    this.imgReviewsIcon = imgReviewsIcon;
    this.llReviews = llReviews;
    this.ratingAmountWrapper = ratingAmountWrapper;
    this.ratingbar = ratingbar;
    this.txtAverageRating = txtAverageRating;
    this.txtRatingAmount = txtRatingAmount;
    this.txtReviewsLabel = txtReviewsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDealOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDealOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps bind working on the layout root. The
    // addView below attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.include_deal_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDealOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_disclosure;
      ImageView imgDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (imgDisclosure == null) {
        break missingId;
      }

      id = R.id.img_rating_amount;
      ImageView imgRatingAmount = ViewBindings.findChildViewById(rootView, id);
      if (imgRatingAmount == null) {
        break missingId;
      }

      id = R.id.img_reviews_icon;
      ImageView imgReviewsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgReviewsIcon == null) {
        break missingId;
      }

      // Taken from the root by a cast, since findChildViewById only looks below rootView. If the
      // root is not a LinearLayout, this throws ClassCastException before the remaining lookups
      // run.
      LinearLayout llReviews = (LinearLayout) rootView;

      id = R.id.rating_amount_wrapper;
      LinearLayout ratingAmountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ratingAmountWrapper == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.txt_average_rating;
      TextView txtAverageRating = ViewBindings.findChildViewById(rootView, id);
      if (txtAverageRating == null) {
        break missingId;
      }

      id = R.id.txt_rating_amount;
      TextView txtRatingAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtRatingAmount == null) {
        break missingId;
      }

      id = R.id.txt_reviews_label;
      TextView txtReviewsLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewsLabel == null) {
        break missingId;
      }

      // Every argument is non-null here, because each lookup that could return null has passed its
      // check.
      return new IncludeDealOverviewBinding((LinearLayout) rootView, imgDisclosure, imgRatingAmount,
          imgReviewsIcon, llReviews, ratingAmountWrapper, ratingbar, txtAverageRating,
          txtRatingAmount, txtReviewsLabel);
    }
    // id holds the last id tried. For example, if ratingbar is missing, id is R.id.ratingbar and
    // the three text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
