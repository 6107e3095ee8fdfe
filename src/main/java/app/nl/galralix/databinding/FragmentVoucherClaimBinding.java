/*
 * Wraps the inflated voucher-claim layout and holds direct references to its title, message, code
 * input, scroll view and claim button views. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each required child once by id and fails at the first one
 * it cannot find. Callers then read the public fields instead of calling findViewById, and use
 * getRoot as the view to show.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import nl.galralix.inputs.TextInput;

public final class FragmentVoucherClaimBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a root of any other class fails there with
   * a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout claimButtonContainer;

  @NonNull
  public final TextView claimButtonTextView;

  @NonNull
  public final TextView claimVoucherMessageTextView;

  @NonNull
  public final TextView claimVoucherTitleTextView;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextInput voucherCodeTextInput;

  private FragmentVoucherClaimBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout claimButtonContainer, @NonNull TextView claimButtonTextView,
      @NonNull TextView claimVoucherMessageTextView, @NonNull TextView claimVoucherTitleTextView,
      @NonNull ScrollView scrollview, @NonNull TextInput voucherCodeTextInput) {
    this.rootView = rootView;
    this.claimButtonContainer = claimButtonContainer;
    this.claimButtonTextView = claimButtonTextView;
    this.claimVoucherMessageTextView = claimVoucherMessageTextView;
    this.claimVoucherTitleTextView = claimVoucherTitleTextView;
    this.scrollview = scrollview;
    this.voucherCodeTextInput = voucherCodeTextInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherClaimBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has nothing to resolve the root's layout attributes against,
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attaching under the binding's control. A
    // true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_voucher_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherClaimBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a jump target. Each failed lookup breaks out with id still set to
    // the view just sought, so only the first missing view is reported.
    missingId: {
      id = R.id.claimButtonContainer;
      RelativeLayout claimButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (claimButtonContainer == null) {
        break missingId;
      }

      id = R.id.claimButtonTextView;
      TextView claimButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (claimButtonTextView == null) {
        break missingId;
      }

      id = R.id.claimVoucherMessageTextView;
      TextView claimVoucherMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (claimVoucherMessageTextView == null) {
        break missingId;
      }

      id = R.id.claimVoucherTitleTextView;
      TextView claimVoucherTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (claimVoucherTitleTextView == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.voucherCodeTextInput;
      TextInput voucherCodeTextInput = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeTextInput == null) {
        break missingId;
      }

      return new FragmentVoucherClaimBinding((LinearLayout) rootView, claimButtonContainer,
          claimButtonTextView, claimVoucherMessageTextView, claimVoucherTitleTextView, scrollview,
          voucherCodeTextInput);
    }
    // Turns the numeric id into its resource name in the form package:id/entry, so a missing
    // scrollview yields a message ending in id/scrollview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
