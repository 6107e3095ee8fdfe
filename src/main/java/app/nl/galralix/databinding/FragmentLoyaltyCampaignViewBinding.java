/*
 * Gives typed access to the views of the fragment_loyalty_campaign_view layout, whose root is a
 * RelativeLayout holding twenty-six required children. Either inflate overload inflates the layout
 * and hands the root to bind. bind looks up each id in alphabetical order of field name and passes
 * the last one, winning_lottery_wrapper, to ViewWinningLotteryBinding.bind. It builds an instance
 * only when every view is present. The first id not found stops the lookups and is named in a
 * NullPointerException, so a caller never receives a partly filled binding.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FragmentLoyaltyCampaignViewBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the view it is given to RelativeLayout before
   * storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as AppCompatTextView, so the assignment in bind raises ClassCastException, not the
   * missing-id error, if caption_shuffle is some other kind of view.
   */
  @NonNull
  public final AppCompatTextView captionShuffle;

  @NonNull
  public final RelativeLayout chanceMeterBar;

  @NonNull
  public final TextView chanceMeterLabel;

  @NonNull
  public final RelativeLayout chanceMeterState;

  @NonNull
  public final RelativeLayout chanceMeterStateColor;

  @NonNull
  public final RelativeLayout chanceMeterWrapper;

  /**
   * The four changeMeter fields are separate required FrameLayouts. bind looks them up in the
   * order good, reasonable, strong, weak, so when several are missing the error names the good
   * one.
   */
  @NonNull
  public final FrameLayout changeMeterGood;

  @NonNull
  public final FrameLayout changeMeterReasonable;

  @NonNull
  public final FrameLayout changeMeterStrong;

  @NonNull
  public final FrameLayout changeMeterWeak;

  @NonNull
  public final ImageView expandedImage;

  @NonNull
  public final LinearLayout fragmentLoadingBar;

  @NonNull
  public final FrameLayout icChanceMeterIndicator;

  @NonNull
  public final ImageView ivShuffleIcon;

  @NonNull
  public final TextView loyaltyCaption;

  @NonNull
  public final LinearLayout loyaltyContentWrapper;

  @NonNull
  public final RelativeLayout loyaltyShuffle;

  @NonNull
  public final TextView loyaltyTimer;

  @NonNull
  public final TextView loyaltyTimerCaption;

  @NonNull
  public final LinearLayout loyaltyTimerWrapper;

  @NonNull
  public final TextView loyaltyTitle;

  /**
   * bind only looks this RecyclerView up and attaches nothing to it.
   */
  @NonNull
  public final RecyclerView rvCodes;

  /**
   * Declared as LinearLayoutCompat, so the view under shuffle_button_wrapper must be of that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat shuffleButtonWrapper;

  @NonNull
  public final TextView shuffleTitle;

  @NonNull
  public final RelativeLayout ticketMainView;

  /**
   * Holds the binding built from the winning_lottery_wrapper view, not the view itself, so its
   * children are reached through that binding.
   */
  @NonNull
  public final ViewWinningLotteryBinding winningLotteryWrapper;

  /**
   * Private, so instances come only from bind after all twenty-six lookups succeed. The arguments
   * are positional, and many share a type, for example four FrameLayouts in a row and several
   * TextViews. Swapped arguments in the call from bind would still compile and silently point
   * fields at the wrong views, so keep this list, the field assignments and that call in the same
   * order.
   */
  private FragmentLoyaltyCampaignViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView captionShuffle, @NonNull RelativeLayout chanceMeterBar,
      @NonNull TextView chanceMeterLabel, @NonNull RelativeLayout chanceMeterState,
      @NonNull RelativeLayout chanceMeterStateColor, @NonNull RelativeLayout chanceMeterWrapper,
      @NonNull FrameLayout changeMeterGood, @NonNull FrameLayout changeMeterReasonable,
      @NonNull FrameLayout changeMeterStrong, @NonNull FrameLayout changeMeterWeak,
      @NonNull ImageView expandedImage, @NonNull LinearLayout fragmentLoadingBar,
      @NonNull FrameLayout icChanceMeterIndicator, @NonNull ImageView ivShuffleIcon,
      @NonNull TextView loyaltyCaption, @NonNull LinearLayout loyaltyContentWrapper,
      @NonNull RelativeLayout loyaltyShuffle, @NonNull TextView loyaltyTimer,
      @NonNull TextView loyaltyTimerCaption, @NonNull LinearLayout loyaltyTimerWrapper,
      @NonNull TextView loyaltyTitle, @NonNull RecyclerView rvCodes,
      @NonNull LinearLayoutCompat shuffleButtonWrapper, @NonNull TextView shuffleTitle,
      @NonNull RelativeLayout ticketMainView,
      @NonNull ViewWinningLotteryBinding winningLotteryWrapper) {
    this.rootView = rootView;
    this.captionShuffle = captionShuffle;
    this.chanceMeterBar = chanceMeterBar;
    this.chanceMeterLabel = chanceMeterLabel;
    this.chanceMeterState = chanceMeterState;
    this.chanceMeterStateColor = chanceMeterStateColor;
    this.chanceMeterWrapper = chanceMeterWrapper;
    this.changeMeterGood = changeMeterGood;
    this.changeMeterReasonable = changeMeterReasonable;
    this.changeMeterStrong = changeMeterStrong;
    this.changeMeterWeak = changeMeterWeak;
    this.expandedImage = expandedImage;
    this.fragmentLoadingBar = fragmentLoadingBar;
    this.icChanceMeterIndicator = icChanceMeterIndicator;
    this.ivShuffleIcon = ivShuffleIcon;
    this.loyaltyCaption = loyaltyCaption;
    this.loyaltyContentWrapper = loyaltyContentWrapper;
    this.loyaltyShuffle = loyaltyShuffle;
    this.loyaltyTimer = loyaltyTimer;
    this.loyaltyTimerCaption = loyaltyTimerCaption;
    this.loyaltyTimerWrapper = loyaltyTimerWrapper;
    this.loyaltyTitle = loyaltyTitle;
    this.rvCodes = rvCodes;
    this.shuffleButtonWrapper = shuffleButtonWrapper;
    this.shuffleTitle = shuffleTitle;
    this.ticketMainView = ticketMainView;
    this.winningLotteryWrapper = winningLotteryWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against a parent
   * and nothing is attached.
   */
  @NonNull
  public static FragmentLoyaltyCampaignViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets matching layout parameters;
   * attaching is always false there and is done by addView when attachToParent is true. In that
   * case parent must not be null, or addView throws.
   */
  @NonNull
  public static FragmentLoyaltyCampaignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loyalty_campaign_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyCampaignViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every lookup below sets id before searching, and a null result breaks out of this labeled
    // block. That skips the remaining lookups and the constructor and leaves id at the failed
    // lookup for the error after the block.
    missingId: {
      id = R.id.caption_shuffle;
      AppCompatTextView captionShuffle = ViewBindings.findChildViewById(rootView, id);
      if (captionShuffle == null) {
        break missingId;
      }

      id = R.id.chance_meter_bar;
      RelativeLayout chanceMeterBar = ViewBindings.findChildViewById(rootView, id);
      if (chanceMeterBar == null) {
        break missingId;
      }

      id = R.id.chance_meter_label;
      TextView chanceMeterLabel = ViewBindings.findChildViewById(rootView, id);
      if (chanceMeterLabel == null) {
        break missingId;
      }

      id = R.id.chance_meter_state;
      RelativeLayout chanceMeterState = ViewBindings.findChildViewById(rootView, id);
      if (chanceMeterState == null) {
        break missingId;
      }

      id = R.id.chance_meter_state_color;
      RelativeLayout chanceMeterStateColor = ViewBindings.findChildViewById(rootView, id);
      if (chanceMeterStateColor == null) {
        break missingId;
      }

      id = R.id.chance_meter_wrapper;
      RelativeLayout chanceMeterWrapper = ViewBindings.findChildViewById(rootView, id);
      if (chanceMeterWrapper == null) {
        break missingId;
      }

      id = R.id.change_meter_good;
      FrameLayout changeMeterGood = ViewBindings.findChildViewById(rootView, id);
      if (changeMeterGood == null) {
        break missingId;
      }

      id = R.id.change_meter_reasonable;
      FrameLayout changeMeterReasonable = ViewBindings.findChildViewById(rootView, id);
      if (changeMeterReasonable == null) {
        break missingId;
      }

      id = R.id.change_meter_strong;
      FrameLayout changeMeterStrong = ViewBindings.findChildViewById(rootView, id);
      if (changeMeterStrong == null) {
        break missingId;
      }

      id = R.id.change_meter_weak;
      FrameLayout changeMeterWeak = ViewBindings.findChildViewById(rootView, id);
      if (changeMeterWeak == null) {
        break missingId;
      }

      id = R.id.expanded_image;
      ImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.fragment_loading_bar;
      LinearLayout fragmentLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoadingBar == null) {
        break missingId;
      }

      id = R.id.ic_chance_meter_indicator;
      FrameLayout icChanceMeterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (icChanceMeterIndicator == null) {
        break missingId;
      }

      id = R.id.iv_shuffle_icon;
      ImageView ivShuffleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShuffleIcon == null) {
        break missingId;
      }

      id = R.id.loyalty_caption;
      TextView loyaltyCaption = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCaption == null) {
        break missingId;
      }

      id = R.id.loyalty_content_wrapper;
      LinearLayout loyaltyContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyContentWrapper == null) {
        break missingId;
      }

      id = R.id.loyalty_shuffle;
      RelativeLayout loyaltyShuffle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyShuffle == null) {
        break missingId;
      }

      id = R.id.loyalty_timer;
      TextView loyaltyTimer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTimer == null) {
        break missingId;
      }

      id = R.id.loyalty_timer_caption;
      TextView loyaltyTimerCaption = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTimerCaption == null) {
        break missingId;
      }

      id = R.id.loyalty_timer_wrapper;
      LinearLayout loyaltyTimerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTimerWrapper == null) {
        break missingId;
      }

      id = R.id.loyalty_title;
      TextView loyaltyTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTitle == null) {
        break missingId;
      }

      id = R.id.rv_codes;
      RecyclerView rvCodes = ViewBindings.findChildViewById(rootView, id);
      if (rvCodes == null) {
        break missingId;
      }

      id = R.id.shuffle_button_wrapper;
      LinearLayoutCompat shuffleButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (shuffleButtonWrapper == null) {
        break missingId;
      }

      id = R.id.shuffle_title;
      TextView shuffleTitle = ViewBindings.findChildViewById(rootView, id);
      if (shuffleTitle == null) {
        break missingId;
      }

      id = R.id.ticket_main_view;
      RelativeLayout ticketMainView = ViewBindings.findChildViewById(rootView, id);
      if (ticketMainView == null) {
        break missingId;
      }

      // This view is looked up as a plain View because it is not stored directly; it is the root
      // handed to the nested binding.
      id = R.id.winning_lottery_wrapper;
      View winningLotteryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (winningLotteryWrapper == null) {
        break missingId;
      }
      // Runs only after all twenty-five plain views were found, and the binding it returns, not
      // the raw view, is what the constructor receives.
      ViewWinningLotteryBinding binwinningLotteryWrapper = ViewWinningLotteryBinding.bind(winningLotteryWrapper);

      // The cast throws ClassCastException if bind is given a view that is not a RelativeLayout,
      // such as the root of another layout.
      return new FragmentLoyaltyCampaignViewBinding((RelativeLayout) rootView, captionShuffle,
          chanceMeterBar, chanceMeterLabel, chanceMeterState, chanceMeterStateColor,
          chanceMeterWrapper, changeMeterGood, changeMeterReasonable, changeMeterStrong,
          changeMeterWeak, expandedImage, fragmentLoadingBar, icChanceMeterIndicator,
          ivShuffleIcon, loyaltyCaption, loyaltyContentWrapper, loyaltyShuffle, loyaltyTimer,
          loyaltyTimerCaption, loyaltyTimerWrapper, loyaltyTitle, rvCodes, shuffleButtonWrapper,
          shuffleTitle, ticketMainView, binwinningLotteryWrapper);
    }
    // Reached only through a break. If both loyalty_timer and rv_codes are missing, id is
    // R.id.loyalty_timer, since loyalty_timer is looked up first and nothing after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
