/*
 * Turns the fragment_recruitment_claimed layout into an object that holds its LinearLayout root
 * and four child views as final fields. Both inflate overloads end in bind. bind finds every child
 * by ID before the private constructor runs, so a binding exists only when all four children were
 * found.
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

public final class FragmentRecruitmentClaimedBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is LinearLayout rather than View, so
   * callers need no cast.
   */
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

  private FragmentRecruitmentClaimedBinding(@NonNull LinearLayout rootView,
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
  public static FragmentRecruitmentClaimedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params and the root is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecruitmentClaimedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind gets the layout's own root; if attach were
    // set here, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_recruitment_claimed, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecruitmentClaimedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that was not found;
    // otherwise the block can only exit by returning.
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

      // A root that is not a LinearLayout throws ClassCastException here, even when all four
      // children exist.
      return new FragmentRecruitmentClaimedBinding((LinearLayout) rootView, rlBtnGoToDeals,
          txtClaimedMessage, txtClaimedTitle, txtGoToDeals);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing txt_claimed_title gives a message that ends in that ID's full
    // resource name (package, type and entry) rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
