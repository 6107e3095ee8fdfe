/*
 * Binds the fragment_recruitment layout, a LinearLayout root, and exposes eleven descendants as
 * typed final fields. These include a plain View for divider, a RecyclerView, and the app's own
 * ListView type rather than android.widget.ListView. inflate builds the tree and hands its root to
 * bind. bind resolves each id in a fixed order and either builds the instance through the private
 * constructor or throws with the name of the first missing id.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.ListView;

public final class FragmentRecruitmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the layout must be rooted at one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnClaim;

  @NonNull
  public final LinearLayout contentWrapper;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ListView recruitmentsList;

  @NonNull
  public final RelativeLayout rlBtnClaim;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button shareLinkButton;

  @NonNull
  public final RelativeLayout shareLinkButtonContainer;

  @NonNull
  public final RecyclerView stepsRecycleview;

  @NonNull
  public final TextView txtClaim;

  @NonNull
  public final TextView txtTimeRemaining;

  /**
   * Private, so bind is the only way to obtain an instance, and it null-checks every argument
   * first.
   */
  private FragmentRecruitmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnClaim, @NonNull LinearLayout contentWrapper, @NonNull View divider,
      @NonNull ListView recruitmentsList, @NonNull RelativeLayout rlBtnClaim,
      @NonNull ScrollView scrollView, @NonNull Button shareLinkButton,
      @NonNull RelativeLayout shareLinkButtonContainer, @NonNull RecyclerView stepsRecycleview,
      @NonNull TextView txtClaim, @NonNull TextView txtTimeRemaining) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.contentWrapper = contentWrapper;
    this.divider = divider;
    this.recruitmentsList = recruitmentsList;
    this.rlBtnClaim = rlBtnClaim;
    this.scrollView = scrollView;
    this.shareLinkButton = shareLinkButton;
    this.shareLinkButtonContainer = shareLinkButtonContainer;
    this.stepsRecycleview = stepsRecycleview;
    this.txtClaim = txtClaim;
    this.txtTimeRemaining = txtTimeRemaining;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecruitmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params until it is
    // attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecruitmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root, whatever the later attachment
    // step does.
    View root = inflater.inflate(R.layout.fragment_recruitment, parent, false);
    // parent has to be non-null when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView and their subtrees, but never
   * rootView itself.
   */
  @NonNull
  public static FragmentRecruitmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Control leaves this block only through a break, with id naming the missing view; the success
    // path returns from inside it.
    missingId: {
      id = R.id.btn_claim;
      FrameLayout btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.content_wrapper;
      LinearLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is looked up as a generic View, so this check only proves the id exists, not any
      // particular widget class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recruitments_list;
      ListView recruitmentsList = ViewBindings.findChildViewById(rootView, id);
      if (recruitmentsList == null) {
        break missingId;
      }

      id = R.id.rl_btn_claim;
      RelativeLayout rlBtnClaim = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnClaim == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_link_button;
      Button shareLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkButton == null) {
        break missingId;
      }

      id = R.id.share_link_button_container;
      RelativeLayout shareLinkButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkButtonContainer == null) {
        break missingId;
      }

      id = R.id.steps_recycleview;
      // The lookup is typed by the assignment target. A view with this id that is not a
      // RecyclerView fails with a ClassCastException here rather than taking the missing-id path.
      RecyclerView stepsRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (stepsRecycleview == null) {
        break missingId;
      }

      id = R.id.txt_claim;
      TextView txtClaim = ViewBindings.findChildViewById(rootView, id);
      if (txtClaim == null) {
        break missingId;
      }

      id = R.id.txt_time_remaining;
      TextView txtTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeRemaining == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast remains the final point of
      // failure.
      return new FragmentRecruitmentBinding((LinearLayout) rootView, btnClaim, contentWrapper,
          divider, recruitmentsList, rlBtnClaim, scrollView, shareLinkButton,
          shareLinkButtonContainer, stepsRecycleview, txtClaim, txtTimeRemaining);
    }
    // Trace: if btn_claim and content_wrapper exist but divider does not, id is R.id.divider, and
    // getResourceName yields its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on bind. Only the first missing id in lookup order
    // is ever named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
