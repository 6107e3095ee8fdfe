/*
 * Binds the include_deal_rating_detail layout, a LinearLayout root with a rating image, a
 * RatingBar and two text views. bind looks up the four children in order and throws on the first
 * absent one. The root itself is stored twice, as rootView and as the public llReviews. It shares
 * ids such as ratingbar and txt_average_rating with IncludeDealOverviewBinding but has no
 * disclosure image, review icon or review label.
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

public final class IncludeDealRatingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRatingAmount;

  /**
   * The same object that getRoot() returns, not a child view.
   */
  @NonNull
  public final LinearLayout llReviews;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final TextView txtAverageRating;

  @NonNull
  public final TextView txtRatingAmount;

  private IncludeDealRatingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgRatingAmount, @NonNull LinearLayout llReviews,
      @NonNull RatingBar ratingbar, @NonNull TextView txtAverageRating,
      @NonNull TextView txtRatingAmount) {
    this.rootView = rootView;
    this.imgRatingAmount = imgRatingAmount;
    this.llReviews = llReviews;
    this.ratingbar = ratingbar;
    this.txtAverageRating = txtAverageRating;
    this.txtRatingAmount = txtRatingAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDealRatingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDealRatingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching, when asked, is done by addView, which
    // needs parent to be non-null then.
    View root = inflater.inflate(R.layout.include_deal_rating_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDealRatingDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_rating_amount;
      ImageView imgRatingAmount = ViewBindings.findChildViewById(rootView, id);
      if (imgRatingAmount == null) {
        break missingId;
      }

      // Cast from the root because findChildViewById searches only beneath rootView. This step
      // cannot fail as a lookup, so id is left unchanged.
      LinearLayout llReviews = (LinearLayout) rootView;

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

      return new IncludeDealRatingDetailBinding((LinearLayout) rootView, imgRatingAmount, llReviews,
          ratingbar, txtAverageRating, txtRatingAmount);
    }
    // Example: with the image and RatingBar present but txt_average_rating missing, id is
    // R.id.txt_average_rating and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
