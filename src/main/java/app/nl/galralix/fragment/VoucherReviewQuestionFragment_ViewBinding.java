/*
 * Binds a VoucherReviewQuestionFragment's rating bar and its category, question and rating text
 * views, and unbind reverses the assignment.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VoucherReviewQuestionFragment_ViewBinding implements Unbinder {
  private VoucherReviewQuestionFragment target;

  public VoucherReviewQuestionFragment_ViewBinding(VoucherReviewQuestionFragment target, View source) {
    this.target = target;

    // All four lookups are optional: any of these ids missing from the layout leaves its field
    // null rather than throwing.
    target.mRatingBar = Utils.findOptionalViewAsType(source, R.id.ratingbar, "field 'mRatingBar'", RatingBar.class);
    target.mCategoryTextView = Utils.findOptionalViewAsType(source, R.id.txt_category, "field 'mCategoryTextView'", TextView.class);
    target.mQuestionTextView = Utils.findOptionalViewAsType(source, R.id.txt_question, "field 'mQuestionTextView'", TextView.class);
    target.mRatingTextView = Utils.findOptionalViewAsType(source, R.id.txt_rating, "field 'mRatingTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    VoucherReviewQuestionFragment target = this.target;
    // A second call finds target already null and throws, since the first unbind cleared it before
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRatingBar = null;
    target.mCategoryTextView = null;
    target.mQuestionTextView = null;
    target.mRatingTextView = null;
  }
}
