/*
 * Binds the view_winning_lottery layout: a RelativeLayout root holding a code view typed as
 * AppCompatTextView and a title TextView. inflate creates the root and defers to bind. bind checks
 * the code view before the title. It throws a NullPointerException naming the first one that is
 * missing, and wraps both with the root otherwise.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewWinningLotteryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvWinningLotteryCode;

  @NonNull
  public final TextView tvWinningLotteryTitle;

  private ViewWinningLotteryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvWinningLotteryCode,
      @NonNull TextView tvWinningLotteryTitle) {
    this.rootView = rootView;
    this.tvWinningLotteryCode = tvWinningLotteryCode;
    this.tvWinningLotteryTitle = tvWinningLotteryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWinningLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWinningLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout params, and added to it afterwards when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_winning_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWinningLotteryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.tv_winning_lottery_code;
      // The lookup result is typed as AppCompatTextView, so a plain TextView with this id would
      // fail at this assignment with ClassCastException rather than through the missing-id path.
      AppCompatTextView tvWinningLotteryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvWinningLotteryCode == null) {
        break missingId;
      }

      id = R.id.tv_winning_lottery_title;
      TextView tvWinningLotteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWinningLotteryTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws.
      return new ViewWinningLotteryBinding((RelativeLayout) rootView, tvWinningLotteryCode,
          tvWinningLotteryTitle);
    }
    // The message names whichever id was set just before the break: the code view if it was
    // missing, otherwise the title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
