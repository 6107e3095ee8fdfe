/*
 * Gives typed access to the element_deal_countdown layout, a LinearLayout holding a label TextView
 * and a timer TextView. inflate hands the new view to bind, which looks up the label and then the
 * timer by id. If either is missing, bind stops at that id and throws with its resource name, so
 * the constructor only ever gets two found views.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ElementDealCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child view found under R.id.tv_countdown_label; looked up before the timer.
   */
  @NonNull
  public final TextView tvCountdownLabel;

  /**
   * Child view found under R.id.tv_countdown_timer; only searched for once the label was found.
   */
  @NonNull
  public final TextView tvCountdownTimer;

  private ElementDealCountdownBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCountdownLabel, @NonNull TextView tvCountdownTimer) {
    this.rootView = rootView;
    this.tvCountdownLabel = tvCountdownLabel;
    this.tvCountdownTimer = tvCountdownTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementDealCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementDealCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the LinearLayout itself comes back for bind; attaching, when
    // asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.element_deal_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementDealCountdownBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // A labeled block lets every failed lookup jump to one shared throw; if the label is found but
    // the timer is not, id still holds tv_countdown_timer when the block ends.
    missingId: {
      id = R.id.tv_countdown_label;
      TextView tvCountdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownLabel == null) {
        break missingId;
      }

      id = R.id.tv_countdown_timer;
      TextView tvCountdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTimer == null) {
        break missingId;
      }

      // Only reached when both lookups return non-null views; the root must be a LinearLayout or
      // the cast throws.
      return new ElementDealCountdownBinding((LinearLayout) rootView, tvCountdownLabel,
          tvCountdownTimer);
    }
    // Turns the numeric id into its full resource name so the exception message names the view,
    // for example one ending in id/tv_countdown_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
