/*
 * Binds fragment_sharing_is_caring_claimed, a LinearLayout root with one RelativeLayout and three
 * TextViews, to final fields. inflate builds the root and bind checks the four IDs in turn, so a
 * binding exists only when all four are present and otherwise a NullPointerException names the
 * first one missing.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FragmentSharingIsCaringClaimedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlBtnGoToDeals;

  @NonNull
  public final TextView txtClaimedMessage;

  @NonNull
  public final TextView txtClaimedTitle;

  @NonNull
  public final TextView txtGoToDeals;

  /**
   * Private, reached only from bind once all four lookups have succeeded.
   */
  private FragmentSharingIsCaringClaimedBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlBtnGoToDeals, @NonNull TextView txtClaimedMessage,
      @NonNull TextView txtClaimedTitle, @NonNull TextView txtGoToDeals) {
    this.rootView = rootView;
    this.rlBtnGoToDeals = rlBtnGoToDeals;
    this.txtClaimedMessage = txtClaimedMessage;
    this.txtClaimedTitle = txtClaimedTitle;
    this.txtGoToDeals = txtGoToDeals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharingIsCaringClaimedBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharingIsCaringClaimedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached in both cases; parent shapes the root's layout parameters and the addView
    // below attaches, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sharing_is_caring_claimed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharingIsCaringClaimedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // If only txt_go_to_deals is missing, the first three lookups pass and the fourth breaks with
    // id set to R.id.txt_go_to_deals; if rl_btn_go_to_deals were missing it would be reported
    // first, whatever else is absent.
    missingId: {
      id = R.id.rl_btn_go_to_deals;
      RelativeLayout rlBtnGoToDeals = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnGoToDeals == null) {
        break missingId;
      }

      id = R.id.txt_claimed_message;
      TextView txtClaimedMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtClaimedMessage == null) {
        break missingId;
      }

      id = R.id.txt_claimed_title;
      TextView txtClaimedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtClaimedTitle == null) {
        break missingId;
      }

      id = R.id.txt_go_to_deals;
      TextView txtGoToDeals = ViewBindings.findChildViewById(rootView, id);
      if (txtGoToDeals == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentSharingIsCaringClaimedBinding((LinearLayout) rootView, rlBtnGoToDeals,
          txtClaimedMessage, txtClaimedTitle, txtGoToDeals);
    }
    // Throws Resources.NotFoundException instead if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
