/*
 * Fills VoucherReviewOverviewFragment's score, rating bar, question, remark input and content view
 * fields from the layout, and clears them again in unbind. No click handlers are bound, so unbind
 * needs no stored view.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.galralix.inputs.TextInput;

public class VoucherReviewOverviewFragment_ViewBinding implements Unbinder {
  private VoucherReviewOverviewFragment target;

  public VoucherReviewOverviewFragment_ViewBinding(VoucherReviewOverviewFragment target, View source) {
    this.target = target;

    // Every lookup here is optional: a missing id leaves that field null, so code reading
    // mRatingBar or remarkInput must allow for null.
    target.mScore = Utils.findOptionalViewAsType(source, R.id.txt_score, "field 'mScore'", TextView.class);
    target.mRatingBar = Utils.findOptionalViewAsType(source, R.id.ratingbar, "field 'mRatingBar'", RatingBar.class);
    target.mQuestionTextView = Utils.findOptionalViewAsType(source, R.id.txt_question, "field 'mQuestionTextView'", TextView.class);
    target.remarkInput = Utils.findOptionalViewAsType(source, R.id.remark_input, "field 'remarkInput'", TextInput.class);
    target.contentView = Utils.findOptionalViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VoucherReviewOverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first makes a repeated unbind throw above instead of clearing the
    // fragment twice.
    this.target = null;

    target.mScore = null;
    target.mRatingBar = null;
    target.mQuestionTextView = null;
    target.remarkInput = null;
    target.contentView = null;
  }
}
