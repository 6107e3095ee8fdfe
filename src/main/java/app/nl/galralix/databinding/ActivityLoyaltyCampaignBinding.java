/*
 * Turns the activity_loyalty_campaign layout into one object that holds typed references to its
 * root and eleven named parts. One of those parts is a nested OverlayLoadingBinding for the
 * included loading overlay. Both inflate overloads end in bind, and bind can also be called
 * directly on a root that is already inflated. bind resolves every required child by ID before it
 * calls the private constructor, so an instance exists only when every reference was found. If any
 * lookup fails, nothing is built and a NullPointerException names the first missing ID.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityLoyaltyCampaignBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind passes the same root object here and as rootLayout, so both
   * fields always point to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout buttonWrapper;

  @NonNull
  public final RelativeLayout buyNow;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View fadeLayout;

  @NonNull
  public final TextView goToDeals;

  /**
   * Holds a binding for the included overlay rather than the raw view, so the overlay's own
   * children are reached through this object.
   */
  @NonNull
  public final OverlayLoadingBinding loadingBar;

  /**
   * Same instance as the root, not a separate child found by ID.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalLottery;

  @NonNull
  public final RelativeLayout totalLotteryWrapper;

  /**
   * Private, so only bind creates instances, and only after all lookups succeed. It stores the
   * references and checks nothing itself.
   */
  private ActivityLoyaltyCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout buttonWrapper,
      @NonNull RelativeLayout buyNow, @NonNull RelativeLayout container, @NonNull View fadeLayout,
      @NonNull TextView goToDeals, @NonNull OverlayLoadingBinding loadingBar,
      @NonNull ConstraintLayout rootLayout, @NonNull Toolbar toolbar, @NonNull TextView totalLottery,
      @NonNull RelativeLayout totalLotteryWrapper) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonWrapper = buttonWrapper;
    this.buyNow = buyNow;
    this.container = container;
    this.fadeLayout = fadeLayout;
    this.goToDeals = goToDeals;
    this.loadingBar = loadingBar;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.totalLottery = totalLottery;
    this.totalLotteryWrapper = totalLotteryWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoyaltyCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so the parent can still supply layout params while
    // attaching is done separately below, and only on request.
    View root = inflater.inflate(R.layout.activity_loyalty_campaign, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoyaltyCampaignBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported.
    int id;
    // Each failed check breaks out of this block with id still holding the ID just tried, which
    // skips the constructor and lands on the throw. For example, if app_bar is present and
    // button_wrapper is absent, the second check breaks and the message names button_wrapper.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById is generic, so the declared type decides the cast. A view with this ID
      // but of another type fails here with ClassCastException.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_wrapper;
      LinearLayout buttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.buy_now;
      RelativeLayout buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fade_layout;
      View fadeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fadeLayout == null) {
        break missingId;
      }

      id = R.id.go_to_deals;
      TextView goToDeals = ViewBindings.findChildViewById(rootView, id);
      if (goToDeals == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      // Looked up as a plain View because the overlay is wrapped by its own binding just below.
      View loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind always receives a found
      // view.
      OverlayLoadingBinding binding_loadingBar = OverlayLoadingBinding.bind(loadingBar);

      // The root needs no lookup and leaves id unchanged. This cast throws ClassCastException if
      // the layout's root is any other type.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_lottery;
      TextView totalLottery = ViewBindings.findChildViewById(rootView, id);
      if (totalLottery == null) {
        break missingId;
      }

      id = R.id.total_lottery_wrapper;
      RelativeLayout totalLotteryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (totalLotteryWrapper == null) {
        break missingId;
      }

      return new ActivityLoyaltyCampaignBinding((ConstraintLayout) rootView, appBar, buttonWrapper,
          buyNow, container, fadeLayout, goToDeals, binding_loadingBar, rootLayout, toolbar,
          totalLottery, totalLotteryWrapper);
    }
    // Reached only through a break. getResourceName turns the int ID into its resource name, so
    // the message is readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
